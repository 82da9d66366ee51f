// Stand-in for jaaksi PickerView (not served by any registry here): a date picker with year, month and
// day columns (those whose TYPE_ bit is in the type), kept within the range given to the builder.
// The columns are tagged 0, 1, 2 in the order they appear; the formatter makes their labels.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import java.util.Calendar;
import java.util.Date;
import org.jaaksi.pickerview.widget.PickerView;

public class TimePicker extends BasePicker {
    /**
     * Only these three types work here; the library also has hour and minute types, whose bits
     * this stub ignores.
     */
    public static final int TYPE_YEAR = 1, TYPE_MONTH = 2, TYPE_DAY = 4;
    private static final int[] TYPES = {TYPE_YEAR, TYPE_MONTH, TYPE_DAY};

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    public interface Formatter {
        CharSequence format(TimePicker picker, int type, int position, long num);
    }

    public static class Builder {
        private final TimePicker picker;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            picker = new TimePicker(context, type, listener);
        }

        public Builder setRangDate(long startMillis, long endMillis) {
            picker.start = startMillis;
            picker.end = endMillis;
            return this;
        }

        public Builder setSelectedDate(long millis) {
            picker.selected = millis;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            picker.interceptor = interceptor;
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            picker.formatter = formatter;
            return this;
        }

        public TimePicker create() {
            picker.build();
            return picker;
        }
    }

    private final int type;
    private final OnTimeSelectListener listener;
    private long start = 0, end = System.currentTimeMillis(), selected = end;
    private Formatter formatter;
    private final PickerView[] pickers = new PickerView[3]; // year, month (1-12), day

    private TimePicker(Context context, int type, OnTimeSelectListener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
    }

    private void build() {
        int tag = 0;
        for (int i = 0; i < 3; i++) {
            if ((type & TYPES[i]) == 0) continue;
            pickers[i] = addPicker(tag++);
            if (i < 2) pickers[i].setOnValueChangedListener((v, old, now) -> fillDays(day()));
        }
        Calendar c = calendar(Math.max(start, Math.min(end, selected)));
        fill(0, calendar(start).get(Calendar.YEAR), calendar(end).get(Calendar.YEAR), c.get(Calendar.YEAR));
        fill(1, 1, 12, c.get(Calendar.MONTH) + 1);
        fillDays(c.get(Calendar.DAY_OF_MONTH));
    }

    private void fill(int column, int min, int max, int value) {
        if (pickers[column] == null) return;
        String[] labels = new String[max - min + 1];
        for (int n = min; n <= max; n++) {
            labels[n - min] = formatter == null ? String.valueOf(n)
                    : String.valueOf(formatter.format(this, TYPES[column], n - min, n));
        }
        fill(pickers[column], min, labels, value);
    }

    private void fillDays(int day) {
        fill(2, 1, picked().getActualMaximum(Calendar.DAY_OF_MONTH), day);
    }

    private int day() { return pickers[2] == null ? 1 : pickers[2].getValue(); }

    /** The date chosen, at midnight; fields without a column come from the selected date. */
    private Calendar picked() {
        Calendar c = calendar(selected);
        int y = pickers[0] != null ? pickers[0].getValue() : c.get(Calendar.YEAR);
        int m = pickers[1] != null ? pickers[1].getValue() - 1 : c.get(Calendar.MONTH);
        int d = pickers[2] != null ? pickers[2].getValue() : c.get(Calendar.DAY_OF_MONTH);
        c.clear();
        c.set(y, m, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.max(1, Math.min(d, c.getActualMaximum(Calendar.DAY_OF_MONTH))));
        return c;
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    @Override
    protected void onConfirm() {
        long t = Math.max(start, Math.min(end, picked().getTimeInMillis()));
        listener.onTimeSelect(this, new Date(t));
    }
}
