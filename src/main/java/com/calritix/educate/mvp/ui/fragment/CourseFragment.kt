/*
 * Shows an organization's courses in a two-column grid. initView sets up the layout, spacing and
 * adapter, and initCourse, called from outside, fills the list. The fragment never requests data
 * itself, even though it carries a MsgPresenter.
 */
package com.calritix.educate.mvp.ui.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bradetro.frame.extend.toCustomDp
import com.bradetro.frame.widget.SpacesItemDecoration
import com.calritix.educate.R
import com.calritix.educate.databinding.FragmentCourseBinding
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.model.entity.resp.OrgCourse
import com.calritix.educate.mvp.presenter.MsgPresenter
import com.calritix.educate.mvp.ui.adapter.CourseAdapter
import com.calritix.educate.mvp.widget.decoration.GridItemDecoration

class CourseFragment : AppBaseFragment<MsgPresenter, FragmentCourseBinding>() {

    /**
     * Created with no data when the fragment is constructed, so initCourse can fill it once data
     * arrives.
     */
    val adapter = CourseAdapter(null)

    override fun initView(view: View) {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)

        // Uses 10 custom-dp gaps both horizontally and vertically, a transparent divider color,
        // and keeps the gap after the last line.
        val decoration = GridItemDecoration.Builder(activity)
            .setHorizontalSpan(10.toCustomDp().toFloat())
            .setVerticalSpan(10.toCustomDp().toFloat()).setColorResource(R.color.app_color_transparent)
            .setShowLastLine(true)
            .build()
        binding.recyclerView.addItemDecoration(decoration)

        // Positions 0 and 1 are passed, which with two columns are the first row.
        binding.recyclerView.addItemDecoration(
            SpacesItemDecoration(10).apply {
                setNeedShowList(mutableListOf(0, 1))
            }
        )

        binding.recyclerView.adapter = adapter
    }

    fun initCourse(list: List<OrgCourse>) {
        // Calls made while the fragment is not attached are dropped, not queued.
        if (isAdded) {
            adapter.setList(list)
            // The empty view is installed only after setList has produced an empty list.
            if (adapter.data.isEmpty()) {
                adapter.setEmptyView(R.layout.common_empty_view)
            }
        }
    }
}
