/*
 * Holds typed references to the views of the fragment_main_mine layout, so callers can reach each
 * widget without their own findViewById calls. Callers create an instance through either inflate
 * overload, which inflates the layout and hands the root to bind, or they call bind directly on a
 * view tree already inflated from that layout. bind looks up every required child by id in a fixed
 * order and stops at the first one that is absent. A returned binding therefore always has all
 * twenty-four child fields set, and the final fields tie it to one view tree for its lifetime.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bradetro.frame.widget.CircleImageView;
import com.bradetro.frame.widget.label.LabelView;
import com.calritix.educate.R;

public final class FragmentMainMineBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the passed view to LinearLayout, so the layout's root
   * element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMineCheck;

  @NonNull
  public final CircleImageView ivMineHeader;

  @NonNull
  public final ImageView ivMineMore;

  @NonNull
  public final LabelView labelJoin;

  @NonNull
  public final LabelView labelMineCollect;

  @NonNull
  public final LabelView labelMineMsg;

  @NonNull
  public final LabelView labelMineOrgManager;

  @NonNull
  public final LabelView labelMineSets;

  @NonNull
  public final LabelView labelMineTel;

  @NonNull
  public final LabelView labelMineTime;

  @NonNull
  public final LabelView labelMineVideo;

  @NonNull
  public final LinearLayout layoutMineFocus;

  @NonNull
  public final ConstraintLayout layoutMineInfo;

  @NonNull
  public final LinearLayout layoutMineItems;

  /**
   * lineJoin and lineOrgManager are typed as plain View, so only generic View operations are
   * available on them without a cast.
   */
  @NonNull
  public final View lineJoin;

  @NonNull
  public final View lineOrgManager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMeFans;

  @NonNull
  public final TextView tvMeFocus;

  @NonNull
  public final TextView tvMeNice;

  @NonNull
  public final TextView tvMeSubTitle;

  @NonNull
  public final TextView tvMeTel;

  @NonNull
  public final TextView tvMineCoupon;

  /**
   * Filled from the id tv_user_name, unlike most fields here, whose names match their ids;
   * renaming that id in the layout means changing the lookup in bind.
   */
  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order at the return in bind.
   */
  private FragmentMainMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMineCheck,
      @NonNull CircleImageView ivMineHeader, @NonNull ImageView ivMineMore,
      @NonNull LabelView labelJoin, @NonNull LabelView labelMineCollect,
      @NonNull LabelView labelMineMsg, @NonNull LabelView labelMineOrgManager,
      @NonNull LabelView labelMineSets, @NonNull LabelView labelMineTel,
      @NonNull LabelView labelMineTime, @NonNull LabelView labelMineVideo,
      @NonNull LinearLayout layoutMineFocus, @NonNull ConstraintLayout layoutMineInfo,
      @NonNull LinearLayout layoutMineItems, @NonNull View lineJoin, @NonNull View lineOrgManager,
      @NonNull Toolbar toolbar, @NonNull TextView tvMeFans, @NonNull TextView tvMeFocus,
      @NonNull TextView tvMeNice, @NonNull TextView tvMeSubTitle, @NonNull TextView tvMeTel,
      @NonNull TextView tvMineCoupon, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivMineCheck = ivMineCheck;
    this.ivMineHeader = ivMineHeader;
    this.ivMineMore = ivMineMore;
    this.labelJoin = labelJoin;
    this.labelMineCollect = labelMineCollect;
    this.labelMineMsg = labelMineMsg;
    this.labelMineOrgManager = labelMineOrgManager;
    this.labelMineSets = labelMineSets;
    this.labelMineTel = labelMineTel;
    this.labelMineTime = labelMineTime;
    this.labelMineVideo = labelMineVideo;
    this.layoutMineFocus = layoutMineFocus;
    this.layoutMineInfo = layoutMineInfo;
    this.layoutMineItems = layoutMineItems;
    this.lineJoin = lineJoin;
    this.lineOrgManager = lineOrgManager;
    this.toolbar = toolbar;
    this.tvMeFans = tvMeFans;
    this.tvMeFocus = tvMeFocus;
    this.tvMeNice = tvMeNice;
    this.tvMeSubTitle = tvMeSubTitle;
    this.tvMeTel = tvMeTel;
    this.tvMineCoupon = tvMineCoupon;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; use the three-argument overload when a parent is known.
   */
  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is then
   * called directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root.
    // Attachment is always false here and is done by hand afterwards, so bind receives the
    // layout's own root rather than the parent the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The generic findViewById result is cast on assignment to each field type, so a view with the
   * right id but an incompatible class throws ClassCastException rather than being reported
   * missing.
   */
  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below; the only
    // normal exit is the return at its end. For example, if ivMineMore is absent, id still holds
    // R.id.ivMineMore when the break runs, and the remaining twenty-one lookups are skipped.
    missingId: {
      id = R.id.ivMineCheck;
      ImageView ivMineCheck = rootView.findViewById(id);
      if (ivMineCheck == null) {
        break missingId;
      }

      id = R.id.ivMineHeader;
      CircleImageView ivMineHeader = rootView.findViewById(id);
      if (ivMineHeader == null) {
        break missingId;
      }

      id = R.id.ivMineMore;
      ImageView ivMineMore = rootView.findViewById(id);
      if (ivMineMore == null) {
        break missingId;
      }

      id = R.id.labelJoin;
      LabelView labelJoin = rootView.findViewById(id);
      if (labelJoin == null) {
        break missingId;
      }

      id = R.id.labelMineCollect;
      LabelView labelMineCollect = rootView.findViewById(id);
      if (labelMineCollect == null) {
        break missingId;
      }

      id = R.id.labelMineMsg;
      LabelView labelMineMsg = rootView.findViewById(id);
      if (labelMineMsg == null) {
        break missingId;
      }

      id = R.id.labelMineOrgManager;
      LabelView labelMineOrgManager = rootView.findViewById(id);
      if (labelMineOrgManager == null) {
        break missingId;
      }

      id = R.id.labelMineSets;
      LabelView labelMineSets = rootView.findViewById(id);
      if (labelMineSets == null) {
        break missingId;
      }

      id = R.id.labelMineTel;
      LabelView labelMineTel = rootView.findViewById(id);
      if (labelMineTel == null) {
        break missingId;
      }

      id = R.id.labelMineTime;
      LabelView labelMineTime = rootView.findViewById(id);
      if (labelMineTime == null) {
        break missingId;
      }

      id = R.id.labelMineVideo;
      LabelView labelMineVideo = rootView.findViewById(id);
      if (labelMineVideo == null) {
        break missingId;
      }

      id = R.id.layoutMineFocus;
      LinearLayout layoutMineFocus = rootView.findViewById(id);
      if (layoutMineFocus == null) {
        break missingId;
      }

      id = R.id.layoutMineInfo;
      ConstraintLayout layoutMineInfo = rootView.findViewById(id);
      if (layoutMineInfo == null) {
        break missingId;
      }

      id = R.id.layoutMineItems;
      LinearLayout layoutMineItems = rootView.findViewById(id);
      if (layoutMineItems == null) {
        break missingId;
      }

      id = R.id.lineJoin;
      View lineJoin = rootView.findViewById(id);
      if (lineJoin == null) {
        break missingId;
      }

      id = R.id.lineOrgManager;
      View lineOrgManager = rootView.findViewById(id);
      if (lineOrgManager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMeFans;
      TextView tvMeFans = rootView.findViewById(id);
      if (tvMeFans == null) {
        break missingId;
      }

      id = R.id.tvMeFocus;
      TextView tvMeFocus = rootView.findViewById(id);
      if (tvMeFocus == null) {
        break missingId;
      }

      id = R.id.tvMeNice;
      TextView tvMeNice = rootView.findViewById(id);
      if (tvMeNice == null) {
        break missingId;
      }

      id = R.id.tvMeSubTitle;
      TextView tvMeSubTitle = rootView.findViewById(id);
      if (tvMeSubTitle == null) {
        break missingId;
      }

      id = R.id.tvMeTel;
      TextView tvMeTel = rootView.findViewById(id);
      if (tvMeTel == null) {
        break missingId;
      }

      id = R.id.tvMineCoupon;
      TextView tvMineCoupon = rootView.findViewById(id);
      if (tvMineCoupon == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView is not cast until this point, so a wrong root type surfaces only after all
      // twenty-four lookups have succeeded.
      return new FragmentMainMineBinding((LinearLayout) rootView, ivMineCheck, ivMineHeader,
          ivMineMore, labelJoin, labelMineCollect, labelMineMsg, labelMineOrgManager,
          labelMineSets, labelMineTel, labelMineTime, labelMineVideo, layoutMineFocus,
          layoutMineInfo, layoutMineItems, lineJoin, lineOrgManager, toolbar, tvMeFans, tvMeFocus,
          tvMeNice, tvMeSubTitle, tvMeTel, tvMineCoupon, tvUserName);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
