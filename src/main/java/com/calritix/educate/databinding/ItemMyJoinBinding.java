/*
 * Gives typed access to the item_my_join row: an icon, four text views and the root container,
 * exposed as displayView. The inflate overloads build the tree and call bind. bind casts the root
 * first, then looks up five children by ID and throws with the resource name of the first missing
 * ID. A returned instance holds final references, all into the same tree.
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

public final class ItemMyJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. It is the root cast in bind, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout displayView;

  @NonNull
  public final ImageView ivCouponIcon;

  @NonNull
  public final TextView tvCouponSubTitle;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvJoinStatus;

  @NonNull
  public final TextView tvSubTitle;

  private ItemMyJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout displayView, @NonNull ImageView ivCouponIcon,
      @NonNull TextView tvCouponSubTitle, @NonNull TextView tvCouponTitle,
      @NonNull TextView tvJoinStatus, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.displayView = displayView;
    this.ivCouponIcon = ivCouponIcon;
    this.tvCouponSubTitle = tvCouponSubTitle;
    this.tvCouponTitle = tvCouponTitle;
    this.tvJoinStatus = tvJoinStatus;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the row, so the returned view is always the row root; the
    // addView below handles attachment.
    View root = inflater.inflate(R.layout.item_my_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyJoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the lookups below, this cast runs before any ID check, so a root that is not a
      // ConstraintLayout throws ClassCastException even when children are also missing.
      ConstraintLayout displayView = (ConstraintLayout) rootView;

      id = R.id.ivCouponIcon;
      ImageView ivCouponIcon = rootView.findViewById(id);
      if (ivCouponIcon == null) {
        break missingId;
      }

      id = R.id.tvCouponSubTitle;
      TextView tvCouponSubTitle = rootView.findViewById(id);
      if (tvCouponSubTitle == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvJoinStatus;
      TextView tvJoinStatus = rootView.findViewById(id);
      if (tvJoinStatus == null) {
        break missingId;
      }

      // Last lookup. If it fails, id still equals R.id.tvSubTitle when the code after the block
      // runs.
      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new ItemMyJoinBinding((ConstraintLayout) rootView, displayView, ivCouponIcon,
          tvCouponSubTitle, tvCouponTitle, tvJoinStatus, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
