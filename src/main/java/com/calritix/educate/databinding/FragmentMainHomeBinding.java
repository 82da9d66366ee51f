/*
 * Binds the home fragment layout, whose root is a CoordinatorLayout, and exposes ten views found
 * by id plus the root as typed fields. inflate builds the tree and passes it to bind. bind looks
 * up each child in a fixed order and constructs the binding only after every one is found. The
 * root is exposed twice, once through getRoot and once as refreshLayout, so both return the same
 * instance.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.androidx.XBanner;
import com.calritix.educate.R;
import com.calritix.educate.mvp.widget.XCollapsingToolbarLayout;
import com.calritix.educate.mvp.widget.view.NestedViewPager;

public final class FragmentMainHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as the app's own XCollapsingToolbarLayout, so the view under collapsing_tool_bar_layout
   * must be that class or the assignment from findViewById throws a ClassCastException.
   */
  @NonNull
  public final XCollapsingToolbarLayout collapsingToolBarLayout;

  @NonNull
  public final XBanner homeBanner;

  @NonNull
  public final NestedViewPager homeViewPager;

  @NonNull
  public final AppCompatImageView ivHomeSettleIn;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot refer to
   * one object.
   */
  @NonNull
  public final CoordinatorLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final SlidingTabLayout tabHomeLayout;

  @NonNull
  public final Toolbar tbHomeToolbar;

  @NonNull
  public final AppCompatTextView tvHomeAddress;

  @NonNull
  public final AppCompatTextView tvHomeSearchHint;

  private FragmentMainHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull XCollapsingToolbarLayout collapsingToolBarLayout, @NonNull XBanner homeBanner,
      @NonNull NestedViewPager homeViewPager, @NonNull AppCompatImageView ivHomeSettleIn,
      @NonNull CoordinatorLayout refreshLayout, @NonNull RecyclerView rvCategory,
      @NonNull SlidingTabLayout tabHomeLayout, @NonNull Toolbar tbHomeToolbar,
      @NonNull AppCompatTextView tvHomeAddress, @NonNull AppCompatTextView tvHomeSearchHint) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolBarLayout = collapsingToolBarLayout;
    this.homeBanner = homeBanner;
    this.homeViewPager = homeViewPager;
    this.ivHomeSettleIn = ivHomeSettleIn;
    this.refreshLayout = refreshLayout;
    this.rvCategory = rvCategory;
    this.tabHomeLayout = tabHomeLayout;
    this.tbHomeToolbar = tbHomeToolbar;
    this.tvHomeAddress = tvHomeAddress;
    this.tvHomeSearchHint = tvHomeSearchHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching happens separately, so bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Lookup order decides which id is reported. With home_banner and rv_category both missing,
    // the block exits at home_banner, and the message names only that id.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_tool_bar_layout;
      XCollapsingToolbarLayout collapsingToolBarLayout = rootView.findViewById(id);
      if (collapsingToolBarLayout == null) {
        break missingId;
      }

      id = R.id.home_banner;
      XBanner homeBanner = rootView.findViewById(id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.home_view_pager;
      NestedViewPager homeViewPager = rootView.findViewById(id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.iv_home_settle_in;
      AppCompatImageView ivHomeSettleIn = rootView.findViewById(id);
      if (ivHomeSettleIn == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id is recorded and no null check applies. id
      // still holds R.id.iv_home_settle_in, which is harmless because nothing breaks before the
      // next assignment. A root that is not a CoordinatorLayout fails here with a
      // ClassCastException before the remaining lookups run.
      CoordinatorLayout refreshLayout = (CoordinatorLayout) rootView;

      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tab_home_layout;
      SlidingTabLayout tabHomeLayout = rootView.findViewById(id);
      if (tabHomeLayout == null) {
        break missingId;
      }

      id = R.id.tb_home_toolbar;
      Toolbar tbHomeToolbar = rootView.findViewById(id);
      if (tbHomeToolbar == null) {
        break missingId;
      }

      id = R.id.tv_home_address;
      AppCompatTextView tvHomeAddress = rootView.findViewById(id);
      if (tvHomeAddress == null) {
        break missingId;
      }

      id = R.id.tv_home_search_hint;
      AppCompatTextView tvHomeSearchHint = rootView.findViewById(id);
      if (tvHomeSearchHint == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object already held in
      // refreshLayout.
      return new FragmentMainHomeBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolBarLayout, homeBanner, homeViewPager, ivHomeSettleIn, refreshLayout,
          rvCategory, tabHomeLayout, tbHomeToolbar, tvHomeAddress, tvHomeSearchHint);
    }
    // Reached only through break; getResourceName formats the recorded id, so the message names
    // the entry, for example one ending in id/tv_home_address, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
