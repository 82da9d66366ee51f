/*
 * Binds the activity_msg layout, exposing its LinearLayout root, a NestedViewPager and a
 * SlidingTabLayout as final fields. inflate creates the tree and defers to bind, which looks each
 * child up in a fixed order and builds the binding only when every one is found. Otherwise it
 * throws, naming the first absent view. Instances cannot be changed after construction, so a
 * binding stays tied to the tree it was built from.
 */
package com.calritix.educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.calritix.educate.R;
import com.calritix.educate.mvp.widget.view.NestedViewPager;

public final class ActivityMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedViewPager homeViewPager;

  @NonNull
  public final SlidingTabLayout tabHomeLayout;

  private ActivityMsgBinding(@NonNull LinearLayout rootView,
      @NonNull NestedViewPager homeViewPager, @NonNull SlidingTabLayout tabHomeLayout) {
    this.rootView = rootView;
    this.homeViewPager = homeViewPager;
    this.tabHomeLayout = tabHomeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout-param resolution. The explicit addView below means the
    // returned binding always wraps the inflated root, whether attached or not.
    View root = inflater.inflate(R.layout.activity_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      // The pager is looked up before the tab layout, so if both are missing the error reports
      // home_view_pager.
      id = R.id.home_view_pager;
      NestedViewPager homeViewPager = rootView.findViewById(id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.tab_home_layout;
      SlidingTabLayout tabHomeLayout = rootView.findViewById(id);
      if (tabHomeLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityMsgBinding((LinearLayout) rootView, homeViewPager, tabHomeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
