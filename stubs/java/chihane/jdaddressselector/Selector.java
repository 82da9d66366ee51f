// Stand-in for JDAddressSelector (not served by any registry here): a chooser over deep levels
// (province, city, area...). A row of tabs, one per level reached, over a ListView of the level
// shown; a tab shows its level again. The DataProvider lists each level given the id chosen one
// level up (0 for the first). A choice at the last level, or a level that comes back empty, hands
// the items chosen so far to the SelectedListener.
package chihane.jdaddressselector;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class Selector {
    public interface DataProvider {
        void provideData(int currentDeep, int preId, DataReceiver receiver);
    }

    public interface DataReceiver {
        void send(List<? extends ISelectAble> data);
    }

    public interface SelectedListener {
        void onAddressSelected(ArrayList<ISelectAble> selectAbles);
    }

    private final int deep;
    private final LinearLayout view, tabs;
    private final ArrayAdapter<String> adapter;
    private final List<List<? extends ISelectAble>> levels = new ArrayList<>();
    private final ArrayList<ISelectAble> chosen = new ArrayList<>();
    private int shown;
    private DataProvider provider;
    private SelectedListener selectedListener;

    public Selector(Context context, int deep) {
        this.deep = deep;
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        tabs = new LinearLayout(context);
        tabs.setPadding(pad, pad, pad, pad);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setNestedScrollingEnabled(true);
        list.setOnItemClickListener((parent, item, position, id) -> choose(position));
        view.addView(tabs);
        view.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pad * 27));
    }

    public View getView() { return view; }

    /** Sets the provider and asks it for the first level. */
    public void setDataProvider(DataProvider dataProvider) {
        provider = dataProvider;
        load(0, 0);
    }

    public void setSelectedListener(SelectedListener listener) { selectedListener = listener; }

    private void load(int level, int preId) {
        provider.provideData(level, preId, data -> {
            while (levels.size() > level) levels.remove(levels.size() - 1);
            if (level > 0 && (data == null || data.isEmpty())) {
                show(level - 1);
                finish();
                return;
            }
            levels.add(data == null ? new ArrayList<ISelectAble>() : data);
            show(level);
        });
    }

    private void choose(int position) {
        ISelectAble item = levels.get(shown).get(position);
        while (chosen.size() > shown) chosen.remove(chosen.size() - 1);
        chosen.add(item);
        if (chosen.size() >= deep) {
            show(shown);
            finish();
        } else {
            load(shown + 1, item.getId());
        }
    }

    private void finish() {
        if (selectedListener != null) selectedListener.onAddressSelected(new ArrayList<>(chosen));
    }

    private void show(int level) {
        shown = level;
        adapter.clear();
        for (ISelectAble s : levels.get(level)) adapter.add(s.getName());
        tabs.removeAllViews();
        for (int i = 0; i < levels.size(); i++) {
            int tab = i;
            TextView text = new TextView(view.getContext());
            text.setText(i < chosen.size() ? chosen.get(i).getName() : "请选择");
            text.setTypeface(null, i == level ? Typeface.BOLD : Typeface.NORMAL);
            text.setPadding(0, 0, tabs.getPaddingLeft(), 0);
            text.setOnClickListener(v -> show(tab));
            tabs.addView(text);
        }
    }
}
