// Stand-in for XBanner (not served by any registry here): a banner. A ViewPager with one ImageView
// page per BaseBannerInfo item; the loadImage callback fills each page and a tap on a page goes to
// the item-click listener. It does not turn pages by itself.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.stx.xhb.androidx.entity.BaseBannerInfo;
import java.util.ArrayList;
import java.util.List;

public class XBanner extends ViewPager {
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final List<BaseBannerInfo> items = new ArrayList<>();
    private XBannerAdapter loader;
    private OnItemClickListener clickListener;

    public XBanner(Context context) { this(context, null); }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() { return items.size(); }

            @Override
            public boolean isViewFromObject(View view, Object object) { return view == object; }

            @Override
            public int getItemPosition(Object object) { return POSITION_NONE; } // rebuild on change

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                BaseBannerInfo model = items.get(position);
                ImageView page = new ImageView(container.getContext());
                page.setOnClickListener(v -> {
                    if (clickListener != null) clickListener.onItemClick(XBanner.this, model, v, position);
                });
                container.addView(page, new LayoutParams());
                if (loader != null) loader.loadBanner(XBanner.this, model, page, position);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** Replaces the pages; null means none. */
    public void setBannerData(List<? extends BaseBannerInfo> models) {
        items.clear();
        if (models != null) items.addAll(models);
        getAdapter().notifyDataSetChanged();
    }

    /** Sets the callback that fills each page's ImageView, and refills the pages. */
    public void loadImage(XBannerAdapter adapter) {
        loader = adapter;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) { clickListener = listener; }

    /** No effect: there is no automatic paging here to time. */
    public void setPageChangeDuration(int duration) {}

    public void setCustomPageTransformer(ViewPager.PageTransformer transformer) {
        setPageTransformer(true, transformer);
    }
}
