/*
 * Holds the root and the single tv_category_group_name TextView of the
 * item_selected_category_group layout. The inflate overloads create and optionally attach the
 * view, then bind checks for the TextView and either builds the holder or throws naming the
 * missing ID.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calritix.educate.R;

public final class ItemSelectedCategoryGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCategoryGroupName;

  private ItemSelectedCategoryGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCategoryGroupName) {
    this.rootView = rootView;
    this.tvCategoryGroupName = tvCategoryGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedCategoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedCategoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_category_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedCategoryGroupBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the label has one exit, so id can only hold R.id.tv_category_group_name
    // when the throw runs.
    missingId: {
      id = R.id.tv_category_group_name;
      TextView tvCategoryGroupName = rootView.findViewById(id);
      if (tvCategoryGroupName == null) {
        break missingId;
      }

      return new ItemSelectedCategoryGroupBinding((ConstraintLayout) rootView,
          tvCategoryGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
