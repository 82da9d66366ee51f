/*
 * Shows one organization's detail screen, built from an id and a title passed in the intent. The
 * activity hosts a course fragment and a video fragment, then asks the presenter for the detail
 * and fills the header, banner and event list, passing courses and videos to the fragments.
 * initData can run many times: on start, on either EventBus event and after an event is claimed or
 * cancelled. Each run rebuilds the views and listeners from the new response. Registration in
 * initView is paired with unregistering in onDestroy.
 */
package com.calritix.educate.mvp.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradetro.frame.utils.DeviceUtil
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.stx.xhb.androidx.transformers.DefaultPageTransformer
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityOrganizationDetailBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.manager.MapGuideManager
import com.calritix.educate.mvp.model.entity.SimpleBannerEntity
import com.calritix.educate.mvp.model.entity.resp.OrgCourse
import com.calritix.educate.mvp.model.entity.resp.OrgEvent
import com.calritix.educate.mvp.model.entity.resp.RespOrgDetailBean
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.model.event.RefreshFocusFromVideoEvent
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.presenter.OrgDetailPresenter
import com.calritix.educate.mvp.ui.adapter.StoreAdapter
import com.calritix.educate.mvp.ui.adapter.bean.CouponMultipleItemBean
import com.calritix.educate.mvp.ui.adapter.bean.OrgEventMultipleItemBean
import com.calritix.educate.mvp.ui.fragment.CourseFragment
import com.calritix.educate.mvp.ui.fragment.OrganizationDynamicFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OrganizationDetailActivity: AppBaseActivity<OrgDetailPresenter, ActivityOrganizationDetailBinding>(){
    /**
     * Both fragments are created once with the activity and added once in initView; each reload
     * only pushes new lists into these same instances.
     */
    private val courseFragment = CourseFragment()
    private val organizationDynamicFragment = OrganizationDynamicFragment()

    /**
     * Both events trigger a full reload of the detail; neither event's contents are read.
     */
    @Subscribe
    fun onEvent(event: RefreshFocusFromVideoEvent) {
        initData()
    }

    @Subscribe
    fun onEvent(event: RefreshUserEvent) {
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the register call in initView; without it the bus would keep
        // a reference to the destroyed activity and could still deliver events that touch its
        // views.
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        setTitleAndBold(intent.getStringExtra(PARAMS_TITLE) ?: "", true)
        // Fragments are added here rather than in initData, because initData runs again on every
        // reload and would add them a second time.
        supportFragmentManager.beginTransaction().add(R.id.layoutOrgCourse, courseFragment)
            .add(R.id.layoutOrgVideo, organizationDynamicFragment).commit()
        initData()
    }

    private fun initData() {
        presenter.request { data: RespOrgDetailBean ->
            data.org?.apply {
                binding.tvFocusAddress.text = address ?: ""
                binding.tvFocusIntro.text = intro ?: ""
                binding.tvFocusTitle.text = org_name ?: ""
                binding.tagGroup.setTags(this.cates?.map { it.name?:"" } ?: emptyList())
                Glide.with(this@OrganizationDetailActivity).load(this.avatar ?: "").apply(AppConstant.defaultHeaderOption).into(binding.ivFocusHeader)
                // Only org_status 1 shows the badge; any other value, including null, hides it.
                if (this.org_status == 1){
                    binding.ivFocusNice.visibility = View.VISIBLE
                }else {
                    binding.ivFocusNice.visibility = View.GONE
                }

                if (this.has_collected == true) {
                    binding.ivOrgFocus.setImageResource(R.mipmap.icon_has_focus)
                } else {
                    binding.ivOrgFocus.setImageResource(R.mipmap.icon_add_focus)
                }

                // The listener is replaced on every load and captures that load's org object, so
                // the toggle below changes has_collected on that object only.
                binding.ivOrgFocus.setOnClickListener {
                    // The current state goes to the presenter, with null treated as false. On
                    // success the flag is flipped locally and the icon is redrawn without a
                    // reload. For example, null is sent as false, becomes true, and shows
                    // icon_has_focus.
                    presenter.collect(has_collected ?: false) {
                        has_collected = !(has_collected ?: false)
                        if (has_collected == true) {
                            binding.ivOrgFocus.setImageResource(R.mipmap.icon_has_focus)
                        } else {
                            binding.ivOrgFocus.setImageResource(R.mipmap.icon_add_focus)
                        }
                    }
                }
            }
            initBanner(data.photos ?: emptyList())
            initEvents(data.events ?: emptyList())
            // A missing phone number reaches callPhone as an empty string.
            binding.tvOrgDetailCall.setOnClickListener { DeviceUtil.callPhone(this@OrganizationDetailActivity, data.org?.tel ?: "") }
            initCourse(data.courses ?: emptyList())
            initVideo(data.videos ?: emptyList())
            binding.tvOrgMap.setOnClickListener {
                // Latitude, longitude and address are passed as strings, and each becomes an empty
                // string when the org or the field is missing.
                MapGuideManager.goToGaoDe(
                    this,
                    data.org?.lat?:"",
                    data.org?.lng?:"",
                    data.org?.address?:""
                )
            }
        }
    }

    private fun initCourse(list: List<OrgCourse>) {
        courseFragment.initCourse(list)
    }

    private fun initVideo(list: List<RespVideo>) {
        organizationDynamicFragment.initVideo(list)
    }

    private fun initEvents(list: List<OrgEvent>){
        // Returning here leaves the recycler view untouched, so with no events no title row or
        // adapter is set on this load.
        if (list.isEmpty()){
            return
        }
        val newList = mutableListOf<OrgEventMultipleItemBean>()
        list.forEach {
            OrgEventMultipleItemBean(CouponMultipleItemBean.TYPE_CONTENT, it).apply {
                this.status = CouponMultipleItemBean.STATUS_NORMAL
                newList.add(this)
            }
        }
        // The title row goes at index 0 after all content rows are built, so it always heads the
        // list. Claiming (or cancelling) an event reloads the detail, which redraws its state.
        newList.add(0, OrgEventMultipleItemBean(CouponMultipleItemBean.TYPE_TITLE, null).apply { this.titleContent = "商家活动" })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Each load installs a new adapter built from the fresh rows.
        binding.recyclerView.adapter = StoreAdapter(newList).apply {
            addChildClickViewIds(R.id.tvCouponUse)
            setOnItemChildClickListener { _, _, i ->
                val event = data[i].event ?: return@setOnItemChildClickListener
                // The event's current collected state is sent, with null treated as false and a
                // null id becoming an empty string; on success the whole detail is fetched again.
                presenter.eventCollect(event.id ?: "", event.has_collected == true) { initData() }
            }
        }
    }

    private fun initBanner(list: List<String>) {
        binding.homeBanner.setBannerData(list.map { SimpleBannerEntity(it) })
        // The loader casts the model and view back to the types set above, and it sets the page
        // change duration each time an image is loaded.
        binding.homeBanner.loadImage { banner, model, view, itemPosition ->
            val item = model as SimpleBannerEntity
            val imageView = view as ImageView
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(this@OrganizationDetailActivity).load(item.xBannerUrl).into(imageView)
            banner.setPageChangeDuration(1000)
        }
        binding.homeBanner.setCustomPageTransformer(DefaultPageTransformer())
        binding.homeBanner.setOnItemClickListener { _, _, _, _ ->

        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }

    override fun createP(): OrgDetailPresenter {
        // The presenter is built with the id from the intent, or with an empty string when the
        // intent has none.
        return OrgDetailPresenter(intent.getStringExtra(PARAMS_ID) ?: "")
    }

    /**
     * Places the given text on the system clipboard as a plain-text clip labelled "Label".
     */
    fun copyStr(str: String) {
        val clipboardManager: ClipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", str))
    }
}
