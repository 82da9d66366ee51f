/*
 * Shows a two-column grid of organizations that loads page by page through the presenter.
 * newInstance stores a type in the fragment arguments, and initView maps that type to a sort key
 * and requests the first page using the saved location. initView then sets up the grid and an
 * adapter with load-more enabled. The presenter delivers each page to
 * onResultOrganizationDataList, which appends it. Reaching the end of the list calls onLoadMore,
 * which asks the presenter for the next page.
 */
package com.calritix.educate.mvp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.calritix.educate.R
import com.calritix.educate.databinding.FragmentVideoRecommendBinding
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.contract.OrganizationRecommendContract
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.presenter.OrganizationRecommendPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.OrganizationItemAdapter
import com.calritix.educate.mvp.widget.decoration.GridItemDecoration

class OrganizationRecommendFragment : AppBaseFragment<OrganizationRecommendPresenter, FragmentVideoRecommendBinding>(),
    OrganizationRecommendContract.Ui, OnLoadMoreListener {

    private var organizationItemAdapter: OrganizationItemAdapter? = null

    override fun initView(view: View) {
        // If the arguments are missing, this is null, and an unknown number matches no branch
        // either. Both cases leave orderBy empty, the same as FRAGMENT_TAG_RECOMMEND.
        val type = arguments?.getInt(VIDEO_RECOMMEND_TYPE, 0)
        var orderBy = ""
        when (type) {
            FRAGMENT_TAG_RECOMMEND -> {
            }
            FRAGMENT_TAG_HOT_SEARCH -> {
                orderBy = "views"
            }
            FRAGMENT_TAG_DISTANCE -> {
                orderBy = "distance"
            }
            FRAGMENT_TAG_LIKE -> {
                orderBy = "likes"
            }
        }
        // The saved location is split into lat and lng. They are sent with two empty strings and
        // the chosen sort key.
        val (lat, lng) = SpAppConfigModel.getLocation()
        presenter.getOrganizationDataList(ReqOrganizationEntity(lat,lng,"","",orderBy))
        binding.rvVideoRecommend.layoutManager = GridLayoutManager(context, 2)
        val myItemDecoration = GridItemDecoration.Builder(context)
            .setHorizontalSpan(R.dimen.activity_horizontal_margin_12dp)
            .setVerticalSpan(R.dimen.activity_horizontal_margin_12dp)
            .setColorResource(R.color.app_color_transparent)
            .setShowLastLine(true)
            .build()
        binding.rvVideoRecommend.addItemDecoration(myItemDecoration)

        organizationItemAdapter = OrganizationItemAdapter(null)
        // Auto load-more asks for the next page as the list nears its end.
        organizationItemAdapter?.loadMoreModule?.isAutoLoadMore = true
        organizationItemAdapter?.loadMoreModule?.isEnableLoadMore = true
        // False, so a first page too short to fill the screen does not trigger a load-more.
        organizationItemAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        organizationItemAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
        // Opens the detail screen for the tapped organization, passing an empty string for a null
        // id or name.
        organizationItemAdapter?.setOnItemClickListener { _, _, position ->
            val data = organizationItemAdapter?.getItem(position)
            Router.jumpToOrganizationDetailActivity(
                requireContext(),
                data?.id?: "",
                data?.name?: ""
            )
        }
        binding.rvVideoRecommend.adapter = organizationItemAdapter
    }

    override fun onResultOrganizationDataList(resultData: RespOrganizationEntity) {
        organizationItemAdapter?.addData(resultData.data)
        // A short page means there is nothing more to load
        if (resultData.pageSize > resultData.data.size){
            organizationItemAdapter?.loadMoreModule?.loadMoreEnd()
        } else {
            organizationItemAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    override fun onLoadMore() {
        // This holds no page state here. The presenter decides which page comes next and returns
        // it through onResultOrganizationDataList.
        presenter.loadMoreOrganizationDataList()
    }

    companion object {
        /**
         * Bundle key that newInstance writes and initView reads.
         */
        var VIDEO_RECOMMEND_TYPE = "video_recommend_type"

        var FRAGMENT_TAG_RECOMMEND = 1
        var FRAGMENT_TAG_HOT_SEARCH = 2
        var FRAGMENT_TAG_DISTANCE = 3
        var FRAGMENT_TAG_LIKE = 4

        fun newInstance(type: Int): OrganizationRecommendFragment {
            val fragment = OrganizationRecommendFragment()
            val bundle = Bundle()
            bundle.putInt(VIDEO_RECOMMEND_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
