/*
 * View binding for the widget_blank layout. inflate loads the layout and passes its root to bind,
 * which resolves the image, the retry button and the tip text by id. It wraps them with the root,
 * which must be a ConstraintLayout.
 */
package com.bradetro.frame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bradetro.frame.R;

public final class WidgetBlankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBlank;

  @NonNull
  public final Button tvBlankRetry;

  @NonNull
  public final TextView tvBlankTip;

  private WidgetBlankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBlank,
      @NonNull Button tvBlankRetry, @NonNull TextView tvBlankTip) {
    this.rootView = rootView;
    this.ivBlank = ivBlank;
    this.tvBlankRetry = tvBlankRetry;
    this.tvBlankTip = tvBlankTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; the later addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order ivBlank, tvBlankRetry, tvBlankTip, and id is updated before each
    // one, so the first null result stops the search and its resource name goes into the
    // NullPointerException message.
    missingId: {
      id = R.id.ivBlank;
      ImageView ivBlank = rootView.findViewById(id);
      if (ivBlank == null) {
        break missingId;
      }

      id = R.id.tvBlankRetry;
      Button tvBlankRetry = rootView.findViewById(id);
      if (tvBlankRetry == null) {
        break missingId;
      }

      id = R.id.tvBlankTip;
      TextView tvBlankTip = rootView.findViewById(id);
      if (tvBlankTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout, even
      // when all three children were found.
      return new WidgetBlankBinding((ConstraintLayout) rootView, ivBlank, tvBlankRetry, tvBlankTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
