/*
 * Each time a row of a single-choice dialog is tapped, stores that row index in the fragment, so
 * PositiveButtonListener can read it when the dialog is confirmed.
 */
package unnamed;

import android.content.DialogInterface;

import com.bravafen.jucent.main.fragment.MainFragment;

/**
 * 记下单选弹窗中勾选的行
 */
public class SingleChoiceListener implements DialogInterface.OnClickListener {
    public final MainFragment fragment;

    public SingleChoiceListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainFragment.setSelectedIndex(fragment, which);
    }
}
