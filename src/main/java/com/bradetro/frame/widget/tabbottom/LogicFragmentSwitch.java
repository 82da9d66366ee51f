/*
 * Switches which fragment is visible in one container, keyed by an integer index stored as a
 * string tag. The first showFragmentById adds a fragment and caches it the first time an index is
 * seen. On later calls it hides the previous fragment and shows the cached one, while lastFragment
 * tracks what is on screen. The second overload only detaches and attaches fragments already
 * cached and never adds any.
 */
package com.bradetro.frame.widget.tabbottom;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

public class LogicFragmentSwitch {

    private Fragment lastFragment;

    /**
     * Cache of fragments added by this switcher, keyed by String.valueOf(index).
     */
    private HashMap<String, Fragment> frags = new HashMap<>();

    FragmentActivity activity;

    int layoutRes;

    public LogicFragmentSwitch(FragmentActivity context, int resId) {
        frags.clear();
        this.activity = context;
        this.layoutRes = resId;
    }


    /**
     * Example: index 0 with fragment A adds A. Index 1 with B hides A and adds B. Index 0 again
     * hides B and shows the cached A, ignoring the fragment passed in.
     */
    public void showFragmentById(int indexId, Fragment targetFragment) {
        Fragment currentTempFragment = frags.get(String.valueOf(indexId));

        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        //隐藏上一个Fragment
        if (lastFragment != null) {
            fragmentTransaction.hide(lastFragment);
        }
        if (currentTempFragment != null) {
            //显示需要显示的Fragment
            fragmentTransaction.show(currentTempFragment);
        } else {
            if (targetFragment == null) {
                targetFragment = currentTempFragment;
            }
            //此处的layoutRes为Fragment所在的Layout的ID。
            fragmentTransaction.add(layoutRes, targetFragment, String.valueOf(indexId));
            frags.put(String.valueOf(indexId), targetFragment);
            currentTempFragment = targetFragment;
        }
        // commitAllowingStateLoss lets a switch run even after the activity has saved its state,
        // at the cost of that change not being restored.
        fragmentTransaction.commitAllowingStateLoss();

        lastFragment = currentTempFragment;
    }

    /**
     * Uses the passed activity's fragment manager, not the constructor's. resId is not read. An
     * index missing from the cache attaches nothing, and lastFragment becomes null.
     */
    public void showFragmentById(FragmentActivity context, int resId, int indexId) {
        Fragment currentTempFragment = frags.get(String.valueOf(indexId));

        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        //隐藏上个Fragment
        if (lastFragment != null) {
            fragmentTransaction.detach(lastFragment);
        }
        if (currentTempFragment != null) {
            //显示需要显示的Fragment
            fragmentTransaction.attach(currentTempFragment);
        }
        // A plain commit throws if it is called after the activity has saved its state.
        fragmentTransaction.commit();

        lastFragment = currentTempFragment;
    }


}
