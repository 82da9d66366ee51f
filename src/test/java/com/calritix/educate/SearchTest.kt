/*
 * Robolectric tests of SearchActivity, opened from the home tab's search hint. A keyword search
 * lists matches, pages on when scrolled and opens an organization detail, while a blank keyword
 * only shows a toast. search() checks that the started intent names SearchActivity and then builds
 * the activity from that intent.
 */
package com.calritix.educate

import android.view.inputmethod.EditorInfo
import com.calritix.educate.AppTestSupport.nextStarted
import com.calritix.educate.AppTestSupport.settle
import com.calritix.educate.AppTestSupport.waitFor
import com.calritix.educate.OrgLists.assertDetail
import com.calritix.educate.OrgLists.clickItem
import com.calritix.educate.OrgLists.names
import com.calritix.educate.OrgLists.scrollToEnd
import com.calritix.educate.mvp.ui.activity.MainActivity
import com.calritix.educate.mvp.ui.activity.SearchActivity
import com.calritix.educate.mvp.ui.fragment.MainHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Before
    fun setUp() = AppTestSupport.reset()

    private fun search(): SearchActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.supportFragmentManager.findFragmentByTag("0") as MainHomeFragment).binding.tvHomeSearchHint.performClick()
        val intent = nextStarted()!!
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    @Test
    fun keywordListsMatchesPagesOnAndOpensDetail() {
        val activity = search()
        val list = activity.binding.rvSearchList
        activity.binding.etSearch.setText("路") // in every address but two
        activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The first page of results holds five names.
        waitFor { names(list).size == 5 }
        // OrgLists.scrollToEnd(6) pages the list on until it reaches a sixth row, whose name
        // belongs to organization 107.
        list.scrollToEnd(6)
        assertEquals("思维数学学堂", names(list)[5])
        list.clickItem(5)
        // Tapping that row must open the detail for 107; then cancel finishes the search screen.
        assertDetail("107")
        activity.binding.tvCancel.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyKeywordToastsAndSendsNothing() {
        val activity = search()
        // A keyword of spaces only counts as no keyword.
        activity.binding.etSearch.setText("  ")
        activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        assertEquals("请输入关键词搜索！", ShadowToast.getTextOfLatestToast())
        assertTrue(names(activity.binding.rvSearchList).isEmpty()) // a search for "" would list them all
    }
}
