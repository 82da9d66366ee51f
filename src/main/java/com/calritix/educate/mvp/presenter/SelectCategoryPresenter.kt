/*
 * Fetches the category list from the model inside launch and hands it straight to the Ui, with no
 * paging or loading state.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.contract.CategoryContract
import com.calritix.educate.mvp.model.SelectCategoryModel

class SelectCategoryPresenter :KtBasePresenter<SelectCategoryModel,CategoryContract.Ui>(){

    fun requestCategoryData(){
        launch({
            var list=model.getCategoryList()
            ui.onResultCategoryList(list)
        })

    }

}
