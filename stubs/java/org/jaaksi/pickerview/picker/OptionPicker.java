// Stand-in for jaaksi PickerView (not served by any registry here): a picker of options in one or
// more linked columns (column i lists the sub-options of the option chosen in column i - 1).
package org.jaaksi.pickerview.picker;

import android.content.Context;
import java.util.Collections;
import java.util.List;
import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.widget.PickerView;

public class OptionPicker extends BasePicker {
    /** selectedOptions[i] is null where column i has no options. */
    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }

    public static class Builder {
        private final OptionPicker picker;

        public Builder(Context context, int hierarchy, OnOptionSelectListener listener) {
            picker = new OptionPicker(context, hierarchy, listener);
        }

        public OptionPicker create() {
            for (int i = 0; i < picker.pickers.length; i++) {
                int next = i + 1;
                picker.pickers[i] = picker.addPicker(i);
                picker.pickers[i].setOnValueChangedListener((v, old, now) -> picker.refill(next));
            }
            picker.refill(0);
            return picker;
        }
    }

    private final OnOptionSelectListener listener;
    private final PickerView[] pickers;
    private List<? extends OptionDataSet> data = Collections.emptyList();

    private OptionPicker(Context context, int hierarchy, OnOptionSelectListener listener) {
        super(context);
        this.listener = listener;
        pickers = new PickerView[Math.max(1, hierarchy)];
    }

    public void setData(List<? extends OptionDataSet> options) {
        data = options == null ? Collections.emptyList() : options;
        refill(0);
    }

    /** Relists the columns from column from on, each at its first option. */
    private void refill(int from) {
        List<? extends OptionDataSet> list = data;
        for (int i = 0; i < pickers.length; i++) {
            if (i >= from) {
                int n = list == null ? 0 : list.size();
                String[] labels = new String[n];
                for (int k = 0; k < n; k++) labels[k] = String.valueOf(list.get(k).getCharSequence());
                fill(pickers[i], 0, labels, 0);
            }
            OptionDataSet chosen = chosen(list, i);
            list = chosen == null ? null : chosen.getSubs();
        }
    }

    private OptionDataSet chosen(List<? extends OptionDataSet> list, int column) {
        int p = pickers[column].getValue();
        return list != null && p < list.size() ? list.get(p) : null;
    }

    @Override
    protected void onConfirm() {
        int[] positions = new int[pickers.length];
        OptionDataSet[] options = new OptionDataSet[pickers.length];
        List<? extends OptionDataSet> list = data;
        for (int i = 0; i < pickers.length; i++) {
            positions[i] = pickers[i].getValue();
            options[i] = chosen(list, i);
            list = options[i] == null ? null : options[i].getSubs();
        }
        listener.onOptionSelect(this, positions, options);
    }
}
