/*
 * Handles the confirm button of a single-choice dialog. It reads the row index that
 * SingleChoiceListener stored in the fragment and passes the string at that index in items to the
 * callback.
 */
package unnamed;

import android.content.DialogInterface;

import com.bravafen.jucent.main.fragment.MainFragment;

/**
 * 单选弹窗的确定按钮：把勾选的条目交给回调
 */
public class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final MainFragment fragment;
    public final ChoiceCallback callback;
    public final String[] items;

    public PositiveButtonListener(MainFragment fragment, ChoiceCallback callback, String[] items) {
        this.fragment = fragment;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button's own which argument is ignored; the row comes only from the fragment, so
        // with items {"A","B","C"} and row 2 recorded, the callback gets "C".
        int index = MainFragment.getSelectedIndex(fragment);
        // 没有勾选任何行（-1）时不做处理
        if (index >= 0) {
            callback.onChoice(items[index]);
        }
    }
}
