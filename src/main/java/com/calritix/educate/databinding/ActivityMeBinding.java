/*
 * Binds the activity_me layout, rooted at a LinearLayout, to seven typed views, including
 * LabelView, LabelEditView and CircleImageView widgets from the com.bradetro.frame.widget package.
 * Either inflate overload ends in bind, which searches the tree for each required ID in turn and
 * stops at the first one that is absent, throwing with its resource name. When all seven are
 * found, bind returns a binding whose final fields keep those views.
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

import com.bradetro.frame.widget.CircleImageView;
import com.bradetro.frame.widget.label.LabelEditView;
import com.bradetro.frame.widget.label.LabelView;
import com.calritix.educate.R;

public final class ActivityMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelEditView editEmail;

  @NonNull
  public final CircleImageView ivMeHeader;

  @NonNull
  public final LabelView labelBirthday;

  @NonNull
  public final LabelView labelMeVip;

  @NonNull
  public final LabelView labelSex;

  @NonNull
  public final LinearLayout layoutMineItems;

  @NonNull
  public final TextView tvRequest;

  private ActivityMeBinding(@NonNull LinearLayout rootView, @NonNull LabelEditView editEmail,
      @NonNull CircleImageView ivMeHeader, @NonNull LabelView labelBirthday,
      @NonNull LabelView labelMeVip, @NonNull LabelView labelSex,
      @NonNull LinearLayout layoutMineItems, @NonNull TextView tvRequest) {
    this.rootView = rootView;
    this.editEmail = editEmail;
    this.ivMeHeader = ivMeHeader;
    this.labelBirthday = labelBirthday;
    this.labelMeVip = labelMeVip;
    this.labelSex = labelSex;
    this.layoutMineItems = layoutMineItems;
    this.tvRequest = tvRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root stays detached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root suitable layout params. The
    // explicit addView below then controls attaching.
    View root = inflater.inflate(R.layout.activity_me, parent, false);
    // Requesting attachment requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a break always reports the view checked last. With
      // editEmail present but ivMeHeader absent, for instance, the message names ivMeHeader.
      id = R.id.editEmail;
      LabelEditView editEmail = rootView.findViewById(R.id.editEmail);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.ivMeHeader;
      CircleImageView ivMeHeader = rootView.findViewById(R.id.ivMeHeader);
      if (ivMeHeader == null) {
        break missingId;
      }

      id = R.id.labelBirthday;
      LabelView labelBirthday = rootView.findViewById(R.id.labelBirthday);
      if (labelBirthday == null) {
        break missingId;
      }

      id = R.id.labelMeVip;
      LabelView labelMeVip = rootView.findViewById(R.id.labelMeVip);
      if (labelMeVip == null) {
        break missingId;
      }

      id = R.id.labelSex;
      LabelView labelSex = rootView.findViewById(R.id.labelSex);
      if (labelSex == null) {
        break missingId;
      }

      id = R.id.layoutMineItems;
      LinearLayout layoutMineItems = rootView.findViewById(R.id.layoutMineItems);
      if (layoutMineItems == null) {
        break missingId;
      }

      id = R.id.tvRequest;
      TextView tvRequest = rootView.findViewById(R.id.tvRequest);
      if (tvRequest == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityMeBinding((LinearLayout) rootView, editEmail, ivMeHeader, labelBirthday,
          labelMeVip, labelSex, layoutMineItems, tvRequest);
    }
    // Only a break reaches here, and id then names the first view in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
