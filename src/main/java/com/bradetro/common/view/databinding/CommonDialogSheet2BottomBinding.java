/*
 * Binds the views of common_dialog_sheet2_bottom: a LinearLayout root with a close image and title
 * and subtitle texts. inflate creates the tree and bind collects the children, throwing with the
 * resource name of the first missing id.
 */
package com.bradetro.common.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradetro.common.view.R;

public final class CommonDialogSheet2BottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvSheetSubTitle;

  @NonNull
  public final TextView tvSheetTitle;

  private CommonDialogSheet2BottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutRoot,
      @NonNull TextView tvSheetSubTitle, @NonNull TextView tvSheetTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutRoot = layoutRoot;
    this.tvSheetSubTitle = tvSheetSubTitle;
    this.tvSheetTitle = tvSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogSheet2BottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogSheet2BottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value while still using parent for
    // layout params. addView then attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_sheet2_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogSheet2BottomBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the exception after a break reports exactly the view
    // that was absent.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // layoutRoot is not looked up; it is the root cast to LinearLayout. layoutRoot and getRoot()
      // therefore return the same object, and the cast fails with ClassCastException if the root
      // is some other type.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tvSheetSubTitle;
      TextView tvSheetSubTitle = rootView.findViewById(id);
      if (tvSheetSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSheetTitle;
      TextView tvSheetTitle = rootView.findViewById(id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      return new CommonDialogSheet2BottomBinding((LinearLayout) rootView, ivClose, layoutRoot,
          tvSheetSubTitle, tvSheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
