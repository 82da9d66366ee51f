/*
 * Binds the activity_main layout, rooted at a ConstraintLayout, to a FrameLayout, a plain View and
 * a TabBottomBar. inflate turns the layout into a view tree and always passes it to bind. bind
 * checks the three IDs in order and builds the binding only if all are present; otherwise it
 * throws naming the first absent ID.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bradetro.frame.widget.tabbottom.TabBottomBar;
import com.calritix.educate.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutMainFragment;

  @NonNull
  public final View layoutMainLine;

  @NonNull
  public final TabBottomBar tabBottomMain;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutMainFragment, @NonNull View layoutMainLine,
      @NonNull TabBottomBar tabBottomMain) {
    this.rootView = rootView;
    this.layoutMainFragment = layoutMainFragment;
    this.layoutMainLine = layoutMainLine;
    this.tabBottomMain = tabBottomMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching waits for the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block above lets each null check skip straight to the exception, with id set
      // to the view that was not found.
      FrameLayout layoutMainFragment = rootView.findViewById(R.id.layoutMainFragment);
      if (layoutMainFragment == null) {
        id = R.id.layoutMainFragment;
        break missingId;
      }

      // Looked up as a plain View, so any view type carrying this ID passes the check; only null
      // triggers the error.
      View layoutMainLine = rootView.findViewById(R.id.layoutMainLine);
      if (layoutMainLine == null) {
        id = R.id.layoutMainLine;
        break missingId;
      }

      TabBottomBar tabBottomMain = rootView.findViewById(R.id.tabBottomMain);
      if (tabBottomMain == null) {
        id = R.id.tabBottomMain;
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // instead of the missing-ID message.
      return new ActivityMainBinding((ConstraintLayout) rootView, layoutMainFragment,
          layoutMainLine, tabBottomMain);
    }
    // The resource name identifies which of the three IDs was absent, for example the
    // layoutMainLine entry if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
