/*
 * Drives the category picker and the organization list screens under Robolectric, with the screens
 * reaching whichever server the host.url property names. Each test builds its activity through
 * setup so its first request starts at once, then polls the main looper with waitFor until the
 * answer is laid out. Navigation is checked by taking the next started intent and building the
 * next screen from it, so extras pass as they would in the app. The blank-view test points
 * host.url at a throwaway local server and restores it in finally.
 */
package com.calritix.educate

import android.content.Intent
import android.widget.TextView
import com.calritix.educate.AppTestSupport.nextStarted
import com.calritix.educate.AppTestSupport.settle
import com.calritix.educate.AppTestSupport.waitFor
import com.calritix.educate.OrgLists.assertDetail
import com.calritix.educate.OrgLists.clickItem
import com.calritix.educate.OrgLists.names
import com.calritix.educate.OrgLists.scrollToEnd
import com.calritix.educate.OrgLists.showsText
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.ui.activity.OrganizationListActivity
import com.calritix.educate.mvp.ui.activity.SelectCategoryActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    @Before
    fun setUp() = AppTestSupport.reset()

    private fun selectCategory() = Robolectric.buildActivity(SelectCategoryActivity::class.java).setup().get()

    private fun organizationList(intent: Intent) =
        Robolectric.buildActivity(OrganizationListActivity::class.java, intent).setup().get()

    @Test
    fun groupShowsItsChildrenAndAChildOpensItsList() {
        val activity = selectCategory()
        val primary = activity.binding.categoryPrimaryView
        val second = activity.binding.categorySecondView
        // Waiting on the full count of four groups, not just any row, makes the selection checks
        // below see the finished list.
        waitFor { primary.adapter?.itemCount == 4 }
        // Picking group 1 should select it and refill the second list with its children; settle
        // lets that request and layout finish.
        primary.clickItem(1)
        settle()
        // The !! fails if row i isn't laid out, which the waits above make true for rows 0 and 1.
        fun selected(i: Int) = primary.findViewHolderForAdapterPosition(i)!!.itemView
            .findViewById<TextView>(R.id.tv_category_group_name).isSelected
        assertTrue(selected(1))
        assertFalse(selected(0))
        assertEquals(3, second.adapter!!.itemCount)
        second.clickItem(0)
        // The child click only starts an intent, so the list screen is built from it to carry the
        // chosen category across.
        val intent = nextStarted()!!
        assertEquals(OrganizationListActivity::class.java.name, intent.component!!.className)
        val list = organizationList(intent)
        assertTrue(list.window.decorView.showsText("美术"))
        // Only one organization belongs to that child category.
        waitFor { names(list.binding.rvOrganizationList) == listOf("星光美术工作室") }
    }

    @Test
    fun emptyAnswerShowsTheBlankView() {
        // Port 0 lets the system pick a free loopback port; every path answers success with an
        // empty data list.
        val empty = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { ex ->
                val body = """{"code":200,"msg":"ok","data":[]}""".toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
        // The activity must be built after this line so its request goes to the empty server.
        System.setProperty("host.url", "http://127.0.0.1:${empty.address.port}/")
        try {
            val activity = selectCategory()
            waitFor { activity.window.decorView.showsText("暂无数据") }
        } finally {
            // Restored in finally so a timed-out wait doesn't leave later tests pointed at the
            // stopped server.
            System.setProperty("host.url", AppTestSupport.server.baseUrl())
            empty.stop(0)
        }
    }

    @Test
    fun organizationListPagesOnAndOpensDetail() {
        val all = RespCategoryEntity(id = -1, name = "全部") // the server's scope of all, to have two pages
        val list = organizationList(Intent(RuntimeEnvironment.getApplication(), OrganizationListActivity::class.java)
            .putExtra("intent_category_item", all)).binding.rvOrganizationList
        // The first page holds five; scrollToEnd(8) asks for page two and waits for eight in all,
        // so item 7 is the last one, id 108.
        waitFor { names(list).size == 5 }
        list.scrollToEnd(8)
        list.clickItem(7)
        assertDetail("108")
    }
}
