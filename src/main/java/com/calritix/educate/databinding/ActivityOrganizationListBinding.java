/*
 * Binds the activity_organization_list layout to a ConstraintLayout root and a single
 * RecyclerView, rvOrganizationList. inflate creates the tree and passes it to bind. bind may also
 * be called on a view inflated elsewhere, and it either returns a complete binding or throws,
 * never returning a partial one.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calritix.educate.R;

public final class ActivityOrganizationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOrganizationList;

  private ActivityOrganizationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOrganizationList) {
    this.rootView = rootView;
    this.rvOrganizationList = rvOrganizationList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. Attaching stays a separate step, so bind always
    // gets the layout root.
    View root = inflater.inflate(R.layout.activity_organization_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizationListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.rv_organization_list;
      RecyclerView rvOrganizationList = rootView.findViewById(id);
      if (rvOrganizationList == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the list itself is checked only for presence
      // and for its RecyclerView type.
      return new ActivityOrganizationListBinding((ConstraintLayout) rootView, rvOrganizationList);
    }
    // id still holds R.id.rv_organization_list, the only ID this method can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
