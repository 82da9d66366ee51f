/*
 * Binds the activity_select_category layout: a ConstraintLayout root, two RecyclerViews and a
 * Guideline. Either inflate overload creates the tree and delegates to bind, which resolves the
 * three children in order and returns a binding only when all exist. Because both lists share one
 * type, the constructor call is where they could be swapped without a compile error.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calritix.educate.R;

public final class ActivitySelectCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryPrimaryView;

  @NonNull
  public final RecyclerView categorySecondView;

  @NonNull
  public final Guideline guideline;

  private ActivitySelectCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryPrimaryView, @NonNull RecyclerView categorySecondView,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.categoryPrimaryView = categoryPrimaryView;
    this.categorySecondView = categorySecondView;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The optional addView below attaches the root, so the
    // value passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCategoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      // Example: if category_second_view is absent, the primary list is found, id moves to
      // R.id.category_second_view, the break fires, and the Guideline is never looked up.
      id = R.id.category_primary_view;
      RecyclerView categoryPrimaryView = rootView.findViewById(id);
      if (categoryPrimaryView == null) {
        break missingId;
      }

      id = R.id.category_second_view;
      RecyclerView categorySecondView = rootView.findViewById(id);
      if (categorySecondView == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guideline is a ConstraintLayout helper view, so it is found by findViewById like any other
      // child and must carry this ID in the layout.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // categoryPrimaryView and categorySecondView are both RecyclerViews, so their positions here
      // must match the constructor's parameters.
      return new ActivitySelectCategoryBinding((ConstraintLayout) rootView, categoryPrimaryView,
          categorySecondView, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
