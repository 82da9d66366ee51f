/*
 * Binds the item_coupon row layout, whose root is a CouponDisplayView that is also exposed as
 * displayView. bind casts the root first, then looks up the icon and four text views by id, and
 * the inflate overloads feed the freshly inflated row into bind. A binding is returned only when
 * all five lookups succeed.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradetro.frame.widget.CouponDisplayView;
import com.calritix.educate.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final CouponDisplayView rootView;

  /**
   * Same object as rootView, reachable under its own field name.
   */
  @NonNull
  public final CouponDisplayView displayView;

  @NonNull
  public final ImageView ivCouponIcon;

  @NonNull
  public final TextView tvCouponInTitle;

  @NonNull
  public final TextView tvCouponUse;

  /**
   * tvStatus and tvTime come from the ids tv_status and tv_time, which use underscores, unlike the
   * other ids in this row.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemCouponBinding(@NonNull CouponDisplayView rootView,
      @NonNull CouponDisplayView displayView, @NonNull ImageView ivCouponIcon,
      @NonNull TextView tvCouponInTitle, @NonNull TextView tvCouponUse, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.displayView = displayView;
    this.ivCouponIcon = ivCouponIcon;
    this.tvCouponInTitle = tvCouponInTitle;
    this.tvCouponUse = tvCouponUse;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CouponDisplayView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the row receives layout params from parent without being added; the row
    // is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root of the wrong class fails with
    // ClassCastException before any id lookup and never produces the missing-view message.
    CouponDisplayView displayView = (CouponDisplayView) rootView;

    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCouponIcon;
      ImageView ivCouponIcon = rootView.findViewById(id);
      if (ivCouponIcon == null) {
        break missingId;
      }

      id = R.id.tvCouponInTitle;
      TextView tvCouponInTitle = rootView.findViewById(id);
      if (tvCouponInTitle == null) {
        break missingId;
      }

      id = R.id.tvCouponUse;
      TextView tvCouponUse = rootView.findViewById(id);
      if (tvCouponUse == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts see the same object, so rootView and
      // displayView end up identical.
      return new ItemCouponBinding((CouponDisplayView) rootView, displayView, ivCouponIcon,
          tvCouponInTitle, tvCouponUse, tvStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
