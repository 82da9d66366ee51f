/*
 * Binds widget_label_edit: an editable content field and a tip text, inflated directly into a
 * given parent that then serves as the binding's root. bind looks up both ids from whatever view
 * it receives and throws, naming the first one that is missing.
 */
package com.bradetro.common.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bradetro.common.view.R;

import java.util.Objects;

public final class WidgetLabelEditBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText tvLabelContent;

  @NonNull
  public final TextView tvLabelTip;

  private WidgetLabelEditBinding(@NonNull View rootView, @NonNull EditText tvLabelContent,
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
  public static WidgetLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, since there is nowhere else for the views to go
    // and no root of their own to return.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_label_edit, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLabelEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLabelContent;
      // If a view with this id exists but is not an EditText, the assignment throws
      // ClassCastException instead of taking the missing-id path.
      EditText tvLabelContent = rootView.findViewById(id);
      if (tvLabelContent == null) {
        break missingId;
      }

      id = R.id.tvLabelTip;
      TextView tvLabelTip = rootView.findViewById(id);
      if (tvLabelTip == null) {
        break missingId;
      }

      return new WidgetLabelEditBinding(rootView, tvLabelContent, tvLabelTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
