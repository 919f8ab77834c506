package unnamed;

import android.support.v7.widget.GridLayoutManager;

import com.bravafen.jucent.gushi.adapter.GuShiMainAdapter;

/**
 * Lets items of view type 4 or -1 fill a whole grid row, while every other type takes one column.
 */
public class GuShiSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GuShiMainAdapter adapter;
    public final GridLayoutManager layoutManager;

    public GuShiSpanSizeLookup(GuShiMainAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int i) {
        int type = adapter.getItemViewType(i);
        if (type != 4 && type != -1) {
            return 1;
        }
        return layoutManager.getSpanCount();
    }
}
