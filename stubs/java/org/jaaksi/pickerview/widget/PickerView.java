// Stand-in for jaaksi PickerView (not served by any registry here): one wheel column, an Android
// NumberPicker. visibleItemCount is only kept (NumberPicker always shows three rows).
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.widget.NumberPicker;

public class PickerView extends NumberPicker {
    private int visibleItemCount = 3;
    private boolean circulation;

    public PickerView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS); // pick by scrolling, not typing
    }

    public int getVisibleItemCount() { return visibleItemCount; }

    public void setVisibleItemCount(int count) { visibleItemCount = count; }

    /** Whether the wheel wraps around from its last value to its first. */
    public void setIsCirculation(boolean circulation) {
        this.circulation = circulation;
        setWrapSelectorWheel(circulation);
    }

    public boolean isCirculation() { return circulation; }
}
