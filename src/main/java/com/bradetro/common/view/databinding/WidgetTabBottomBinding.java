/*
 * Binds widget_tab_bottom, a LinearLayout root with twelve required children numbered 1 to 4: four
 * LinearLayout containers, four images and four texts. inflate creates the tree and bind resolves
 * every child by id before building the binding, so each public field is non-null once a binding
 * exists. A missing child stops binding with an exception naming the first absent id in lookup
 * order. The fourth image is reached through the field tab4, unlike the first three, which use the
 * imagetvTabbottom names.
 */
package com.bradetro.common.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradetro.common.view.R;

public final class WidgetTabBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagetvTabbottom1;

  @NonNull
  public final ImageView imagetvTabbottom2;

  @NonNull
  public final ImageView imagetvTabbottom3;

  @NonNull
  public final LinearLayout layoutTabbuttom1;

  @NonNull
  public final LinearLayout layoutTabbuttom2;

  @NonNull
  public final LinearLayout layoutTabbuttom3;

  @NonNull
  public final LinearLayout layoutTabbuttom4;

  @NonNull
  public final ImageView tab4;

  @NonNull
  public final TextView tvTabbottom1;

  @NonNull
  public final TextView tvTabbottom2;

  @NonNull
  public final TextView tvTabbottom3;

  @NonNull
  public final TextView tvTabbottom4;

  private WidgetTabBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagetvTabbottom1, @NonNull ImageView imagetvTabbottom2,
      @NonNull ImageView imagetvTabbottom3, @NonNull LinearLayout layoutTabbuttom1,
      @NonNull LinearLayout layoutTabbuttom2, @NonNull LinearLayout layoutTabbuttom3,
      @NonNull LinearLayout layoutTabbuttom4, @NonNull ImageView tab4,
      @NonNull TextView tvTabbottom1, @NonNull TextView tvTabbottom2,
      @NonNull TextView tvTabbottom3, @NonNull TextView tvTabbottom4) {
    this.rootView = rootView;
    this.imagetvTabbottom1 = imagetvTabbottom1;
    this.imagetvTabbottom2 = imagetvTabbottom2;
    this.imagetvTabbottom3 = imagetvTabbottom3;
    this.layoutTabbuttom1 = layoutTabbuttom1;
    this.layoutTabbuttom2 = layoutTabbuttom2;
    this.layoutTabbuttom3 = layoutTabbuttom3;
    this.layoutTabbuttom4 = layoutTabbuttom4;
    this.tab4 = tab4;
    this.tvTabbottom1 = tvTabbottom1;
    this.tvTabbottom2 = tvTabbottom2;
    this.tvTabbottom3 = tvTabbottom3;
    this.tvTabbottom4 = tvTabbottom4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTabBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTabBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is a separate addView, so the method always
    // returns the inflated bar itself. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.widget_tab_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTabBottomBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. If layout_tabbuttom_3 is missing, for example, the
    // three image lookups and the first two layout lookups succeed and the third layout lookup
    // returns null. The exception message then carries the resource name for layout_tabbuttom_3.
    missingId: {
      id = R.id.imagetv_tabbottom_1;
      ImageView imagetvTabbottom1 = rootView.findViewById(id);
      if (imagetvTabbottom1 == null) {
        break missingId;
      }

      id = R.id.imagetv_tabbottom_2;
      ImageView imagetvTabbottom2 = rootView.findViewById(id);
      if (imagetvTabbottom2 == null) {
        break missingId;
      }

      id = R.id.imagetv_tabbottom_3;
      ImageView imagetvTabbottom3 = rootView.findViewById(id);
      if (imagetvTabbottom3 == null) {
        break missingId;
      }

      id = R.id.layout_tabbuttom_1;
      LinearLayout layoutTabbuttom1 = rootView.findViewById(id);
      if (layoutTabbuttom1 == null) {
        break missingId;
      }

      id = R.id.layout_tabbuttom_2;
      LinearLayout layoutTabbuttom2 = rootView.findViewById(id);
      if (layoutTabbuttom2 == null) {
        break missingId;
      }

      id = R.id.layout_tabbuttom_3;
      LinearLayout layoutTabbuttom3 = rootView.findViewById(id);
      if (layoutTabbuttom3 == null) {
        break missingId;
      }

      id = R.id.layout_tabbuttom_4;
      LinearLayout layoutTabbuttom4 = rootView.findViewById(id);
      if (layoutTabbuttom4 == null) {
        break missingId;
      }

      // The fourth image uses the id tab4 rather than the imagetv_tabbottom_N pattern of the other
      // three, so it appears as the field tab4.
      id = R.id.tab4;
      ImageView tab4 = rootView.findViewById(id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tv_tabbottom_1;
      TextView tvTabbottom1 = rootView.findViewById(id);
      if (tvTabbottom1 == null) {
        break missingId;
      }

      id = R.id.tv_tabbottom_2;
      TextView tvTabbottom2 = rootView.findViewById(id);
      if (tvTabbottom2 == null) {
        break missingId;
      }

      id = R.id.tv_tabbottom_3;
      TextView tvTabbottom3 = rootView.findViewById(id);
      if (tvTabbottom3 == null) {
        break missingId;
      }

      id = R.id.tv_tabbottom_4;
      TextView tvTabbottom4 = rootView.findViewById(id);
      if (tvTabbottom4 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException even after all twelve lookups have passed.
      return new WidgetTabBottomBinding((LinearLayout) rootView, imagetvTabbottom1,
          imagetvTabbottom2, imagetvTabbottom3, layoutTabbuttom1, layoutTabbuttom2,
          layoutTabbuttom3, layoutTabbuttom4, tab4, tvTabbottom1, tvTabbottom2, tvTabbottom3,
          tvTabbottom4);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies exactly
    // which id in the layout was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
