/*
 * Binds the item_organization row, exposing a preview image, a TagGroup and three text views
 * alongside the root ConstraintLayout. bind resolves the five children by ID in a fixed order and
 * leaves the labeled block at the first miss, so the code that follows can throw with that ID's
 * resource name. The inflate overloads create the view tree and pass its root to bind.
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
import androidx.viewbinding.ViewBinding;

import com.calritix.educate.R;

import me.gujun.android.taggroup.TagGroup;

public final class ItemOrganizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoPreview;

  /**
   * Looked up through R.id.tag_group. The layout must hold a TagGroup there, since the lookup
   * result is assigned to that type.
   */
  @NonNull
  public final TagGroup tagGroup;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvVideoName;

  private ItemOrganizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoPreview, @NonNull TagGroup tagGroup, @NonNull TextView tvAddress,
      @NonNull TextView tvDistance, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.ivVideoPreview = ivVideoPreview;
    this.tagGroup = tagGroup;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's root layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationBinding bind(@NonNull View rootView) {
    int id;
    // For example, with tag_group absent: ivVideoPreview is found, id becomes R.id.tag_group, the
    // lookup returns null and control jumps to the throw below.
    missingId: {
      id = R.id.iv_video_preview;
      ImageView ivVideoPreview = rootView.findViewById(id);
      if (ivVideoPreview == null) {
        break missingId;
      }

      id = R.id.tag_group;
      TagGroup tagGroup = rootView.findViewById(id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five children are confirmed.
      return new ItemOrganizationBinding((ConstraintLayout) rootView, ivVideoPreview, tagGroup,
          tvAddress, tvDistance, tvVideoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
