/*
 * Base activity that builds its own root layout: an optional toolbar on top and the subclass's
 * view binding filling the rest, plus a blank-state view that is added only when first needed. In
 * onCreate, the activity registers with ActivitiesManager. It then creates the presenter, either
 * from createP() or from the first generic type argument, through ViewModelProvider and observes
 * it with the lifecycle. Next it builds the layout, and only then calls initView. The IBaseUi
 * methods send loading, title and blank-state calls to a shared dialog, the toolbar and the blank
 * view. Title calls do nothing when there is no toolbar.
 */
package com.bradetro.frame.base

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.bradetro.frame.R
import com.bradetro.frame.ui.widget.BlankView
import com.bradetro.frame.ui.widget.CustomToolBar
import com.bradetro.frame.ui.widget.LoadingProgressDialog
import com.bradetro.frame.utils.ActivitiesManager
import com.bradetro.frame.utils.ResourceUtil
import java.lang.reflect.ParameterizedType

/**
 * P goes through ViewModelProvider, so the same presenter instance is kept in this activity's
 * ViewModel store across configuration changes.
 */
abstract class KtBaseActivity<P : KtBasePresenter<*, *>, VB : ViewBinding> : AppCompatActivity(),
    KtBaseContract.IBaseUi {

    protected val TAG = javaClass.simpleName
    /**
     * This is built on first use. hideLoading reads isShowing, so calling it before any
     * showLoading still creates the dialog.
     */
    private val dialog: LoadingProgressDialog by lazy {
        LoadingProgressDialog(this).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * First read in onCreate by lifecycle.addObserver. The generic lookup only checks the direct
     * superclass. A subclass of a non-generic intermediate class falls back to KtSpacePresenter.
     * An intermediate class with its own type parameters yields whatever its first argument is.
     */
    val presenter: P by lazy {
        // Without createP(), the presenter class comes from the first generic type argument
        val vm = createP()?.let { createVm(it) } ?: createViewModel(
            if (javaClass.genericSuperclass is ParameterizedType) {
                (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<P>
            } else {
                // This is used when the direct superclass carries no type arguments.
                KtSpacePresenter::class.java as Class<P>
            }
        )
        // The view is attached before the presenter is returned, so lifecycle callbacks see a
        // view.
        vm.attachView(this)
        vm
    }

    /**
     * NewInstanceFactory needs a public no-argument constructor. An instance already in the store
     * for cls is returned instead of a new one.
     */
    private fun <T : ViewModel> createViewModel(cls: Class<T>): T {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[cls]
    }

    /**
     * The factory runs only when the store holds no instance of vm's class. After recreation the
     * stored presenter is returned, and the freshly made vm is dropped.
     */
    private fun <T : ViewModel> createVm(vm: T): T {
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <M : ViewModel> create(modelClass: Class<M>): M {
                return vm as M
            }
        })[vm.javaClass]
    }

    /**
     * Override this to build a presenter that needs constructor arguments. It is called once, on
     * first access to presenter.
     */
    open fun createP(): P? {
        return null
    }

    /**
     * This is assigned in initRootView during onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    /**
     * This stays null when isNeedBaseToolBar() returns false.
     */
    var toolBar: CustomToolBar? = null
    var blankView: BlankView? = null

    /**
     * initRootView must run before initView so that binding is set when subclasses build their
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivitiesManager.getActivitiesManager().pushActivity(this)
        lifecycle.addObserver(presenter)
        initRootView()
        initView()
    }


    /**
     * The root id lets initBlankView find this layout later to add the blank view beside the
     * content.
     */
    private fun initRootView() {
        val rootL = ConstraintLayout(this)
        rootL.id = R.id.customRootLayout
        val rootLpa = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        if (isNeedBaseToolBar()) {
            toolBar = CustomToolBar(this)
            toolBar!!.id = R.id.customToolBar
            val toolBarLpa = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            rootL.addView(toolBar, toolBarLpa)
            // The toolbar's back action is routed to the normal back handling.
            toolBar!!.setBackListener { onBackPressed() }
        }

        // The binding root is added to rootL explicitly below with its own constraint parameters.
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater, rootL, false)
        val bindingRoot = binding.root
        // A size of 0 with all four edges constrained makes the content fill the space left below
        // the toolbar, or the whole screen.
        val bindingLpa = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        )
        bindingLpa.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        bindingLpa.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        if (isNeedBaseToolBar()) {
            bindingLpa.topToBottom = toolBar!!.id
        } else {
            bindingLpa.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }
        bindingLpa.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        bindingLpa.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        bindingLpa.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        bindingRoot.layoutParams = bindingLpa
        rootL.addView(bindingRoot, bindingLpa)
        setContentView(rootL, rootLpa)
    }

    abstract fun initView()

    val activity: KtBaseActivity<P, VB>
        get() = this

    /**
     * This is read during layout and again in initBlankView, so it must return the same value each
     * time. Otherwise toolBar!! there can hit null.
     */
    open fun isNeedBaseToolBar(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is removed from ActivitiesManager after the superclass has finished its own
        // teardown.
        ActivitiesManager.getActivitiesManager().popActivity(this)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Ignored on API 26 for translucent or floating windows
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * Reads the window style through the internal Window styleable and the hidden static
     * ActivityInfo.isTranslucentOrFloating. Any reflection failure is printed and gives false,
     * which lets setRequestedOrientation go ahead.
     */
    private val isTranslucentOrFloating: Boolean
        get() {
            var result = false

            try {
                val styleableRes = Class.forName("com.android.internal.R\$styleable").getField(
                    "Window"
                )[null] as IntArray
                val ta = obtainStyledAttributes(styleableRes)
                val m = ActivityInfo::class.java.getMethod(
                    "isTranslucentOrFloating",
                    TypedArray::class.java
                )
                m.isAccessible = true
                result = m.invoke(null, ta) as Boolean
                ta.recycle()
                m.isAccessible = false
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return result
        }

    private fun fixOrientation(): Boolean {
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field[this] as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * The one dialog is shared, so the cancelable flag follows whichever show call ran last.
     */
    override fun showLoading(msg: String) {
        dialog.setCancelable(true)
        dialog.show(msg)
    }

    override fun showLoadingCannotCancel(msg: String) {
        dialog.setCancelable(false)
        dialog.show(msg)
    }

    override fun hideLoading() {
        // This only dismisses a visible dialog, so repeated calls do nothing.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun showBlank(tip: String?, isShowRetry: Boolean) {
        // The blank view is created on demand before it is shown.
        initBlankView()
        if (blankView != null) {
            blankView!!.showBlank(tip, isShowRetry)
        }
    }

    /**
     * This replaces Activity.setTitle, so only the toolbar shows the title. A null title becomes
     * an empty string.
     */
    override fun setTitle(title: CharSequence?) {
        if (toolBar != null) {
            toolBar!!.setCustomTitle(title?.toString() ?: "")
        }
    }

    fun setTitleAndBold(title: CharSequence?, isBoldText: Boolean) {
        if (toolBar != null) {
            toolBar!!.setCustomTitle(title?.toString() ?: "", isBoldText)
        }
    }

    override fun setTitle(titleId: Int) {
        if (toolBar != null) {
            // The resource id is resolved through ResourceUtil before it is passed to the toolbar.
            toolBar!!.setCustomTitle(ResourceUtil.getString(this, titleId))
        }
    }

    fun setTitleAndBold(titleId: Int, isBoldText: Boolean) {
        if (toolBar != null) {
            toolBar!!.setCustomTitle(ResourceUtil.getString(this, titleId), isBoldText)
        }
    }

    override fun setRetryOnclick(c: View.OnClickListener) {
        // This creates the blank view if needed, so the listener can be set before showBlank.
        initBlankView()
        if (blankView != null) {
            blankView!!.setOnReTryClickListener(c)
        }
    }

    /**
     * Unlike showBlank, this never creates the blank view.
     */
    override fun hideBlank() {
        if (blankView != null) {
            blankView!!.hideBlank()
        }
    }

    override val uiContext: Context
        get() = this

    /**
     * A view set here stops initBlankView from creating and adding one, so the caller must place
     * it in the layout.
     */
    open fun setCustomBlankView(blankView: BlankView) {
        this.blankView = blankView
    }

    /**
     * This looks up the root by id, so it only works after setContentView in onCreate. It uses the
     * same constraints as the binding, so added later it overlays the content. It starts GONE
     * until showBlank is called.
     */
    private fun initBlankView() {
        if (blankView == null) {
            val rootL = findViewById<ConstraintLayout>(R.id.customRootLayout)
            blankView = BlankView(this)
            val bindingLpa = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )
            if (isNeedBaseToolBar()) {
                bindingLpa.topToBottom = toolBar!!.id
            } else {
                bindingLpa.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            }
            bindingLpa.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            bindingLpa.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            bindingLpa.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            bindingLpa.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bindingLpa.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            if (blankView != null) {
                blankView!!.visibility = View.GONE
            }
            rootL.addView(blankView, bindingLpa)
        }
    }

    companion object {
        /**
         * These are shared extra key names for subclasses. No code here reads them.
         */
        const val PARAMS_ID = "params_id"
        const val PARAMS_CONTENT = "params_content"
        const val PARAMS_TITLE = "params_title"
        const val PARAMS_PARCELABLE = "params_parcelable"
        const val PARAMS_PARCELABLE_LIST = "params_parcelable_list"
    }
}
