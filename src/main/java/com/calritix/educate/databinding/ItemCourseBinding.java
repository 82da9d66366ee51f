/*
 * Binds the item_course row, whose ConstraintLayout root is also exposed as layoutCollectItem
 * alongside an icon and two text views. bind looks up the children in order, the inflate overloads
 * pass a freshly inflated row into it, and a binding comes back only when all three id lookups
 * succeed.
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

public final class ItemCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollectIcon;

  /**
   * Same object as rootView. It is not found by id, so it can never be the view named in a
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout layoutCollectItem;

  @NonNull
  public final TextView tvCollectSubTitle;

  @NonNull
  public final TextView tvCollectTitle;

  private ItemCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCollectIcon,
      @NonNull ConstraintLayout layoutCollectItem, @NonNull TextView tvCollectSubTitle,
      @NonNull TextView tvCollectTitle) {
    this.rootView = rootView;
    this.ivCollectIcon = ivCollectIcon;
    this.layoutCollectItem = layoutCollectItem;
    this.tvCollectSubTitle = tvCollectSubTitle;
    this.tvCollectTitle = tvCollectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCollectIcon;
      ImageView ivCollectIcon = rootView.findViewById(id);
      if (ivCollectIcon == null) {
        break missingId;
      }

      // No id is assigned for this step because the root is cast rather than looked up. A root of
      // another class throws ClassCastException here, after the icon lookup has already succeeded.
      ConstraintLayout layoutCollectItem = (ConstraintLayout) rootView;

      id = R.id.tvCollectSubTitle;
      TextView tvCollectSubTitle = rootView.findViewById(id);
      if (tvCollectSubTitle == null) {
        break missingId;
      }

      // Lookups run in the order icon, subtitle, title, so when several are missing the message
      // names the earliest; for example, with both text views absent it reports tvCollectSubTitle.
      id = R.id.tvCollectTitle;
      TextView tvCollectTitle = rootView.findViewById(id);
      if (tvCollectTitle == null) {
        break missingId;
      }

      return new ItemCourseBinding((ConstraintLayout) rootView, ivCollectIcon, layoutCollectItem,
          tvCollectSubTitle, tvCollectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
