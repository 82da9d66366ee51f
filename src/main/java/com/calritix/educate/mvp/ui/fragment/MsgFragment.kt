/*
 * Lists messages of the type given in the arguments, which the presenter loads once when the view
 * is created. Tapping a message opens its url in a web page, or the message detail screen when it
 * has no url.
 */
package com.calritix.educate.mvp.ui.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradetro.frame.widget.SpacesItemDecoration
import com.calritix.educate.databinding.FragmentMsgBinding
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.presenter.MsgPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MsgAdapter

class MsgFragment : AppBaseFragment<MsgPresenter, FragmentMsgBinding>() {
    val adapter = MsgAdapter()

    override fun initView(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(SpacesItemDecoration(7).also { it.buildOthers(true) })
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            this.adapter.getItem(position).let {
                // Only a non-empty url opens the web page, with a missing title passed as an empty
                // string; otherwise the detail screen receives the whole item.
                if (!it.url.isNullOrEmpty()) {
                    Router.jumpH5Activity(
                        requireContext(),
                        it.url!!, it.title ?: ""
                    )

                } else {
                    Router.jumpMsgDetail(
                        requireContext(),
                        this.adapter.getItem(position)
                    )
                }
            }
        }
        // Type 0 is used when there are no arguments or the key is absent. The presenter's result
        // replaces the adapter list.
        presenter.requestMsg(arguments?.getInt(OrganizationRecommendFragment.VIDEO_RECOMMEND_TYPE, 0) ?: 0) {
            adapter.setList(it)
        }
    }

    companion object {
        fun newInstance(type: Int): MsgFragment {
            return MsgFragment().apply {
                // The key is OrganizationRecommendFragment's; initView reads the type back with it.
                arguments = bundleOf(
                    OrganizationRecommendFragment.VIDEO_RECOMMEND_TYPE to type
                )
            }
        }
    }
}
