/*
 * Collects the views of the item_msg row into an object of final fields: a circular header image,
 * three text views and the root container. bind looks up four children by ID in order and returns
 * a new instance only if all are found; otherwise it throws naming the first missing one. The
 * inflate overloads only create the tree and forward it to bind.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bradetro.frame.widget.CircleImageView;
import com.calritix.educate.R;

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view with ID ivFocusNice in item_msg must be a TextView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivFocusNice;

  @NonNull
  public final CircleImageView ivMsgHeader;

  @NonNull
  public final ConstraintLayout layoutMsgItem;

  @NonNull
  public final TextView tvFocusTitle;

  @NonNull
  public final TextView tvMsgSubTitle;

  private ItemMsgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivFocusNice,
      @NonNull CircleImageView ivMsgHeader, @NonNull ConstraintLayout layoutMsgItem,
      @NonNull TextView tvFocusTitle, @NonNull TextView tvMsgSubTitle) {
    this.rootView = rootView;
    this.ivFocusNice = ivFocusNice;
    this.ivMsgHeader = ivMsgHeader;
    this.layoutMsgItem = layoutMsgItem;
    this.tvFocusTitle = tvFocusTitle;
    this.tvMsgSubTitle = tvMsgSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's LayoutParams type apply to the
    // row's root without adding the row yet.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivFocusNice;
      TextView ivFocusNice = rootView.findViewById(id);
      if (ivFocusNice == null) {
        break missingId;
      }

      id = R.id.ivMsgHeader;
      CircleImageView ivMsgHeader = rootView.findViewById(id);
      if (ivMsgHeader == null) {
        break missingId;
      }

      // The message row container is the root itself; no ID is checked for it.
      ConstraintLayout layoutMsgItem = (ConstraintLayout) rootView;

      id = R.id.tvFocusTitle;
      TextView tvFocusTitle = rootView.findViewById(id);
      if (tvFocusTitle == null) {
        break missingId;
      }

      id = R.id.tvMsgSubTitle;
      TextView tvMsgSubTitle = rootView.findViewById(id);
      if (tvMsgSubTitle == null) {
        break missingId;
      }

      return new ItemMsgBinding((ConstraintLayout) rootView, ivFocusNice, ivMsgHeader,
          layoutMsgItem, tvFocusTitle, tvMsgSubTitle);
    }
    // Only reached after a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
