/*
 * Lets the user search organizations by keyword and shows the matches in a two-column grid with
 * paged loading. Pressing the keyboard's search action sends a request built from the trimmed
 * text. The presenter returns pages through onResultOrganizationDataList, whose isLoadMore flag
 * decides whether a page replaces or extends the list. Reaching the end of the list calls
 * onLoadMore for the next page, tapping a card opens the organization detail screen, and the
 * cancel text closes the screen.
 */
package com.calritix.educate.mvp.ui.activity

import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import com.bradetro.frame.ToastUtil
import com.bradetro.frame.extend.setCorner
import com.bradetro.frame.utils.KeyBoardUtils
import com.bradetro.frame.widget.SpacesItemDecoration
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivitySearchBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.contract.SearchContract
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity
import com.calritix.educate.mvp.presenter.SearchPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.OrganizationItemAdapter
import com.calritix.educate.mvp.widget.decoration.GridItemDecoration

/**
 * @suppress
 */
class SearchActivity : AppBaseActivity<SearchPresenter, ActivitySearchBinding>() , SearchContract.Ui ,OnLoadMoreListener {
    /**
     * Returning false leaves out the base class toolbar on this screen.
     */
    override fun isNeedBaseToolBar(): Boolean {
        return false
    }

        private var organizationItemAdapter: OrganizationItemAdapter? = null
        override fun initView() {
                binding.etSearch.setCorner(15f)
                binding.tvCancel.setOnClickListener {
                        finish()
                }
                binding.etSearch.setOnEditorActionListener { textView, actionId, _ ->
                        if(actionId == EditorInfo.IME_ACTION_SEARCH){
                                val text = textView?.text.toString()
                                val content = text.trim()
                                // Blank or whitespace-only input shows a toast and returns false
                                // before the keyboard is hidden, so the keyboard stays open for
                                // another try.
                                if(content.isEmpty()){
                                        ToastUtil.show("请输入关键词搜索！")
                                        return@setOnEditorActionListener false
                                }else{
                                        // Only the keyword comes from the user; the other
                                        // constructor values are fixed here.
                                        presenter.searchDataList(ReqOrganizationEntity("100","100","",content))
                                }

                        }
                        KeyBoardUtils.hideSoftKeyBoard(this)
                        true
                }
                binding.rvSearchList.layoutManager = GridLayoutManager(this,2)
                val itemDecoration = GridItemDecoration.Builder(this)
                        .setHorizontalSpan(R.dimen.activity_horizontal_margin_12dp)
                        .setVerticalSpan(R.dimen.activity_horizontal_margin_12dp)
                        .setColorResource(R.color.app_color_transparent)
                        .setShowLastLine(true)
                        .build()
                binding.rvSearchList.addItemDecoration(itemDecoration)

                val decoration = SpacesItemDecoration(10)
                decoration.setNeedShowList(mutableListOf(0,1))
                binding.rvSearchList.addItemDecoration(decoration)
                organizationItemAdapter = OrganizationItemAdapter(null)
                organizationItemAdapter?.loadMoreModule?.isAutoLoadMore = true
                organizationItemAdapter?.loadMoreModule?.isEnableLoadMore = true
                // With this turned off, load more is not triggered while the loaded items do not
                // fill the screen.
                organizationItemAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
                organizationItemAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
                organizationItemAdapter?.setOnItemClickListener { _, _, position ->
                        val item = organizationItemAdapter?.getItem(position)
                        Router.jumpToOrganizationDetailActivity(
                                this,
                                item?.id?:"",
                                item?.name?:""
                        )
                }
                binding.rvSearchList.adapter = organizationItemAdapter
        }

        override fun onResultOrganizationDataList(
            resultData: RespOrganizationEntity,
            isLoadMore: Boolean
        ){
                // A load-more page is appended, while a new search replaces the whole list, so
                // earlier results are dropped.
                if(isLoadMore){
                        organizationItemAdapter?.addData(resultData.data)
                }else{
                        organizationItemAdapter?.setList(resultData.data)
                }
                if(organizationItemAdapter?.data.isNullOrEmpty()){
                    organizationItemAdapter?.setEmptyView(R.layout.common_empty_view)
                }
                // The end test runs after the data is set. With pageSize 10, a page of 4 items
                // marks the end, and a page of 10 leaves loading open.
                if(resultData.pageSize > resultData.data.size){
                    organizationItemAdapter?.loadMoreModule?.loadMoreEnd()
                }else{
                    organizationItemAdapter?.loadMoreModule?.loadMoreComplete()
                }
        }

    override fun onLoadMore() {
        // No keyword is passed here; the request goes to the presenter as is.
        presenter.loadMoreOrganizationDataList()
    }

}
