// Stand-in for jaaksi PickerView (not served by any registry here): what the pickers share: a row of
// PickerView columns shown in an android.app.AlertDialog whose OK button hands back the choice.
package org.jaaksi.pickerview.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import org.jaaksi.pickerview.widget.PickerView;

public abstract class BasePicker {
    /** Called once for each column as it is made, before it is added to the row. */
    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }

    public interface IPickerDialog {
        void showDialog();
    }

    protected final Context context;
    protected Interceptor interceptor;
    private final LinearLayout root;

    protected BasePicker(Context context) {
        this.context = context;
        root = new LinearLayout(context);
    }

    /** Makes a column tagged with tag (an Integer) and adds it to the row. */
    protected PickerView addPicker(int tag) {
        PickerView view = new PickerView(context);
        view.setTag(tag);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        if (interceptor != null) interceptor.intercept(view, params);
        root.addView(view, params);
        return view;
    }

    /** Shows labels as the values min, min + 1, ... of view, with value selected (clamped). */
    protected static void fill(PickerView view, int min, String[] labels, int value) {
        if (labels.length == 0) labels = new String[] {""};
        int max = min + labels.length - 1;
        view.setDisplayedValues(null);
        view.setMinValue(min);
        view.setMaxValue(max);
        view.setDisplayedValues(labels);
        view.setValue(Math.max(min, Math.min(max, value)));
        view.setWrapSelectorWheel(view.isCirculation());
    }

    /** OK was pressed: hand the current choice to the listener. */
    protected abstract void onConfirm();

    public void show() {
        if (root.getParent() != null) ((ViewGroup) root.getParent()).removeView(root);
        new AlertDialog.Builder(context)
                .setView(root)
                .setPositiveButton(android.R.string.ok, (d, w) -> onConfirm())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public IPickerDialog dialog() { return this::show; }
}
