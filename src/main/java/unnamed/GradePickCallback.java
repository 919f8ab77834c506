/*
 * Saves the picked grade-and-term string into DataHelper as soon as a choice is made.
 */
package unnamed;

/**
 * 保存选中的年级学期
 */
public class GradePickCallback implements ChoiceCallback {

    @Override
    public void onChoice(String item) {
        DataHelper.getInstance().setNianjiXueqi(item);
    }
}
