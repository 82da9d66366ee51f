/*
 * Binds a layout that exposes no child views, only its root, so binding needs no id lookups.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calritix.educate.R;

public final class CommonViewDividerBinding implements ViewBinding {
  /**
   * Typed as a plain View, so any root type in the layout is accepted without a cast.
   */
  @NonNull
  private final View rootView;

  private CommonViewDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_view_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewDividerBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this explicit check is the only way bind can reject its
    // input: a null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonViewDividerBinding(rootView);
  }
}
