/*
 * Binds the item_coupon_title layout: a LinearLayout root holding one TextView with id
 * tvCouponTitle. inflate produces the tree detached, attaches it only on request and passes it to
 * bind, which returns a binding or throws naming the missing id.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calritix.educate.R;

public final class ItemCouponTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCouponTitle;

  private ItemCouponTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCouponTitle) {
    this.rootView = rootView;
    this.tvCouponTitle = tvCouponTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind expects,
    // rather than parent.
    View root = inflater.inflate(R.layout.item_coupon_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      return new ItemCouponTitleBinding((LinearLayout) rootView, tvCouponTitle);
    }
    // Runs only after the single lookup failed; id then holds R.id.tvCouponTitle, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
