/*
 * Adds top and bottom gaps to RecyclerView items by layout position. Each rule in getItemOffsets
 * writes outRect on its own, and all top rules use the same space, so overlapping rules give the
 * same gap. The rules are: the first item when isTop, the positions in needShowList, every item
 * but the first when isOthers, and a bottom gap on the last adapter item when isEndAdd. Sizes are
 * given in dp and converted to pixels once.
 */
package com.bradetro.frame.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.frame.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int bottomSpace;
    private boolean isTop = true;
    private boolean isOthers = false;
    private boolean isEndAdd = false;

    private List<Integer> needShowList = new ArrayList<>();

    public SpacesItemDecoration(int space) {
        // dp is converted to px here. bottomSpace holds the same value until buildBottomSpace
        // changes it.
        this.space = ResourceUtil.dp2px(space);
        this.bottomSpace = this.space;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        //Is the top distance added
        if (isTop) {
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = space;
            }
        }
        //Customize where you need to add distances
        if (needShowList.contains(parent.getChildLayoutPosition(view))) {
            outRect.top = space;
        }
        //除了第一个item加了外
        if (isOthers) {
            if (parent.getChildLayoutPosition(view) != 0) {
                outRect.top = space;
            }
        }
        //In the last item
        if (isEndAdd && parent.getAdapter() != null) {
            // Compares with the adapter's item count. Example: with 10 items, only position 9 gets
            // the bottom gap.
            if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1)
                outRect.bottom = bottomSpace;
        }
    }

    public void buildOthers(boolean others) {
        isOthers = others;
    }

    public SpacesItemDecoration buildEndAdd(boolean endAdd) {
        isEndAdd = endAdd;
        return this;
    }

    public SpacesItemDecoration buildBottomSpace(int bSpace) {
        this.bottomSpace = ResourceUtil.dp2px(bSpace);
        return this;
    }

    /**
     * The list is kept by reference, so later edits to it change the offsets of later layouts.
     */
    public void setNeedShowList(List<Integer> needShowList) {
        this.needShowList = needShowList;
    }
}
