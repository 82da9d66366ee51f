/*
 * Binds the activity_create_organization layout, rooted at a NestedScrollView, to eighteen typed
 * view fields. Both inflate overloads build the view tree and always route it through bind, so a
 * freshly inflated tree and an existing view are checked the same way. bind looks up each required
 * ID in turn and stops at the first one that is missing, throwing with that ID's resource name.
 * Only when all eighteen are found does it construct the binding, whose fields are final and set
 * once.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.bradetro.frame.widget.CircleImageView;
import com.bradetro.frame.widget.label.LabelEditView;
import com.bradetro.frame.widget.label.LabelView;
import com.calritix.educate.R;

public final class ActivityCreateOrganizationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircleImageView ivOrgan;

  @NonNull
  public final ImageView ivOrganUrlBackPhoto;

  @NonNull
  public final ImageView ivOrganUrlCertPhoto;

  @NonNull
  public final ImageView ivOrganUrlFrontPhoto;

  @NonNull
  public final ImageView ivOrganUrlIntroPhoto;

  @NonNull
  public final LabelView labelAddress;

  @NonNull
  public final LabelView labelOrganUrlBackPhoto;

  @NonNull
  public final LabelView labelOrganUrlCertPhoto;

  @NonNull
  public final LabelView labelOrganUrlFrontPhoto;

  @NonNull
  public final LabelView labelOrganUrlIntroPhoto;

  @NonNull
  public final LinearLayout layoutCreateItems;

  @NonNull
  public final LabelEditView tvOrganAddressLong;

  @NonNull
  public final LabelEditView tvOrganContact;

  @NonNull
  public final LabelEditView tvOrganEmail;

  @NonNull
  public final LabelEditView tvOrganName;

  @NonNull
  public final LabelEditView tvOrganTel;

  @NonNull
  public final LabelView tvOrganType;

  @NonNull
  public final TextView tvSubmit;

  private ActivityCreateOrganizationBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView ivOrgan, @NonNull ImageView ivOrganUrlBackPhoto,
      @NonNull ImageView ivOrganUrlCertPhoto, @NonNull ImageView ivOrganUrlFrontPhoto,
      @NonNull ImageView ivOrganUrlIntroPhoto, @NonNull LabelView labelAddress,
      @NonNull LabelView labelOrganUrlBackPhoto, @NonNull LabelView labelOrganUrlCertPhoto,
      @NonNull LabelView labelOrganUrlFrontPhoto, @NonNull LabelView labelOrganUrlIntroPhoto,
      @NonNull LinearLayout layoutCreateItems, @NonNull LabelEditView tvOrganAddressLong,
      @NonNull LabelEditView tvOrganContact, @NonNull LabelEditView tvOrganEmail,
      @NonNull LabelEditView tvOrganName, @NonNull LabelEditView tvOrganTel,
      @NonNull LabelView tvOrganType, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivOrgan = ivOrgan;
    this.ivOrganUrlBackPhoto = ivOrganUrlBackPhoto;
    this.ivOrganUrlCertPhoto = ivOrganUrlCertPhoto;
    this.ivOrganUrlFrontPhoto = ivOrganUrlFrontPhoto;
    this.ivOrganUrlIntroPhoto = ivOrganUrlIntroPhoto;
    this.labelAddress = labelAddress;
    this.labelOrganUrlBackPhoto = labelOrganUrlBackPhoto;
    this.labelOrganUrlCertPhoto = labelOrganUrlCertPhoto;
    this.labelOrganUrlFrontPhoto = labelOrganUrlFrontPhoto;
    this.labelOrganUrlIntroPhoto = labelOrganUrlIntroPhoto;
    this.layoutCreateItems = layoutCreateItems;
    this.tvOrganAddressLong = tvOrganAddressLong;
    this.tvOrganContact = tvOrganContact;
    this.tvOrganEmail = tvOrganEmail;
    this.tvOrganName = tvOrganName;
    this.tvOrganTel = tvOrganTel;
    this.tvOrganType = tvOrganType;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the same view that bind received, typed as NestedScrollView, so callers get the top of
   * the whole inflated tree.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. With no parent, nothing
   * can build layout params from the root's layout attributes at inflation time.
   */
  @NonNull
  public static ActivityCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is left to the
    // step below, so the view is never added twice.
    View root = inflater.inflate(R.layout.activity_create_organization, parent, false);
    // attachToParent true with a null parent would reach addView on null, so a caller asking to
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even freshly inflated views go through bind, so a layout missing any ID fails here rather
    // than later at a null field.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOrganizationBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, skipping the constructor and falling through to
    // the exception below.
    missingId: {
      // id is set before each lookup, so whenever a break runs it already holds the ID of the view
      // that just came back null. For example, if ivOrgan and tvSubmit were both absent, the error
      // would name ivOrgan, the first one checked.
      id = R.id.ivOrgan;
      CircleImageView ivOrgan = rootView.findViewById(R.id.ivOrgan);
      if (ivOrgan == null) {
        break missingId;
      }

      id = R.id.ivOrganUrlBackPhoto;
      ImageView ivOrganUrlBackPhoto = rootView.findViewById(R.id.ivOrganUrlBackPhoto);
      if (ivOrganUrlBackPhoto == null) {
        break missingId;
      }

      id = R.id.ivOrganUrlCertPhoto;
      ImageView ivOrganUrlCertPhoto = rootView.findViewById(R.id.ivOrganUrlCertPhoto);
      if (ivOrganUrlCertPhoto == null) {
        break missingId;
      }

      id = R.id.ivOrganUrlFrontPhoto;
      ImageView ivOrganUrlFrontPhoto = rootView.findViewById(R.id.ivOrganUrlFrontPhoto);
      if (ivOrganUrlFrontPhoto == null) {
        break missingId;
      }

      id = R.id.ivOrganUrlIntroPhoto;
      ImageView ivOrganUrlIntroPhoto = rootView.findViewById(R.id.ivOrganUrlIntroPhoto);
      if (ivOrganUrlIntroPhoto == null) {
        break missingId;
      }

      id = R.id.labelAddress;
      LabelView labelAddress = rootView.findViewById(R.id.labelAddress);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.labelOrganUrlBackPhoto;
      LabelView labelOrganUrlBackPhoto = rootView.findViewById(R.id.labelOrganUrlBackPhoto);
      if (labelOrganUrlBackPhoto == null) {
        break missingId;
      }

      id = R.id.labelOrganUrlCertPhoto;
      LabelView labelOrganUrlCertPhoto = rootView.findViewById(R.id.labelOrganUrlCertPhoto);
      if (labelOrganUrlCertPhoto == null) {
        break missingId;
      }

      id = R.id.labelOrganUrlFrontPhoto;
      LabelView labelOrganUrlFrontPhoto = rootView.findViewById(R.id.labelOrganUrlFrontPhoto);
      if (labelOrganUrlFrontPhoto == null) {
        break missingId;
      }

      id = R.id.labelOrganUrlIntroPhoto;
      LabelView labelOrganUrlIntroPhoto = rootView.findViewById(R.id.labelOrganUrlIntroPhoto);
      if (labelOrganUrlIntroPhoto == null) {
        break missingId;
      }

      id = R.id.layoutCreateItems;
      LinearLayout layoutCreateItems = rootView.findViewById(R.id.layoutCreateItems);
      if (layoutCreateItems == null) {
        break missingId;
      }

      id = R.id.tvOrganAddressLong;
      LabelEditView tvOrganAddressLong = rootView.findViewById(R.id.tvOrganAddressLong);
      if (tvOrganAddressLong == null) {
        break missingId;
      }

      id = R.id.tvOrganContact;
      LabelEditView tvOrganContact = rootView.findViewById(R.id.tvOrganContact);
      if (tvOrganContact == null) {
        break missingId;
      }

      id = R.id.tvOrganEmail;
      LabelEditView tvOrganEmail = rootView.findViewById(R.id.tvOrganEmail);
      if (tvOrganEmail == null) {
        break missingId;
      }

      id = R.id.tvOrganName;
      LabelEditView tvOrganName = rootView.findViewById(R.id.tvOrganName);
      if (tvOrganName == null) {
        break missingId;
      }

      id = R.id.tvOrganTel;
      LabelEditView tvOrganTel = rootView.findViewById(R.id.tvOrganTel);
      if (tvOrganTel == null) {
        break missingId;
      }

      id = R.id.tvOrganType;
      LabelView tvOrganType = rootView.findViewById(R.id.tvOrganType);
      if (tvOrganType == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(R.id.tvSubmit);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView. A different root type fails here
      // with ClassCastException instead of the missing-ID message.
      return new ActivityCreateOrganizationBinding((NestedScrollView) rootView, ivOrgan,
          ivOrganUrlBackPhoto, ivOrganUrlCertPhoto, ivOrganUrlFrontPhoto, ivOrganUrlIntroPhoto,
          labelAddress, labelOrganUrlBackPhoto, labelOrganUrlCertPhoto, labelOrganUrlFrontPhoto,
          labelOrganUrlIntroPhoto, layoutCreateItems, tvOrganAddressLong, tvOrganContact,
          tvOrganEmail, tvOrganName, tvOrganTel, tvOrganType, tvSubmit);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
