/*
 * Shows categories in two linked lists: a vertical list of top-level categories and a three-column
 * grid holding the children of the selected one. initView requests the data. onResultCategoryList
 * builds both adapters, keeps the grid in step with taps on the top list, and opens the
 * organization list for a tapped child category.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.calritix.educate.databinding.ActivitySelectCategoryBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.contract.CategoryContract
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.presenter.SelectCategoryPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.CategoryPrimaryAdapter
import com.calritix.educate.mvp.ui.adapter.CategorySecondaryAdapter

/**
 * @suppress
 */
class SelectCategoryActivity : AppBaseActivity<SelectCategoryPresenter, ActivitySelectCategoryBinding>() ,
        CategoryContract.Ui  {
    override fun initView() {
        setTitleAndBold("选择类别", true)
        presenter.requestCategoryData()
    }

    override fun onResultCategoryList(resultData: MutableList<RespCategoryEntity>) {
        // With no categories, a blank message is shown and no adapters are installed.
        if(resultData.isEmpty()){
            showBlank("暂无数据")
            return
        }
        binding.categoryPrimaryView.layoutManager = LinearLayoutManager(this)
        // The first category starts out selected, and its children fill the grid.
        resultData[0].selected = true
        val categoryPrimaryAdapter = CategoryPrimaryAdapter(resultData)
        binding.categoryPrimaryView.adapter = categoryPrimaryAdapter
        val categorySecondaryAdapter = CategorySecondaryAdapter(resultData[0].children)
        binding.categorySecondView.adapter = categorySecondaryAdapter
        categoryPrimaryAdapter.setOnItemClickListener { _, _, position ->
            val items = categoryPrimaryAdapter.data
            val selectItem = items[position]
            for ( item in items) {
                // An item counts as selected only if it has a non-null id equal to the tapped one,
                // so items without an id are never marked.
                item.selected = item.id != null && item.id == selectItem.id
            }
            categoryPrimaryAdapter.setList(items)
            categorySecondaryAdapter.setNewInstance(selectItem.children)
        }
        binding.categorySecondView.layoutManager = GridLayoutManager(this,3)
        categorySecondaryAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as RespCategoryEntity
            Router.jumpToOrganizationListActivity(
                    this,
                    item
            )
        }
    }


}
