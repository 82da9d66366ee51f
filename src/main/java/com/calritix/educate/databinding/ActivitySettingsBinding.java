/*
 * Wraps the settings screen layout so callers get its eight child views as typed fields instead of
 * repeated lookups. The inflate overloads build the view tree from the layout resource and hand it
 * to bind. bind resolves every required child by id and constructs the binding only when all of
 * them are found; otherwise it throws, naming the first missing id. The root is kept private and
 * returned by getRoot as a LinearLayout.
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

import com.bradetro.frame.widget.label.LabelView;
import com.calritix.educate.R;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null once a binding exists.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView labelAboutUs;

  @NonNull
  public final LabelView labelSetCache;

  @NonNull
  public final LabelView labelSetsAccount;

  @NonNull
  public final LinearLayout layoutMineItems;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final LabelView tvSetPrivacy;

  @NonNull
  public final LabelView tvSetUser;

  @NonNull
  public final TextView tvSetsQuite;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LabelView labelAboutUs, @NonNull LabelView labelSetCache,
      @NonNull LabelView labelSetsAccount, @NonNull LinearLayout layoutMineItems,
      @NonNull TextView tvAppVersion, @NonNull LabelView tvSetPrivacy, @NonNull LabelView tvSetUser,
      @NonNull TextView tvSetsQuite) {
    this.rootView = rootView;
    this.labelAboutUs = labelAboutUs;
    this.labelSetCache = labelSetCache;
    this.labelSetsAccount = labelSetsAccount;
    this.layoutMineItems = layoutMineItems;
    this.tvAppVersion = tvAppVersion;
    this.tvSetPrivacy = tvSetPrivacy;
    this.tvSetUser = tvSetUser;
    this.tvSetsQuite = tvSetsQuite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent while still returning the inflated root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in order and stop at the first null. For example, if labelSetCache is absent, id
    // still holds R.id.labelSetCache when the block is left, and only that id is reported even if
    // later views are also missing.
    missingId: {
      id = R.id.labelAboutUs;
      LabelView labelAboutUs = rootView.findViewById(id);
      if (labelAboutUs == null) {
        break missingId;
      }

      id = R.id.labelSetCache;
      LabelView labelSetCache = rootView.findViewById(id);
      if (labelSetCache == null) {
        break missingId;
      }

      id = R.id.labelSetsAccount;
      LabelView labelSetsAccount = rootView.findViewById(id);
      if (labelSetsAccount == null) {
        break missingId;
      }

      id = R.id.layoutMineItems;
      LinearLayout layoutMineItems = rootView.findViewById(id);
      if (layoutMineItems == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_set_privacy;
      LabelView tvSetPrivacy = rootView.findViewById(id);
      if (tvSetPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_set_user;
      LabelView tvSetUser = rootView.findViewById(id);
      if (tvSetUser == null) {
        break missingId;
      }

      id = R.id.tvSetsQuite;
      TextView tvSetsQuite = rootView.findViewById(id);
      if (tvSetsQuite == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivitySettingsBinding((LinearLayout) rootView, labelAboutUs, labelSetCache,
          labelSetsAccount, layoutMineItems, tvAppVersion, tvSetPrivacy, tvSetUser, tvSetsQuite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
