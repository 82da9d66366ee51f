/*
 * Binds the item_home_category row: a ConstraintLayout root with an AppCompatImageView under
 * iv_category_icon and an AppCompatTextView under tv_category_name. The inflate overloads inflate
 * the row detached, attach it only when asked, and pass the root to bind, which checks both ids
 * before building the binding.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calritix.educate.R;

public final class ItemHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view found under each id must be an instance of these AppCompat classes, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivCategoryIcon;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  private ItemHomeCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCategoryIcon, @NonNull AppCompatTextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCategoryIcon = ivCategoryIcon;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_category_icon;
      AppCompatImageView ivCategoryIcon = rootView.findViewById(id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      // Reached only after the icon was found; if the name view is missing, id holds
      // R.id.tv_category_name for the error below.
      id = R.id.tv_category_name;
      AppCompatTextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout fails only after both
      // children were found.
      return new ItemHomeCategoryBinding((ConstraintLayout) rootView, ivCategoryIcon,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
