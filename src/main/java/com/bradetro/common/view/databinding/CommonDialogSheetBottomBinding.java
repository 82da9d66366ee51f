/*
 * Binds the common_dialog_sheet_bottom layout, whose LinearLayout root contains a nested
 * LinearLayout container and a cancel text view. inflate produces the tree and bind resolves both
 * children by id, so a binding only exists when both are present.
 */
package com.bradetro.common.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bradetro.common.view.R;

public final class CommonDialogSheetBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSheetBottom;

  @NonNull
  public final AppCompatTextView tvSheetCancel;

  private CommonDialogSheetBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSheetBottom, @NonNull AppCompatTextView tvSheetCancel) {
    this.rootView = rootView;
    this.layoutSheetBottom = layoutSheetBottom;
    this.tvSheetCancel = tvSheetCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogSheetBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogSheetBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here. The view is attached by addView only when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_sheet_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogSheetBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view.
    // With tvSheetCancel absent, for example, the error names tvSheetCancel.
    missingId: {
      id = R.id.layoutSheetBottom;
      LinearLayout layoutSheetBottom = rootView.findViewById(id);
      if (layoutSheetBottom == null) {
        break missingId;
      }

      id = R.id.tvSheetCancel;
      AppCompatTextView tvSheetCancel = rootView.findViewById(id);
      if (tvSheetCancel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout
      // throws ClassCastException here.
      return new CommonDialogSheetBottomBinding((LinearLayout) rootView, layoutSheetBottom,
          tvSheetCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
