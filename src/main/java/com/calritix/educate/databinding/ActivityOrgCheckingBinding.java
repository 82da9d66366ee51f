/*
 * Wraps the activity_org_checking layout in a binding whose only member is the ConstraintLayout
 * root, since no child views are exposed. Both inflate overloads end in bind, which rejects null
 * and casts the view.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calritix.educate.R;

public final class ActivityOrgCheckingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityOrgCheckingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching, when asked, happens in the next
    // step, so bind still sees the layout root.
    View root = inflater.inflate(R.layout.activity_org_checking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgCheckingBinding bind(@NonNull View rootView) {
    // No ID lookups happen here, so this null check is the only validation and its message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a ConstraintLayout root.
    return new ActivityOrgCheckingBinding((ConstraintLayout) rootView);
  }
}
