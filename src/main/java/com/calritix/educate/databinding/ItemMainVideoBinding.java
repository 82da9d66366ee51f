/*
 * Binds the item_main_video row layout, gathering its video player, guideline, images and text
 * views into one object of final fields. Either inflate overload builds the tree and delegates to
 * bind. bind checks nine child IDs one after another and stops at the first one that findViewById
 * cannot resolve, throwing with that ID's resource name. Only when all nine are present does it
 * cast the root to ConstraintLayout and call the private constructor, so every public field of a
 * returned instance is non-null.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.bradetro.frame.widget.CircleImageView;
import com.calritix.educate.R;
import com.calritix.educate.mvp.widget.view.CustomGsyVideo;

public final class ItemMainVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomGsyVideo gsyVideo;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivAddFocus;

  @NonNull
  public final CircleImageView ivUserLogo;

  @NonNull
  public final ImageView ivVideoShare;

  @NonNull
  public final ImageView ivVipStatus;

  @NonNull
  public final AppCompatTextView tvVideoContent;

  @NonNull
  public final TextView tvVideoLike;

  @NonNull
  public final AppCompatTextView tvVideoName;

  private ItemMainVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomGsyVideo gsyVideo, @NonNull Guideline guideline,
      @NonNull ImageView ivAddFocus, @NonNull CircleImageView ivUserLogo,
      @NonNull ImageView ivVideoShare, @NonNull ImageView ivVipStatus,
      @NonNull AppCompatTextView tvVideoContent, @NonNull TextView tvVideoLike,
      @NonNull AppCompatTextView tvVideoName) {
    this.rootView = rootView;
    this.gsyVideo = gsyVideo;
    this.guideline = guideline;
    this.ivAddFocus = ivAddFocus;
    this.ivUserLogo = ivUserLogo;
    this.ivVideoShare = ivVideoShare;
    this.ivVipStatus = ivVipStatus;
    this.tvVideoContent = tvVideoContent;
    this.tvVideoLike = tvVideoLike;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for when no parent is at hand: the result is detached, and its root layout
    // attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflation returns the row's own root rather than the
    // parent. Attaching, if requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if iv_user_logo were absent, gsy_video, guideline
    // and iv_add_focus would already be found, id would hold iv_user_logo, and the break would
    // skip the remaining five checks.
    missingId: {
      id = R.id.gsy_video;
      CustomGsyVideo gsyVideo = rootView.findViewById(id);
      if (gsyVideo == null) {
        break missingId;
      }

      // The Guideline is a view in the tree as well, so it must be present like any other child or
      // bind throws.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_add_focus;
      ImageView ivAddFocus = rootView.findViewById(id);
      if (ivAddFocus == null) {
        break missingId;
      }

      id = R.id.iv_user_logo;
      CircleImageView ivUserLogo = rootView.findViewById(id);
      if (ivUserLogo == null) {
        break missingId;
      }

      id = R.id.iv_video_share;
      ImageView ivVideoShare = rootView.findViewById(id);
      if (ivVideoShare == null) {
        break missingId;
      }

      id = R.id.iv_vip_status;
      ImageView ivVipStatus = rootView.findViewById(id);
      if (ivVipStatus == null) {
        break missingId;
      }

      id = R.id.tv_video_content;
      AppCompatTextView tvVideoContent = rootView.findViewById(id);
      if (tvVideoContent == null) {
        break missingId;
      }

      id = R.id.tv_video_like;
      TextView tvVideoLike = rootView.findViewById(id);
      if (tvVideoLike == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      AppCompatTextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a missing child is reported before a
      // wrong root type would be.
      return new ItemMainVideoBinding((ConstraintLayout) rootView, gsyVideo, guideline,
          ivAddFocus, ivUserLogo, ivVideoShare, ivVipStatus, tvVideoContent, tvVideoLike,
          tvVideoName);
    }
    // Reached only through a break. getResourceName turns the int still held in id into its name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
