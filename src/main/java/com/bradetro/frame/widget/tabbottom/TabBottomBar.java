/*
 * Bottom tab bar that inflates a four-tab layout into itself and marks one tab as selected. A tap
 * maps the clicked view's id to an index from 0 to 3 and asks the OnIndexListener first. If the
 * listener returns true, the selection is left as it was. setIndexSelect selects by index directly
 * and notifies the listener only when intercept is true, ignoring its return value. Each
 * constructor calls init, so the tab views and the viewGroups array exist before any click or
 * setIndexSelect.
 */
package com.bradetro.frame.widget.tabbottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bradetro.common.view.R;

public class TabBottomBar extends FrameLayout implements View.OnClickListener {
    LinearLayout layoutTabbuttom1,layoutTabbuttom2,layoutTabbuttom3,layoutTabbuttom4;
    View redPointMe;


    /**
     * Return true to consume the tap and keep the current selection. The index is 0 for the first
     * tab through 3 for the fourth.
     */
    public interface OnIndexListener{
        boolean onIndex(int index);
    }
    public TabBottomBar(Context context) {
        super(context);
        init();
    }

    public TabBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
      // With attachToRoot true, the layout is added as children of this bar and the bar itself is
      // returned, so findViewById searches those children.
      View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_tab_bottom,this,true);
        layoutTabbuttom1 = view.findViewById(R.id.layout_tabbuttom_1);
        layoutTabbuttom2 = view.findViewById(R.id.layout_tabbuttom_2);
        layoutTabbuttom3 = view.findViewById(R.id.layout_tabbuttom_3);
        layoutTabbuttom4 = view.findViewById(R.id.layout_tabbuttom_4);

        layoutTabbuttom1.setOnClickListener(this);
        layoutTabbuttom2.setOnClickListener(this);
        layoutTabbuttom3.setOnClickListener(this);
        layoutTabbuttom4.setOnClickListener(this);
        // The position in this array matches the index passed to onIndex and setIndexSelect.
        viewGroups = new LinearLayout[]{layoutTabbuttom1,layoutTabbuttom2,layoutTabbuttom3,layoutTabbuttom4};
    }

    private OnIndexListener onIndexListener;
    /**
     * Holds the four tab layouts in the same order, so the selected state can be toggled by index.
     */
    private ViewGroup[] viewGroups;
    @Override
    public void onClick(View v) {
        // Each branch asks the listener before changing the selected state, then selects only the
        // tapped tab and clears the other three.
        int tabId = v.getId();
        if (tabId == R.id.layout_tabbuttom_1) {
            // If the listener returns true, the method returns before any setSelected call, so the
            // previous tab stays selected.
            if(onIndexListener != null && onIndexListener.onIndex(0)){
                return;
            }
            viewGroups[0].setSelected(true);
            viewGroups[1].setSelected(false);
            viewGroups[2].setSelected(false);
            viewGroups[3].setSelected(false);
        } else if (tabId == R.id.layout_tabbuttom_2) {
            if(onIndexListener != null && onIndexListener.onIndex(1)){
                return;
            }
            viewGroups[0].setSelected(false);
            viewGroups[1].setSelected(true);
            viewGroups[2].setSelected(false);
            viewGroups[3].setSelected(false);
        } else if (tabId == R.id.layout_tabbuttom_3) {
            if(onIndexListener != null && onIndexListener.onIndex(2)){
                return;
            }
            viewGroups[0].setSelected(false);
            viewGroups[1].setSelected(false);
            viewGroups[2].setSelected(true);
            viewGroups[3].setSelected(false);
        } else if (tabId == R.id.layout_tabbuttom_4) {
            if(onIndexListener != null && onIndexListener.onIndex(3)){
                return;
            }
            viewGroups[0].setSelected(false);
            viewGroups[1].setSelected(false);
            viewGroups[2].setSelected(false);
            viewGroups[3].setSelected(true);
        }

    }

    public OnIndexListener getOnIndexListener() {
        return onIndexListener;
    }

    public void setOnIndexListener(OnIndexListener onIndexListener) {
        this.onIndexListener = onIndexListener;
    }

    /**
     * Example: index 2 selects the third tab and clears the others. An index outside 0 to 3 clears
     * all four.
     */
    public void setIndexSelect(int index,boolean intercept){
        for (int i = 0; i < viewGroups.length; i++) {
            if(i == index){
                viewGroups[i].setSelected(true);
            }else{
                viewGroups[i].setSelected(false);
            }
        }
        // The listener's return value is ignored here, so it cannot veto this selection. With
        // intercept false, the listener is not called at all.
        if(onIndexListener != null && intercept){
            onIndexListener.onIndex(index);
        }
    }

    public View getRedPointMe() {
        return redPointMe;
    }
}
