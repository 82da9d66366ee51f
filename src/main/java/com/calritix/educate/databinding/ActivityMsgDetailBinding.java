/*
 * Maps the activity_msg_detail layout onto typed fields: a ConstraintLayout root, one LinearLayout
 * and three TextViews. Callers inflate through either inflate overload or hand an existing tree to
 * bind. Both paths end in bind, which resolves the four children in field order and returns a
 * binding only if all are present. A missing child aborts with a NullPointerException naming it,
 * so a layout that lacks one of these IDs fails at bind time rather than later at use.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calritix.educate.R;

public final class ActivityMsgDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutMsgDetail;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTitle;

  private ActivityMsgDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutMsgDetail, @NonNull TextView tvMsgContent,
      @NonNull TextView tvMsgTime, @NonNull TextView tvMsgTitle) {
    this.rootView = rootView;
    this.layoutMsgDetail = layoutMsgDetail;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so inflate returns the layout root itself. When
    // attachToParent is set, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_msg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // Example: if tvMsgTime is absent, the first two lookups succeed, id is left at R.id.tvMsgTime
    // when the break fires, and tvMsgTitle is never searched.
    missingId: {
      id = R.id.layoutMsgDetail;
      LinearLayout layoutMsgDetail = rootView.findViewById(id);
      if (layoutMsgDetail == null) {
        break missingId;
      }

      id = R.id.tvMsgContent;
      TextView tvMsgContent = rootView.findViewById(id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tvMsgTime;
      TextView tvMsgTime = rootView.findViewById(id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tvMsgTitle;
      TextView tvMsgTitle = rootView.findViewById(id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMsgDetailBinding((ConstraintLayout) rootView, layoutMsgDetail,
          tvMsgContent, tvMsgTime, tvMsgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
