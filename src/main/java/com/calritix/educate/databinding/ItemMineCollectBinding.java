/*
 * Wraps the item_mine_collect row. inflate creates it, and bind finds its icon and three text
 * views by ID and returns them with the root in a holder of final fields. bind stops at the first
 * ID that findViewById does not resolve and throws naming it. layoutCollectItem is not looked up;
 * it is the root view itself, cast to ConstraintLayout.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calritix.educate.R;

public final class ItemMineCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollectIcon;

  @NonNull
  public final ConstraintLayout layoutCollectItem;

  @NonNull
  public final TextView tvCollectNice;

  @NonNull
  public final TextView tvCollectTitle;

  @NonNull
  public final TextView tvVideoTime;

  private ItemMineCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollectIcon, @NonNull ConstraintLayout layoutCollectItem,
      @NonNull TextView tvCollectNice, @NonNull TextView tvCollectTitle,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivCollectIcon = ivCollectIcon;
    this.layoutCollectItem = layoutCollectItem;
    this.tvCollectNice = tvCollectNice;
    this.tvCollectTitle = tvCollectTitle;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_collect, parent, false);
    // When true, the parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCollectIcon;
      ImageView ivCollectIcon = rootView.findViewById(id);
      if (ivCollectIcon == null) {
        break missingId;
      }

      // layoutCollectItem and rootView end up as the same object, so changes made through either
      // field affect one view.
      ConstraintLayout layoutCollectItem = (ConstraintLayout) rootView;

      id = R.id.tvCollectNice;
      TextView tvCollectNice = rootView.findViewById(id);
      if (tvCollectNice == null) {
        break missingId;
      }

      id = R.id.tvCollectTitle;
      TextView tvCollectTitle = rootView.findViewById(id);
      if (tvCollectTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      return new ItemMineCollectBinding((ConstraintLayout) rootView, ivCollectIcon,
          layoutCollectItem, tvCollectNice, tvCollectTitle, tvVideoTime);
    }
    // id holds the last ID tried. For example, it is tv_video_time if the first three children
    // were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
