package unnamed;

import android.support.v7.widget.GridLayoutManager;

import com.bravafen.jucent.gushi.adapter.GuShiMainAdapter;

/**
 * Lets items of view type TYPE_HEADER or TYPE_AD fill a whole grid row, while every other type takes one column.
 */
public class GuShiSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GuShiMainAdapter adapter;
    public final GridLayoutManager layoutManager;

    public GuShiSpanSizeLookup(GuShiMainAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        int type = adapter.getItemViewType(position);
        if (type != GuShiMainAdapter.TYPE_HEADER && type != GuShiMainAdapter.TYPE_AD) {
            return 1;
        }
        return layoutManager.getSpanCount();
    }
}
