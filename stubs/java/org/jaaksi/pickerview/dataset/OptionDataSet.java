// Stand-in for jaaksi PickerView (not served by any registry here): one option of an OptionPicker
// column, with its sub-options for the next column (null when none).
package org.jaaksi.pickerview.dataset;

import java.util.List;

public interface OptionDataSet {
    CharSequence getCharSequence();

    String getValue();

    List<? extends OptionDataSet> getSubs();
}
