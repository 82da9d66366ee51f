/*
 * Shows the organizations of one category in a two-column grid with paged loading. initView reads
 * the category passed in the intent and uses its name as the title. It also uses the category's id
 * as the filter for the first presenter request. The presenter answers through
 * onResultOrganizationDataList, which appends each page to the shared adapter and records whether
 * more pages remain. Scrolling to the end calls onLoadMore for the next page, and tapping a card
 * opens the organization detail screen.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.bradetro.frame.widget.SpacesItemDecoration
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityOrganizationListBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.contract.OrganizationListContract
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity
import com.calritix.educate.mvp.presenter.OrganizationListPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.OrganizationItemAdapter
import com.calritix.educate.mvp.widget.decoration.GridItemDecoration

/**
 * @suppress
 */
class OrganizationListActivity : AppBaseActivity<OrganizationListPresenter, ActivityOrganizationListBinding>() ,
    OrganizationListContract.Ui,
    OnLoadMoreListener
{


        // Created in initView and read by every callback. Until then it is null, so the safe calls
        // do nothing.
        private var organizationItemAdapter: OrganizationItemAdapter? = null
        override fun initView() {
                val categoryItem=intent.getParcelableExtra<RespCategoryEntity>(
                        "intent_category_item")
                title = categoryItem?.name
                binding.rvOrganizationList.layoutManager = GridLayoutManager(this,2)
                val itemDecoration = GridItemDecoration.Builder(this)
                        .setHorizontalSpan(R.dimen.activity_horizontal_margin_12dp)
                        .setVerticalSpan(R.dimen.activity_horizontal_margin_12dp)
                        .setColorResource(R.color.app_color_transparent)
                        .setShowLastLine(true)
                        .build()
                binding.rvOrganizationList.addItemDecoration(itemDecoration)
                val decoration = SpacesItemDecoration(10)
                decoration.setNeedShowList(mutableListOf(0,1))
                binding.rvOrganizationList.addItemDecoration(decoration)
                // The adapter starts with no items and is built before the request, so the result
                // callback has a list to append to.
                organizationItemAdapter = OrganizationItemAdapter(null)
                val orgEntity = ReqOrganizationEntity()
                orgEntity.categoryId = categoryItem?.id.toString()
                presenter.getOrganizationDataList(orgEntity)
                organizationItemAdapter?.loadMoreModule?.isEnableLoadMore = true
                organizationItemAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
                // The item's id and name fall back to empty strings when the item or those fields
                // are null.
                organizationItemAdapter?.setOnItemClickListener { _, _, position ->
                        val item = this.organizationItemAdapter?.getItem(position)
                        Router.jumpToOrganizationDetailActivity(
                                this,
                                item?.id?:"",
                                item?.name?:""
                        )
                }
                binding.rvOrganizationList.adapter = organizationItemAdapter
        }

        override fun onLoadMore() {
                presenter.loadMoreOrganizationDataList()
        }

        override fun createStatusBarConfig(): ImmersionBar {
                return super.createStatusBarConfig().statusBarColor(R.color.white)
        }

        override fun onResultOrganizationDataList(resultData: RespOrganizationEntity) {
                // A page shorter than pageSize is treated as the last one. With pageSize 10, a
                // page of 7 items calls loadMoreEnd and stops further loading, while a full page
                // of 10 calls loadMoreComplete so the next scroll to the end loads again.
                if(resultData.pageSize > resultData.data.size){
                    organizationItemAdapter?.loadMoreModule?.loadMoreEnd()
                }else{
                        organizationItemAdapter?.loadMoreModule?.loadMoreComplete()
                }
                // Every page, the first one included, is appended, and nothing in this class
                // clears the list.
                organizationItemAdapter?.addData(resultData.data)
                // The empty view is set only when no items have been loaded at all.
                if(organizationItemAdapter?.data.isNullOrEmpty()){
                    organizationItemAdapter?.setEmptyView(R.layout.common_empty_view)
                }
        }

}
