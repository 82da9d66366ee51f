/*
 * Binds the activity_login layout, rooted at a ConstraintLayout, to nine typed views of the
 * TextView, EditText, CheckBox and CircleImageView kinds. Both inflate overloads end in bind,
 * which checks every ID in a fixed order and constructs the binding only when all nine resolve;
 * otherwise it throws for the first one that is missing. The fields are final, so a binding keeps
 * the views found at bind time.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bradetro.frame.widget.CircleImageView;
import com.calritix.educate.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLoginOrRegister;

  @NonNull
  public final CheckBox chbLoginPrivacyPolicy;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final EditText editVerifyCode;

  @NonNull
  public final CircleImageView ivLoginLogo;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvOtherLoginType;

  @NonNull
  public final TextView tvPhoneNumberTitle;

  @NonNull
  public final TextView tvVerifyCodeTitle;

  /**
   * Private, so the only way to get an instance is through bind, after each view has been
   * confirmed non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLoginOrRegister, @NonNull CheckBox chbLoginPrivacyPolicy,
      @NonNull EditText editPhoneNumber, @NonNull EditText editVerifyCode,
      @NonNull CircleImageView ivLoginLogo, @NonNull TextView tvGetVerifyCode,
      @NonNull TextView tvOtherLoginType, @NonNull TextView tvPhoneNumberTitle,
      @NonNull TextView tvVerifyCodeTitle) {
    this.rootView = rootView;
    this.btnLoginOrRegister = btnLoginOrRegister;
    this.chbLoginPrivacyPolicy = chbLoginPrivacyPolicy;
    this.editPhoneNumber = editPhoneNumber;
    this.editVerifyCode = editVerifyCode;
    this.ivLoginLogo = ivLoginLogo;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvOtherLoginType = tvOtherLoginType;
    this.tvPhoneNumberTitle = tvPhoneNumberTitle;
    this.tvVerifyCodeTitle = tvVerifyCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root gets layout params only when a caller
    // later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because attaching is done by the
    // explicit addView below. That step requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the nine IDs, including a tree inflated elsewhere.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so the reported ID is the first absent one in this sequence.
      // Here id is assigned only inside each failing branch, which still guarantees it is set
      // whenever the break is taken.
      TextView btnLoginOrRegister = rootView.findViewById(R.id.btn_login_or_register);
      if (btnLoginOrRegister == null) {
        id = R.id.btn_login_or_register;
        break missingId;
      }

      CheckBox chbLoginPrivacyPolicy = rootView.findViewById(R.id.chb_login_privacy_policy);
      if (chbLoginPrivacyPolicy == null) {
        id = R.id.chb_login_privacy_policy;
        break missingId;
      }

      EditText editPhoneNumber = rootView.findViewById(R.id.edit_phone_number);
      if (editPhoneNumber == null) {
        id = R.id.edit_phone_number;
        break missingId;
      }

      EditText editVerifyCode = rootView.findViewById(R.id.edit_verify_code);
      if (editVerifyCode == null) {
        id = R.id.edit_verify_code;
        break missingId;
      }

      CircleImageView ivLoginLogo = rootView.findViewById(R.id.iv_login_logo);
      if (ivLoginLogo == null) {
        id = R.id.iv_login_logo;
        break missingId;
      }

      TextView tvGetVerifyCode = rootView.findViewById(R.id.tv_get_verify_code);
      if (tvGetVerifyCode == null) {
        id = R.id.tv_get_verify_code;
        break missingId;
      }

      TextView tvOtherLoginType = rootView.findViewById(R.id.tv_other_login_type);
      if (tvOtherLoginType == null) {
        id = R.id.tv_other_login_type;
        break missingId;
      }

      TextView tvPhoneNumberTitle = rootView.findViewById(R.id.tv_phone_number_title);
      if (tvPhoneNumberTitle == null) {
        id = R.id.tv_phone_number_title;
        break missingId;
      }

      TextView tvVerifyCodeTitle = rootView.findViewById(R.id.tv_verify_code_title);
      if (tvVerifyCodeTitle == null) {
        id = R.id.tv_verify_code_title;
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLoginOrRegister,
          chbLoginPrivacyPolicy, editPhoneNumber, editVerifyCode, ivLoginLogo, tvGetVerifyCode,
          tvOtherLoginType, tvPhoneNumberTitle, tvVerifyCodeTitle);
    }
    // Converts the numeric ID to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
