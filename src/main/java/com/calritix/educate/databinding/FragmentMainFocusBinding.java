/*
 * Binds the focus fragment layout, giving typed access to its RecyclerView and Toolbar under a
 * LinearLayout root. inflate creates the tree and defers to bind, which looks up the list first
 * and the toolbar second. The first one missing aborts binding with a NullPointerException
 * carrying its resource name.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calritix.educate.R;

public final class FragmentMainFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewFocus;

  /**
   * Holds the androidx appcompat Toolbar, so the view with this id must be of that type or the
   * assignment from findViewById throws a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentMainFocusBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewFocus, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerViewFocus = recyclerViewFocus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFocusBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked before toolbar, so when both are absent only recyclerViewFocus appears in the
      // exception.
      id = R.id.recyclerViewFocus;
      RecyclerView recyclerViewFocus = rootView.findViewById(id);
      if (recyclerViewFocus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Both children were found, so the root cast is the last step that can fail.
      return new FragmentMainFocusBinding((LinearLayout) rootView, recyclerViewFocus, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
