/*
 * Binds the fragment_video_recommend layout, whose root element is itself the RecyclerView, so
 * bind does no child lookups and never reports a view missing by id.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calritix.educate.R;

public final class FragmentVideoRecommendBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView; both names reach the one list.
   */
  @NonNull
  public final RecyclerView rvVideoRecommend;

  private FragmentVideoRecommendBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvVideoRecommend) {
    this.rootView = rootView;
    this.rvVideoRecommend = rvVideoRecommend;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecommendBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the id lookups used in the other bindings and
    // throws a NullPointerException naming the parameter before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is cast rather than looked up because it is the root; a root of any other class
    // throws ClassCastException.
    RecyclerView rvVideoRecommend = (RecyclerView) rootView;

    return new FragmentVideoRecommendBinding((RecyclerView) rootView, rvVideoRecommend);
  }
}
