/*
 * Calls the models the presenters use directly inside runBlocking and checks their results and
 * what they leave in the preference singletons. The server remembers codes sent, follows, likes,
 * claimed events and uploads across calls, so each stateful test logs in with a mobile number no
 * other test uses. A refusal surfaces as ResponseException, thrown by the model itself or by check
 * and checkCanNull on a wrapped response, and refused turns it into a value the test can compare.
 */
package com.calritix.educate

import com.bradetro.frame.ResponseException
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.checkCanNull
import com.bradetro.frame.retrofit.RespBreakBean
import com.calritix.educate.AppTestSupport.server
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.manager.AddressDataManager
import com.calritix.educate.mvp.model.*
import com.calritix.educate.mvp.model.entity.req.*
import com.calritix.educate.mvp.model.sp.Common
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URL
import java.util.Base64

/** The models as the presenters call them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    @Before
    fun setUp() = AppTestSupport.reset()

    /**
     * A normal return becomes an AssertionError, which is not a ResponseException, so it escapes
     * the catch and fails the test.
     */
    private fun refused(block: suspend () -> Any?): ResponseException =
        try { runBlocking { block() }; throw AssertionError("not refused") } catch (e: ResponseException) { e }

    /**
     * Empty strings leave category, keywords and sort unset; names come back in server order, so
     * tests check both content and ordering.
     */
    private fun orgs(cate: String = "", keywords: String = "", sort: String = "", page: Int = 1) = runBlocking {
        OrganizationListModel().getOrganizationDataList(ReqOrganizationEntity(categoryId = cate, keywords = keywords, sortType = sort)
            .apply { pageIndex = page }).data.map { it.name }
    }

    private fun page(n: Int) = ReqParams().apply { put("page", n.toString()) }

    @Test
    fun loginChecksTheCodeAndStoresTheUser() = runBlocking {
        val model = LoginModel()
        val mobile = "13955500001"
        model.getVerifyCode(ReqVerifyCodeEntity(mobile, "1"))
        val code = server.lastCode(mobile)!!
        // Picks a code sure to differ from the one sent: all ones if the sent code is all zeros,
        // otherwise all zeros.
        val e = refused { model.requestLogin(ReqLoginEntity(if (code == "000000") "111111" else "000000", mobile)) }
        // Code and message are compared as one pair so a failure shows both.
        assertEquals(10002 to "验证码错误", e.responseCode to e.responseMessage)
        // A refused login must leave nothing stored.
        assertFalse(SpUserModel.isLogin())
        assertNull(SpUserModel.getUser().mobile)

        SpUserModel.setUserInfoAll(model.requestLogin(ReqLoginEntity(code, mobile)))
        assertTrue(SpUserModel.isLogin() && SpUserModel.isNormal())
        assertEquals(mobile, SpUserModel.getUserInfo()!!.user_info.mobile)
        // userinfo reads the user back from the server with the stored login, so the same mobile
        // confirms the login was sent along.
        assertEquals(mobile, MainMineModel().userinfo().mobile)
    }

    /**
     * Collects every RespBreakBean posted on the default bus; EventBus requires subscriber methods
     * to be public.
     */
    class BreakCatcher {
        val got = mutableListOf<RespBreakBean>()
        @Subscribe
        fun onEvent(bean: RespBreakBean) { got += bean }
    }

    @Test
    fun userEndpointWithoutTokenAsksForLogin() {
        // Registered on the bus that reset just replaced, so only this test's posts arrive.
        val catcher = BreakCatcher().also { EventBus.getDefault().register(it) }
        try {
            assertEquals(10401, refused { MainMineModel().userinfo() }.responseCode)
            // orgFocus hands back a wrapped response; checkCanNull turns its 10401 into the
            // exception.
            assertEquals(10401, refused { checkCanNull(MainVideoModel().orgFocus("101")) }.responseCode)
            // Each refusal must post exactly one event asking for login: two refusals, two events,
            // both true.
            assertEquals(listOf(true, true), catcher.got.map { it.needLogin })
        } finally {
            EventBus.getDefault().unregister(catcher)
        }
    }

    @Test
    fun publicListsPageFilterAndSort() = runBlocking {
        // Eight organizations in pages of five: five on page 1, three on page 2.
        assertEquals(listOf(5, 3), listOf(1, 2).map { orgs(page = it).size })
        assertEquals(listOf("星光美术工作室", "悦音钢琴教室", "飞扬舞蹈培训中心"), orgs(cate = "1", sort = "views"))
        assertEquals(listOf("思维数学学堂"), orgs(cate = "33"))
        // A keyword with no match inside the category gives an empty list, not a refusal.
        assertTrue(orgs(cate = "1", keywords = "游泳").isEmpty())
        assertEquals("飞扬舞蹈培训中心", orgs(sort = "distance").first())
        assertEquals("悦音钢琴教室", orgs(sort = "likes").first())
        assertEquals(listOf("海豚游泳俱乐部"), SearchModel().searchDataList(ReqOrganizationEntity(keywords = "游泳")).data.map { it.name })

        val categories = SelectCategoryModel().getCategoryList()
        // The first category is the all entry, id -1, holding nine children.
        assertEquals(-1 to 9, categories[0].id to categories[0].children!!.size)
        assertEquals(setOf("org", "h5"), MainHomeModel().getHomeData(ReqHomeDataEntity()).banner!!.map { it.type }.toSet())

        val videos = MainVideoModel()
        val v1 = videos.getVideoList(ReqVideoListEntity())
        // Pages of five out of six videos, so page 2 holds one.
        assertEquals(5 to 6, v1.video_list!!.size to v1.totalSize)
        assertEquals(1, videos.getVideoList(ReqVideoListEntity().apply { pageIndex = 2 }).video_list!!.size)
        assertNotNull(v1.video_list!![0].user!!.org_name)

        // Notices filtered by 0 and by 1 give two and one; null applies no filter and gives all
        // three.
        assertEquals(listOf(2, 1, 3), listOf(0, 1, null).map { check(AppConstant.httpService.notices(it)).size })
    }

    @Test
    fun followLikeAndClaimChangeStateAndReadBack() = runBlocking {
        // Every call below needs the stored login.
        AppTestSupport.login("13955500002")
        val org = OrgModel()
        checkCanNull(org.orgCollect("102", false))
        checkCanNull(org.orgCollect("104", false))
        assertTrue(check(org.orgDetail("102")).org!!.has_collected)
        assertEquals(listOf("102", "104"), MainFocusModel().getOrganizationDataList(ReqOrganizationEntity()).data.map { it.id })
        val focus = MineFocusModel()
        checkCanNull(focus.orgCollectCancel("102"))
        assertEquals(listOf("104"), check(focus.orgCollectList(page(1)))!!.orgList!!.map { it.id })

        val video = MainVideoModel()
        // Likes are read before liking, so the check is relative to whatever count the server
        // starts with.
        val likes = video.getVideoList(ReqVideoListEntity()).video_list!!.first { it.id == 3 }.likes
        checkCanNull(video.videoNice("3"))
        val liked = video.getVideoList(ReqVideoListEntity()).video_list!!.first { it.id == 3 }
        assertEquals(likes + 1 to true, liked.likes to liked.has_collected)
        assertEquals(listOf(3), check(AppConstant.httpService.myVideoCollect(page(1))).video_list!!.map { it.id })
        // Passing true undoes the like, bringing the count back to its start.
        checkCanNull(VideoPlayScreenModel().videoNice("3", true))
        assertEquals(likes, video.getVideoList(ReqVideoListEntity()).video_list!!.first { it.id == 3 }.likes)

        check(org.eventCollect("1011", false))
        assertEquals(true, check(org.orgDetail("101")).events!!.first { it.id == "1011" }.has_collected)
        // single() fails unless exactly one joined event is listed.
        suspend fun joined() = check(AppConstant.httpService.eventCollection(page(1))).event_list!!.single()
        assertEquals(Triple("1011", true, "星光美术工作室"), joined().let { Triple(it.id, it.can_use, it.user!!.org_name) })
        checkCanNull(AppConstant.httpService.setUsed(page(1).apply { put("event_id", "1011") }))
        // Once used, the event can no longer be used and its status text changes.
        assertEquals(false to "已使用", joined().let { it.can_use to it.status_text })
        // Claiming an event already claimed is refused with 10409.
        assertEquals(10409, refused { check(org.eventCollect("1011", true)) }.responseCode)
    }

    @Test
    fun uploadThenCreateOrganizationPutsUserUnderReview() = runBlocking {
        AppTestSupport.login("13955500003")
        val model = OrganizationCreateModel()
        // The eight-byte PNG signature followed by two payload bytes.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10, 1, 2)
        val url = check(model.submitPic(ReqParams().apply { put("base64_string", Base64.getEncoder().encodeToString(png)) }))["url"]!!
        // The returned URL serves back exactly the uploaded bytes.
        assertArrayEquals(png, URL(url).readBytes())
        model.createOrganization(ReqCreateOrganizationEntity(avatar = url, org_name = "小树编程", org_type = 3, tel = "020-1")).checkCanNull()
        // The user is read again and stored so the preference flags reflect the new organization.
        SpUserModel.setUserBean(model.userinfo())
        assertTrue(SpUserModel.isOrgUser() && SpUserModel.isOrgChecking())
        assertEquals(url to "小树编程", SpUserModel.getUser().let { it.avatar to it.org_name })
        // A user who already created an organization is refused a second one with 10409.
        assertEquals(10409, refused { checkCanNull(model.createOrganization(ReqCreateOrganizationEntity(org_name = "再建"))) }.responseCode)
    }

    @Test
    fun profileUpdateReadsBack() = runBlocking {
        AppTestSupport.login("13955500004")
        val me = MeModel()
        val url = check(me.submit(ReqParams().apply { put("base64_string", Base64.getEncoder().encodeToString(byteArrayOf(1, 2, 3))) }))["url"]
        // The birthday goes up as a number and comes back as its decimal string.
        check(me.updateInfo(ReqUpdateUserEntity(avatar = url, email = "a@b.cn", birthday = 946684800L)))
        val user = MainMineModel().userinfo()
        assertEquals(listOf(url, "a@b.cn", "946684800", "13955500004"), listOf(user.avatar, user.email, user.birthday, user.mobile))
    }

    @Test
    fun configIsStoredAndReadBack() = runBlocking {
        // An empty object is stored first; the server's config stored next replaces it, so the
        // reads below see only its values.
        SpAppConfigModel.putConfig("{}")
        // putConfig takes a string, so the config is turned back into JSON with Gson.
        SpAppConfigModel.putConfig(Gson().toJson(check(MainModel().getConfig())))
        assertEquals(listOf("男", "女"), SpAppConfigModel.getUserSex().map { it.name })
        assertEquals(listOf(1, 2, 3), SpAppConfigModel.getOrgStatus().map { it.id })
        assertEquals(2 to 3, SpAppConfigModel.getUserType().size to SpAppConfigModel.getOrgType().size)
        assertEquals("400-800-1234", SpAppConfigModel.getTel())
        assertTrue(listOf(SpAppConfigModel.getAboutUrl(), SpAppConfigModel.getPrivacyUrl(), SpAppConfigModel.getProtocolUrl(),
            SpAppConfigModel.getOrgManagerUrl()).all { it.startsWith("https://") })
    }

    @Test
    fun cityDataLoadsWhole() = runBlocking {
        // Expected counts come from the bundled asset itself rather than fixed numbers.
        val asset = JSONArray(Common.getAssetsContent(RuntimeEnvironment.getApplication(), "city_data.json"))
        val provinces = (0 until asset.length()).map { asset.getJSONObject(it) }
        val cities = provinces.flatMap { p -> p.getJSONArray("children").let { a -> (0 until a.length()).map { a.getJSONObject(it) } } }
        // A city with no children array counts zero districts.
        val districts = cities.sumOf { it.optJSONArray("children")?.length() ?: 0 }

        assertEquals(provinces.map { it.getInt("id") }, AddressDataManager.getCityLevel1().map { it.id })
        // Cities of all provinces joined in province order must match the asset's order.
        val level2 = provinces.flatMap { AddressDataManager.getCityLevel2(it.getInt("id")) }
        assertEquals(cities.map { it.getInt("id") }, level2.map { it.id })
        assertEquals(districts, level2.sumOf { AddressDataManager.getCityLevel3(it.id).size })
        val block = MainModel().getCityList()
        // The city block lists one base and one hot entry per province.
        assertEquals(provinces.size to provinces.size, block.baseCities.size to block.hotCities.size)
        // After getCityList, the stored city list holds the same number of districts as the asset.
        assertEquals(districts, SpAppConfigModel.getCityList().sumOf { p -> p.children.sumOf { it.children.size } })
    }
}
