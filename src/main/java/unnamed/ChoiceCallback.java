/*
 * Single-method callback that receives the chosen item's text from a single-choice dialog.
 */
package unnamed;

/**
 * 单选弹窗确定后回调选中的条目
 */
public interface ChoiceCallback {
    void onChoice(String item);
}
