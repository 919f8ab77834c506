/*
 * Choice callback that persists the picked subject through DataHelper.setKemu, then writes the
 * same string into the fragment's subject TextView.
 */
package unnamed;

import com.bravafen.jucent.main.fragment.MainFragment;

/**
 * 保存选中的学科并显示在首页
 */
public class SubjectPickCallback implements ChoiceCallback {
    public final MainFragment fragment;

    public SubjectPickCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChoice(String item) {
        DataHelper.getInstance().setKemu(item);
        MainFragment.getSubjectTextView(fragment).setText(item);
    }
}
