/*
 * Hosts a WebView that loads the URL passed in PARAMS_ID and shows the PARAMS_TITLE text, falling
 * back to the page's own title when that extra is empty. When the page asks for a file, the chrome
 * client stores the page's callback and opens the image picker; the picker result becomes a file
 * Uri passed back through that stored callback, or null on cancel or a missing file. initView
 * installs the clients before init() starts the first load.
 */
package com.calritix.educate.mvp.ui.activity

import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.calritix.educate.databinding.ActivityH5Binding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.manager.PickerManager
import com.calritix.educate.mvp.presenter.SplashPresenter
import java.io.File

class H5Activity : AppBaseActivity<SplashPresenter, ActivityH5Binding>() {

    private var mCameraFilePath: String = ""
    /**
     * Set only by onShowFileChooser; WebView expects each such callback to get exactly one
     * onReceiveValue call, null included, before another chooser can open.
     */
    private lateinit var mUploadCallBackAboveL: ValueCallback<Array<Uri>>

    override fun initView() {
        binding.webView.run {
            requestFocus()
            isEnabled = true
            webChromeClient = WebChromeClient()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Guarded because mixedContentMode exists from API 21; an HTTPS page then loads no
                // HTTP subresources.
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.domStorageEnabled = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            isHorizontalScrollBarEnabled = false;
            isVerticalScrollBarEnabled = false;
            webChromeClient = object : WebChromeClient() {
                //网页选择文件时弹出图片选择
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    if (filePathCallback != null) {
                        mUploadCallBackAboveL = filePathCallback
                    }
                    showImageSelector()
                    // Returning true tells WebView the app owns this request and will answer
                    // through the callback.
                    return true


                }
            }
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // Every navigation stays inside this WebView instead of going to an external
                    // browser.
                    loadUrl(url.orEmpty())
                    return true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    view?.title?.let {
                        if (it.isEmpty()) {
                            return
                        }
                       // intent内容为空才使用Web内容
                        if (intent.getStringExtra(PARAMS_TITLE).isNullOrEmpty()) {
                            setTitleAndBold(it, true)
                        }
                    }
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // Cancelling leaves a page with any certificate error unloaded.
                    handler?.cancel()
                }
            }
        }
        init()
    }

    fun init() {
        binding.webView.loadUrl(intent.getStringExtra(PARAMS_ID).orEmpty())
        setTitleAndBold(intent.getStringExtra(PARAMS_TITLE), true)
    }

    private fun showImageSelector() {
        PickerManager.showImageSelector(
            this
        ) { _, path, isCancel ->
            if (isCancel) {
                clearUploadMessage()
                return@showImageSelector
            }

            mCameraFilePath = path

            val file = File(mCameraFilePath)
            // A missing path or a directory also answers null, so the page is never left waiting
            // for a result.
            if (!file.exists() || !file.isFile) {
                clearUploadMessage()
                return@showImageSelector
            }

            val uri = Uri.fromFile(file)
            mUploadCallBackAboveL.onReceiveValue(arrayOf(uri))

        }
    }

    private fun clearUploadMessage() {
        mUploadCallBackAboveL.onReceiveValue(null)

    }
}
