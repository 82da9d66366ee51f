/*
 * Holds typed references to the views of the item_home_focus layout so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by ID in a fixed order, then either builds the holder or
 * throws naming the first ID it could not find. Every field is final and set once in the private
 * constructor, so a holder stays tied to one inflated tree.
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

import me.gujun.android.taggroup.TagGroup;

public final class ItemHomeFocusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFocusHeader;

  @NonNull
  public final ImageView ivFocusNice;

  /**
   * Not found by ID: bind assigns the root itself here, so this field and rootView refer to the
   * same view.
   */
  @NonNull
  public final ConstraintLayout layoutFocusItem;

  @NonNull
  public final TagGroup tagGroup;

  @NonNull
  public final TextView tvFocusTitle;

  private ItemHomeFocusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFocusHeader,
      @NonNull ImageView ivFocusNice, @NonNull ConstraintLayout layoutFocusItem,
      @NonNull TagGroup tagGroup, @NonNull TextView tvFocusTitle) {
    this.rootView = rootView;
    this.ivFocusHeader = ivFocusHeader;
    this.ivFocusNice = ivFocusNice;
    this.layoutFocusItem = layoutFocusItem;
    this.tagGroup = tagGroup;
    this.tvFocusTitle = tvFocusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is left to the explicit
    // addView below, and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFocusBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and leaves id set to the view that was
    // missing. Reaching the return means all four children were found.
    missingId: {
      id = R.id.ivFocusHeader;
      ImageView ivFocusHeader = rootView.findViewById(id);
      if (ivFocusHeader == null) {
        break missingId;
      }

      id = R.id.ivFocusNice;
      ImageView ivFocusNice = rootView.findViewById(id);
      if (ivFocusNice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout layoutFocusItem = (ConstraintLayout) rootView;

      id = R.id.tagGroup;
      TagGroup tagGroup = rootView.findViewById(id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tvFocusTitle;
      TextView tvFocusTitle = rootView.findViewById(id);
      if (tvFocusTitle == null) {
        break missingId;
      }

      return new ItemHomeFocusBinding((ConstraintLayout) rootView, ivFocusHeader, ivFocusNice,
          layoutFocusItem, tagGroup, tvFocusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
