// Stand-in for XBanner (not served by any registry here): the default page transition, which
// leaves ViewPager's plain slide as it is.
package com.stx.xhb.androidx.transformers;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

public class DefaultPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {}
}
