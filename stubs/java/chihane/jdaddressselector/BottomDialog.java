// Stand-in for JDAddressSelector (not served by any registry here): a material BottomSheetDialog that
// holds a Selector's view.
package chihane.jdaddressselector;

import android.content.Context;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomDialog extends BottomSheetDialog {
    public BottomDialog(Context context) { super(context); }

    public void init(Context context, Selector selector) { setContentView(selector.getView()); }
}
