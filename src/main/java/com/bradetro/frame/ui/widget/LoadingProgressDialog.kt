/*
 * A loading dialog in the LoadingThemeDialog style whose content is an inflated progress layout,
 * with a show overload that shows the dialog and then optionally sets its message.
 */
package com.bradetro.frame.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import com.bradetro.frame.R
import com.bradetro.frame.databinding.DialogProgressbarBinding

/**
 * Loading弹窗
 */
class LoadingProgressDialog(context: Context) : Dialog(context, R.style.LoadingThemeDialog) {

    lateinit var binding: DialogProgressbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dialog runs onCreate on the first show, so binding is unset until then, and reading it
        // earlier throws UninitializedPropertyAccessException.
        binding = DialogProgressbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * 显示弹窗
     *
     * @param msg 需要显示的文字
     */
    fun show(msg: String) {
        // Must come before the binding access, because this is what triggers onCreate.
        super.show()
        // An empty msg keeps the text from the previous call or from the layout.
        if (msg.isNotEmpty()) {
            binding.tvProgress.text = msg
        }
    }
}
