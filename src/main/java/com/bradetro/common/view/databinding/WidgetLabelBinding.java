/*
 * Binds the two text views of widget_label, a content text and a tip text, whose layout is
 * inflated straight into an existing parent. The binding's root is that parent rather than a view
 * of its own. For that reason only the two-argument inflate exists, and bind searches the parent's
 * tree for both ids.
 */
package com.bradetro.common.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bradetro.common.view.R;

import java.util.Objects;

public final class WidgetLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvLabelContent;

  @NonNull
  public final TextView tvLabelTip;

  private WidgetLabelBinding(@NonNull View rootView, @NonNull TextView tvLabelContent,
      @NonNull TextView tvLabelTip) {
    this.rootView = rootView;
    this.tvLabelContent = tvLabelContent;
    this.tvLabelTip = tvLabelTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views need a container to go into, so a null parent fails at once with a message naming
    // it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which is why binding from
    // parent finds them.
    inflater.inflate(R.layout.widget_label, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLabelContent;
      TextView tvLabelContent = rootView.findViewById(id);
      if (tvLabelContent == null) {
        break missingId;
      }

      id = R.id.tvLabelTip;
      TextView tvLabelTip = rootView.findViewById(id);
      if (tvLabelTip == null) {
        break missingId;
      }

      return new WidgetLabelBinding(rootView, tvLabelContent, tvLabelTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
