/*
 * Base fragment that creates its presenter as a ViewModel, inflates its view binding, and can wrap
 * the layout in a ConstraintLayout that hosts a blank page. The presenter is created in onCreate
 * when it is added as a lifecycle observer, and it receives this fragment through attachView.
 * After initView runs in onViewCreated, the presenter is told to start. The binding is valid from
 * createView until onDestroyView, and the presenter's loading and blank-page calls land on the
 * IBaseUi methods here.
 */
package com.bradetro.frame.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.bradetro.frame.R
import com.bradetro.frame.ui.widget.BlankView
import com.bradetro.frame.ui.widget.LoadingProgressDialog
import java.lang.reflect.ParameterizedType

abstract class KtBaseFragment<P : KtBasePresenter<*, *>, VB : ViewBinding> : Fragment(),
    KtBaseContract.IBaseUi {
    protected val TAG = javaClass.simpleName

    /**
     * 带有空白页的布局
     */
    var rootGroupView: ConstraintLayout? = null
    var blankView: BlankView? = null

    companion object {
        /**
         * 一个int类型的id，常用于type,id等【值传递】
         */
        const val PARAMS_ID = "params_id"

        /**
         * 一个赛利克化的对象【值传递】
         */
        const val PARAMS_PARCELABLE = "params_parcelable"
    }

    /**
     * Built on the first loading call using requireContext, then reused; both loading methods set
     * the cancel flag before each show because they share this one dialog.
     */
    private val dialog by lazy {
        LoadingProgressDialog(requireContext())
    }

    /**
     * 创建一个p，如果p为null则使用[KtSpacePresenter]
     */
    open fun createP(): P? = null

    /**
     * [P]
     * 每次创建一个P的时候，都会自动绑定
     * 并且自动将[KtBaseFragment]作为生命周期回调目标。
     */
    val presenter: P by lazy {
        val p: P? = createP()
        // If createP returns an instance, it is registered through createVm. Otherwise the class
        // comes from the direct superclass's first type argument: for example, LoginFragment :
        // KtBaseFragment<LoginPresenter, ...> gives LoginPresenter, and KtSpacePresenter is used
        // when that superclass is not parameterized.
        val vm: KtBasePresenter<*, *> = p?.run { createVm(p) } ?: run {
            val genericSuperclass = javaClass.genericSuperclass
            val clazz: Class<out KtBasePresenter<*, *>> =
                if (genericSuperclass is ParameterizedType)
                    genericSuperclass.actualTypeArguments[0] as Class<out KtBasePresenter<*, *>>
                else
                    KtSpacePresenter::class.java
            createViewModel(clazz)
        }
        // Runs once per fragment instance, so a presenter kept in the ViewModelStore across
        // recreation is pointed at the new fragment.
        vm.attachView(this)
        vm as P
    }

    private var _binding: VB? = null

    /**
     * Throws when read before createView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding: VB
        get() = _binding!!

    /**
     * 如果[presenter]为空，直接创建Vm
     */
    private fun <T : ViewModel> createViewModel(cls: Class<T>): T {
        // NewInstanceFactory builds the class through its no-argument constructor, and get returns
        // the stored instance if one of that class already exists.
        return ViewModelProvider(
            this, ViewModelProvider.NewInstanceFactory()
        ).get(cls)
    }

    /**
     * 创建ViewModel
     */
    private fun <T : ViewModel> createVm(vm: T): T {
        // The factory runs only when the store has no ViewModel under vm's class, so on recreation
        // get returns the stored presenter and the fresh vm is dropped.
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return vm as T
            }
        }).get(vm.javaClass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding the observer reads presenter, which creates and attaches it here, before any view
        // exists.
        lifecycle.addObserver(presenter)
    }

    open fun isNeedBlankView(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // Runs after initView so the presenter can rely on the views being set up.
        presenter.onStartFromFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return createView(container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The blank view belongs to the old hierarchy; the next one gets its own.
        blankView = null
    }

    private fun createView(container: ViewGroup?): View {
        rootGroupView = ConstraintLayout(requireContext())
        rootGroupView?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        rootGroupView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Inflated with rootGroupView as the parent but not attached, so the root takes its layout
        // params from that parent while staying separate.
        _binding =
            ViewBindingUtil.inflateWithGeneric(
                this,
                layoutInflater,
                rootGroupView,
                false,
            )
        // With a blank page, the binding root is added to the wrapper, constrained to all four
        // edges, and the wrapper is returned. Otherwise the binding root is returned and
        // rootGroupView stays out of the hierarchy.
        return if (isNeedBlankView()) {
            context?.run {
                rootGroupView?.run {
                    // initBlankView finds the wrapper by this id, so only this branch lets it
                    // attach a blank view.
                    id = R.id.customRootLayout
                    setBackgroundColor(Color.TRANSPARENT)
                    addView(
                        binding.root, ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                        ).apply {
                            height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                            width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                    )
                }
            }
            rootGroupView!!
        } else
            binding.root
    }

    override fun showLoading(msg: String) {
        dialog.setCancelable(true)
        dialog.show(msg)
    }

    override fun hideLoading() {
        dialog.run {
            // Dismisses only when showing, so calling it without a prior show does nothing.
            if (isShowing) dismiss()
        }
    }

    override fun showLoadingCannotCancel(msg: String) {
        dialog.setCancelable(false)
        dialog.show(msg)
    }

    override fun showBlank(tip: String?, isShowRetry: Boolean) {
        initBlankView()
        blankView?.showBlank(tip, isShowRetry)
    }

    override fun setRetryOnclick(c: View.OnClickListener) {
        initBlankView()
        blankView?.setOnReTryClickListener(c)
    }

    override fun hideBlank() {
        // Does nothing when no blank view was ever created.
        blankView?.hideBlank()
    }

    /**
     * 在此注册view
     * @param view Fragment[onCreateView]的view
     */
    abstract fun initView(view: View)

    /**
     * 设置自定义空白页
     */
    open fun setCustomBlankView(blankView: BlankView) {
        // initBlankView only builds a view when blankView is null, so one set here replaces the
        // default; this method does not add it to the layout.
        this.blankView = blankView
    }

    /**
     * 初始化空白页
     */
    private fun initBlankView() {
        // Does nothing when a blank view already exists or the fragment is detached. rootGp is
        // null unless createView set the wrapper id, and in that case addView is skipped.
        if (blankView == null && context != null) {
            val rootGp = view?.findViewById<ConstraintLayout>(R.id.customRootLayout)
            blankView = BlankView(requireContext())
            val params =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                ).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            blankView?.visibility = View.GONE
            rootGp?.addView(blankView, params)
        }
    }

    override val uiContext: Context
        get() = requireContext()

    override fun finish() {
        // Finishes the host activity, not just this fragment.
        requireActivity().finish()
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
    }

    /**
     * Same as initBlankView() plus setImage; if a blank view already exists, the image is not
     * applied.
     */
    fun initBlankView(resId: Int) {
        if (blankView == null && context != null) {
            val rootGp = view?.findViewById<ConstraintLayout>(R.id.customRootLayout)
            blankView = BlankView(requireContext())
            val params =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                ).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            blankView?.visibility = View.GONE
            blankView?.setImage(resId)
            rootGp?.addView(blankView, params)
        }
    }
}
