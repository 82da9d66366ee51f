package com.calritix.educate.mvp.ui.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseBindingHolder : BaseViewHolder {
    constructor(binding: ViewBinding) : super(binding.root) {
        this.binding = binding
    }

    // Wraps a plain view in a binding whose root is that view
    constructor(itemView: View) : this(ViewBinding { itemView })

    private val binding: ViewBinding

    /**
     * Unchecked cast: the caller picks VB, and a type that doesn't match the stored binding fails
     * only where the result is used.
     */
    fun <VB : ViewBinding> getViewBinding(): VB {
        return binding as VB
    }
}
