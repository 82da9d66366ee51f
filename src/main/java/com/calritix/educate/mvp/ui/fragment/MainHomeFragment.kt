/*
 * Drives the home screen: initView wires taps to search, organization creation and the city
 * picker, builds a four-column category grid and a two-page ViewPager whose selected tab title is
 * enlarged and bolded, then asks the presenter for home data. The presenter answers through
 * onResultHomeData, which fills the banner and category grid, and onUiShowCityPicker, which calls
 * openCityPicker again. The picker needs a located city first, so openCityPicker calls
 * startLocation, which requests location permission, geocodes the last known position into
 * localCity and then reruns the picker. Scrim changes from the collapsing toolbar switch the
 * status bar font and toolbar colors.
 */
package com.calritix.educate.mvp.ui.fragment

import android.Manifest
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bradetro.frame.extend.setCorner
import com.bradetro.frame.utils.ResourceUtil
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.calritix.educate.R
import com.calritix.educate.databinding.FragmentMainHomeBinding
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.contract.MainHomeContract
import com.calritix.educate.mvp.model.entity.HomeBannerEntity
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.model.entity.resp.RespHomeDataEntity
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.presenter.MainHomePresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MainCategoryAdapter
import com.calritix.educate.mvp.ui.adapter.ViewPagerAdapter
import com.calritix.educate.mvp.widget.XCollapsingToolbarLayout
import com.calritix.educate.mvp.widget.decoration.GridItemDecoration
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity
import com.zaaach.citypicker.model.LocatedCity
import java.util.ArrayList

class MainHomeFragment : AppBaseFragment<MainHomePresenter, FragmentMainHomeBinding>(), MainHomeContract.Ui, XCollapsingToolbarLayout.OnScrimsListener {

    private var categoryAdapter: MainCategoryAdapter? = null

    // 定位对象
    private var localCity: LocatedCity? = null
    /**
     * Its indices drive both title-styling loops, and its two entries pair with the two pages
     * added to fragmentList in initView.
     */
    private val titles = arrayOf("推荐", "热门")

