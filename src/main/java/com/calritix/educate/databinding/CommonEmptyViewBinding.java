/*
 * Binds the shared empty-state layout, giving typed access to its single tip TextView. Both
 * inflate overloads end in bind, which fails with a NullPointerException naming tv_emtpy_tips if
 * that view is absent.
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

public final class CommonEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.tv_emtpy_tips; a layout without that id cannot be bound.
   */
  @NonNull
  public final TextView tvEmtpyTips;

  private CommonEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEmtpyTips) {
    this.rootView = rootView;
    this.tvEmtpyTips = tvEmtpyTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_empty_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, the inflated root is added as the parent's last child, so parent
      // must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_emtpy_tips;
      TextView tvEmtpyTips = rootView.findViewById(id);
      if (tvEmtpyTips == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast then needs the root to be a
      // ConstraintLayout.
      return new CommonEmptyViewBinding((ConstraintLayout) rootView, tvEmtpyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
