/*
 * Binds the activity_organization_detail layout: a CoordinatorLayout root holding an app bar, a
 * banner, a circular image, text and image views, a tag group and a RecyclerView, thirteen
 * children in all. Either inflate overload creates the tree and delegates to bind, which resolves
 * every child by ID in declaration order. It constructs the binding only after all thirteen are
 * found. The first absent ID stops the search and becomes the message of a NullPointerException,
 * so lookup order decides which view is reported when several are missing. Every child field is
 * final and public, so callers read views directly from the instance.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bradetro.frame.widget.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.androidx.XBanner;
import com.calritix.educate.R;

import me.gujun.android.taggroup.TagGroup;

public final class ActivityOrganizationDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final XBanner homeBanner;

  @NonNull
  public final CircleImageView ivFocusHeader;

  /**
   * Bound as a TextView: the lookup below assigns the ivFocusNice view to this type, so the layout
   * must declare a TextView or a subclass under that ID.
   */
  @NonNull
  public final TextView ivFocusNice;

  @NonNull
  public final ImageView ivOrgFocus;

  @NonNull
  public final ConstraintLayout layoutFocusItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TagGroup tagGroup;

  @NonNull
  public final TextView tvFocusAddress;

  @NonNull
  public final TextView tvFocusIntro;

  @NonNull
  public final TextView tvFocusTitle;

  @NonNull
  public final TextView tvOrgDetailCall;

  @NonNull
  public final TextView tvOrgMap;

  private ActivityOrganizationDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull XBanner homeBanner,
      @NonNull CircleImageView ivFocusHeader, @NonNull TextView ivFocusNice,
      @NonNull ImageView ivOrgFocus, @NonNull ConstraintLayout layoutFocusItem,
      @NonNull RecyclerView recyclerView, @NonNull TagGroup tagGroup,
      @NonNull TextView tvFocusAddress, @NonNull TextView tvFocusIntro,
      @NonNull TextView tvFocusTitle, @NonNull TextView tvOrgDetailCall,
      @NonNull TextView tvOrgMap) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.homeBanner = homeBanner;
    this.ivFocusHeader = ivFocusHeader;
    this.ivFocusNice = ivFocusNice;
    this.ivOrgFocus = ivOrgFocus;
    this.layoutFocusItem = layoutFocusItem;
    this.recyclerView = recyclerView;
    this.tagGroup = tagGroup;
    this.tvFocusAddress = tvFocusAddress;
    this.tvFocusIntro = tvFocusIntro;
    this.tvFocusTitle = tvFocusTitle;
    this.tvOrgDetailCall = tvOrgDetailCall;
    this.tvOrgMap = tvOrgMap;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach forced off so the returned View is the CoordinatorLayout root itself,
    // which bind then casts. Attaching, if asked, is a separate addView.
    View root = inflater.inflate(R.layout.activity_organization_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizationDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      // Example: if only tagGroup were missing, the seven lookups before it succeed, id holds
      // R.id.tagGroup at the break, and the five text views after it are never searched.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.home_banner;
      XBanner homeBanner = rootView.findViewById(id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.ivFocusHeader;
      CircleImageView ivFocusHeader = rootView.findViewById(id);
      if (ivFocusHeader == null) {
        break missingId;
      }

      id = R.id.ivFocusNice;
      // The lookup result is assigned to TextView, so a view of another class under this ID fails
      // with ClassCastException rather than the missing-view error.
      TextView ivFocusNice = rootView.findViewById(id);
      if (ivFocusNice == null) {
        break missingId;
      }

      id = R.id.ivOrgFocus;
      ImageView ivOrgFocus = rootView.findViewById(id);
      if (ivOrgFocus == null) {
        break missingId;
      }

      id = R.id.layoutFocusItem;
      ConstraintLayout layoutFocusItem = rootView.findViewById(id);
      if (layoutFocusItem == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tagGroup;
      TagGroup tagGroup = rootView.findViewById(id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tvFocusAddress;
      TextView tvFocusAddress = rootView.findViewById(id);
      if (tvFocusAddress == null) {
        break missingId;
      }

      id = R.id.tvFocusIntro;
      TextView tvFocusIntro = rootView.findViewById(id);
      if (tvFocusIntro == null) {
        break missingId;
      }

      id = R.id.tvFocusTitle;
      TextView tvFocusTitle = rootView.findViewById(id);
      if (tvFocusTitle == null) {
        break missingId;
      }

      id = R.id.tvOrgDetailCall;
      TextView tvOrgDetailCall = rootView.findViewById(id);
      if (tvOrgDetailCall == null) {
        break missingId;
      }

      id = R.id.tvOrgMap;
      TextView tvOrgMap = rootView.findViewById(id);
      if (tvOrgMap == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order. Several arguments are
      // TextViews of the same type, so a swap would compile and bind the wrong views.
      return new ActivityOrganizationDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          homeBanner, ivFocusHeader, ivFocusNice, ivOrgFocus, layoutFocusItem, recyclerView,
          tagGroup, tvFocusAddress, tvFocusIntro, tvFocusTitle, tvOrgDetailCall, tvOrgMap);
    }
    // Only the break path reaches this point, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