    /**
     * Filled in initView without clearing, so each initView call appends two more pages.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()

    /**
     * Nullable because the stored lists may be absent; openCityPicker reloads both and null-checks
     * them before use.
     */
    private var baseCityList: List<City>? = ArrayList()
    private var hotCityList: List<HotCity>? = ArrayList()

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun initView(view: View) {
        binding.tvHomeSearchHint.setOnClickListener {
            Router.jumpToSearchActivity(requireContext())
        }
        binding.ivHomeSettleIn.setOnClickListener {
            Router.jumpToCreateOrganization(requireContext())
        }
        hotCityList = SpAppConfigModel.getHotCityList()
        baseCityList = SpAppConfigModel.getBaseCityList()

        binding.tvHomeAddress.setOnClickListener {
            openCityPicker()
        }


        // Gives the toolbar room for the status bar height, so it can sit beneath a status bar
        // drawn over the content.
        ImmersionBar.setTitleBar(activity, binding.tbHomeToolbar);
        binding.collapsingToolBarLayout.setOnScrimsListener(this)

        binding.rvCategory.layoutManager = GridLayoutManager(context, 4)
        val gridItemDecoration = GridItemDecoration.Builder(context)
            .setHorizontalSpan(R.dimen.activity_horizontal_margin_6dp)
            .setVerticalSpan(R.dimen.activity_horizontal_margin_16dp)
            .setColorResource(R.color.white)
            .setShowLastLine(true)
            .build()
        binding.rvCategory.addItemDecoration(gridItemDecoration)
        categoryAdapter = MainCategoryAdapter(null)
        categoryAdapter?.setOnItemClickListener { adapter, view, position ->
            val respCategoryEntity = adapter.getItem(position) as RespCategoryEntity
            // An entry with id -1 opens category selection, and any other id opens the
            // organization list for that entity; an item that is not a RespCategoryEntity fails
            // the cast.
            when (respCategoryEntity.id) {
                -1 -> {
                    Router.jumpToSelectCategoryActivity(requireContext())
                }
                else -> Router.jumpToOrganizationListActivity(requireContext(), respCategoryEntity)
            }

        }
        binding.rvCategory.adapter = categoryAdapter

        fragmentList.add(OrganizationRecommendFragment.newInstance(OrganizationRecommendFragment.FRAGMENT_TAG_RECOMMEND))
        fragmentList.add(OrganizationRecommendFragment.newInstance(OrganizationRecommendFragment.FRAGMENT_TAG_HOT_SEARCH))
        // With this behavior only the visible page reaches the resumed state, and the other page
        // stays started.
        val viewPagerAdapter = ViewPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList)
        binding.homeViewPager.adapter = viewPagerAdapter
        binding.homeViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The selected title is bold at 19f and every other title is normal at 14f, so for
            // position 1 title 0 becomes 14f and title 1 becomes 19f.
            override fun onPageSelected(position: Int) {
                for (i in titles.indices) {
                    val titleView = binding.tabHomeLayout.getTitleView(i)
                    if (i == position) {
                        titleView.paint.isFakeBoldText = true
                        titleView.textSize = 19f
                    } else {
                        titleView.paint.isFakeBoldText = false
                        titleView.textSize = 14f
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        //绑定
        binding.tabHomeLayout.setViewPager(binding.homeViewPager, titles);
        // Styles the starting tab once, because onPageSelected does not fire for the initial page;
        // it runs after setViewPager, which creates the title views.
        for (i in titles.indices) {
            val titleView = binding.tabHomeLayout.getTitleView(i)
            if (i == binding.tabHomeLayout.currentTab) {
                titleView.paint.isFakeBoldText = true
                titleView.textSize = 19f
            } else {
                titleView.paint.isFakeBoldText = false
                titleView.textSize = 14f
            }
        }
        // Home data is requested here and again in every onResume.
        presenter.getHomeData()
    }

    private fun openCityPicker() {
        // With no located city yet, locating runs first; the picker opens once a city is located.
        if (localCity == null) {
            // If no location or geocoded address is found, the callback never runs and the picker
            // does not open.
            startLocation { openCityPicker() }
            return
        }
        // Read fresh on each open, so lists saved after initView are used.
        hotCityList = SpAppConfigModel.getHotCityList()
        baseCityList = SpAppConfigModel.getBaseCityList()
        // If either list is null or empty, the city list is requested instead and no picker is
        // shown on this call.
        if (null == hotCityList || hotCityList!!.isEmpty() || null == baseCityList || baseCityList!!.isEmpty()) {
            presenter.getCityList()
        } else {
            var baseCityDataList = presenter.filterCityDataListByLevel(baseCityList!!)
            // Sorting by pinyin is skipped when the filtered list holds zero or one city.
            if (baseCityDataList.size > 1) {
                baseCityDataList.sortBy { it.pinyin }
            }
            // The window fits system windows while the picker is up; onPick and onCancel each set
            // it back to false, while onLocate leaves it unchanged.
            statusBarConfig.fitsSystemWindows(true).init()
            CityPicker.from(activity)
                .enableAnimation(true)
                .setLocatedCity(localCity)
                .setHotCities(hotCityList)
                .setBaseCities(baseCityDataList)
                .setOnPickListener(object : OnPickListener {
                    override fun onPick(position: Int, data: City?) {
                        // A null pick saves nothing and clears the address text.
                        if (data != null) {
                            SpAppConfigModel.saveSelectedCity(data);
                        }
                        binding.tvHomeAddress.text = data?.name
                        statusBarConfig.fitsSystemWindows(false).init()
                    }

                    override fun onLocate() {
                        // Runs without a callback, so it updates localCity for the next open but
                        // does nothing to the picker already shown.
                        startLocation()
                    }

                    override fun onCancel() {
                        statusBarConfig.fitsSystemWindows(false).init()
                    }
                })
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.getHomeData()
        // The dark status bar font follows whether the scrim is shown, matching
        // isStatusBarDarkFont.
        statusBarConfig.statusBarDarkFont(binding.collapsingToolBarLayout.mScrimsShown).init();
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Each time the fragment is shown again it locates afresh and reapplies the font for
            // the current scrim state.
            startLocation()
            statusBarConfig.statusBarDarkFont(binding.collapsingToolBarLayout.mScrimsShown).init();
        }
    }

    override fun isStatusBarDarkFont(): Boolean {
        return binding.collapsingToolBarLayout.mScrimsShown;
    }


    override fun onScrimsStateChange(layout: XCollapsingToolbarLayout?, shown: Boolean) {
        // Shown scrim means dark font, a white toolbar and a grey search hint; no scrim means
        // light font, a transparent toolbar and a white hint.
        statusBarConfig.statusBarDarkFont(shown).init()
        if (shown) {
            binding.tbHomeToolbar.setBackgroundColor(ResourceUtil.getColor(context, R.color.white))
            binding.tvHomeSearchHint.setBackgroundColor(ResourceUtil.getColor(context, R.color.color_EAEAEA))
        } else {
            binding.tbHomeToolbar.setBackgroundColor(ResourceUtil.getColor(context, R.color.app_color_transparent))
            binding.tvHomeSearchHint.setBackgroundColor(ResourceUtil.getColor(context, R.color.white))
        }
        // The corner is reapplied after the background color in both branches.
        binding.tvHomeSearchHint.setCorner(15f);
    }

    override fun onUiShowCityPicker() {
        openCityPicker()
    }

    override fun onResultHomeData(respHomeDataEntity: RespHomeDataEntity) {
        binding.homeBanner.setBannerData(respHomeDataEntity.banner)
        binding.homeBanner.loadImage { banner, model, view, position ->
            val homeBannerEntity = model as HomeBannerEntity
            Glide.with(this).load(homeBannerEntity.xBannerUrl).into(view as ImageView);
            // Set inside the image loader, so the page-change duration is set again on every image
            // load.
            banner?.setPageChangeDuration(1000);
        }
        binding.homeBanner.setOnItemClickListener { banner, model, view, position ->
            val homeBannerEntity = model as HomeBannerEntity
            // Type "org" opens organization detail by orgId with an empty string, "h5" opens the
            // H5 page with the banner url and title, and any other type does nothing.
            when (homeBannerEntity.type) {
                "org" -> {
                    Router.jumpToOrganizationDetailActivity(requireContext(), homeBannerEntity.orgId, "")
                }
                "h5" -> {
                    Router.jumpH5Activity(requireContext(), homeBannerEntity.url, homeBannerEntity.bannerTitle)
                }
            }
        }
        // Replaces the category grid with the server list.
        categoryAdapter?.setList(respHomeDataEntity.categoryList);
    }

    /**
     * 定位：设备最近一次的位置，经系统地理编码得到所在城市
     */
    private fun startLocation(located: () -> Unit = {}) {
        XXPermissions.with(requireActivity())
            .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .request { _, _ ->
                val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Takes the last known location from the first enabled provider that has one; if
                // none has one, it returns early, leaving localCity unchanged and skipping the
                // callback.
                val location = manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) } ?: return@request
                // Coordinates are saved before geocoding, so they are kept even when no address is
                // found.
                SpAppConfigModel.saveLocation(location.latitude, location.longitude)
                // Asks for at most one address; an empty or null result also returns early.
                val address = Geocoder(requireContext()).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull() ?: return@request
                localCity = LocatedCity(address.locality)
                located()
            }
    }
}
