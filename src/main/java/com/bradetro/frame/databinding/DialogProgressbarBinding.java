/*
 * View binding for the dialog_progressbar layout. inflate loads the layout and hands its root to
 * bind, which looks up the progress bar and the text view by id and wraps them together with the
 * root. The root view also serves as progressBarLayout, so the layout's root must be a
 * LinearLayout.
 */
package com.bradetro.frame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.bradetro.frame.R;

public final class DialogProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar imgProgress;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final AppCompatTextView tvProgress;

  private DialogProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar imgProgress, @NonNull LinearLayout progressBarLayout,
      @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.imgProgress = imgProgress;
    this.progressBarLayout = progressBarLayout;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the layout_ attributes on the XML root into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while keeping the
    // add explicit; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id looked up, so when a lookup returns null the break leaves the
    // block and the thrown message names exactly that missing view.
    missingId: {
      id = R.id.imgProgress;
      ContentLoadingProgressBar imgProgress = rootView.findViewById(id);
      if (imgProgress == null) {
        break missingId;
      }

      LinearLayout progressBarLayout = (LinearLayout) rootView;

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new DialogProgressbarBinding((LinearLayout) rootView, imgProgress, progressBarLayout,
          tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
