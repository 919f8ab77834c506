/*
 * Drives two screens under Robolectric: the two-column story grid opened through
 * GuShiFirstActivity, and the diary list in RiJiListActivity. The story test walks every adapter
 * position and sorts it by view type. It checks span sizes and counts, then compares opened
 * content with the DataHelper lists. The diary tests type into the title and content fields, press
 * save, and read titles back from the ListView. Both flows share the DataHelper singleton.
 * Clearing its instance imitates a restart, and idling the main looper after clicks lets posted
 * work and dialogs appear before assertions.
 */
package com.bravafen.jucent;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravafen.jucent.base.beans.GuShiDetailBean;
import com.bravafen.jucent.gushi.activity.GuShiFirstActivity;
import com.bravafen.jucent.gushi.adapter.GuShiMainAdapter;
import com.bravafen.jucent.riji.activity.RiJiListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import testsupport.TestSupport;
import unnamed.DataHelper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuShiRiJiTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test. The expected counts below (12 stories, one ad row, an empty
        // diary) assume the state this reset leaves.
        TestSupport.reset();
    }

    /**
     * Launches the story screen with the "title" extra and checks the header shows it. It returns
     * the grid so callers can read its adapter and view holders. Each call builds a new activity,
     * which is how the test reopens the screen.
     */
    private RecyclerView openGuShi() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuShiFirstActivity.class).putExtra("title", "快乐驿站");
        GuShiFirstActivity activity = Robolectric.buildActivity(GuShiFirstActivity.class, intent).setup().get();
        // Idling first lets the adapter fill and the rows bind, so
        // findViewHolderForAdapterPosition below returns holders.
        shadowOf(getMainLooper()).idle();
        assertEquals("快乐驿站", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        return (RecyclerView) activity.findViewById(R.id.rv_gushi);
    }

    // 四个分类标题和各自的故事，标题与广告占满一行、故事一格；点故事弹出内容；第二次打开从缓存读，关了广告就没有广告行
    @Test
    public void storiesShowByCategoryInTwoColumnsAndOpenOnTap() {
        RecyclerView rv = openGuShi();
        GuShiMainAdapter adapter = (GuShiMainAdapter) rv.getAdapter();
        GridLayoutManager lm = (GridLayoutManager) rv.getLayoutManager();
        assertEquals(2, lm.getSpanCount());
        List<Object> headers = new ArrayList<>();
        int stories = 0, ads = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            // Header rows (type 4) and ad rows (type -1) must span both columns, and every story
            // takes one. With span count 2, a header gives 2 and a story gives 1.
            assertEquals(type == 4 || type == -1 ? 2 : 1, lm.getSpanSizeLookup().getSpanSize(i));
            if (type == 4) {
                headers.add(adapter.items.get(i));
            } else if (type == -1) {
                ads++;
                // The ad position must hold exactly one view inside its ad container, not just
                // occupy a slot.
                ViewGroup row = (ViewGroup) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.fl_gushi_ad);
                assertEquals(1, row.getChildCount());
            } else {
                stories++;
            }
        }
        assertEquals(Arrays.asList("励志", "道理", "笑话", "国学"), headers);
        // Four headers, 12 stories and one ad row make 17 positions on this first open.
        assertEquals(12, stories);
        assertEquals(1, ads);
        assertEquals("励志", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView).getText().toString());

        // Position 1 is the first story under the "励志" header, so its dialog must show the first
        // entry of getGushiLiZhiList.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        GuShiDetailBean first = DataHelper.getInstance().getGushiLiZhiList().get(0);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(first.content, message.getText().toString());

        // Saving a one-entry joke list and hiding ads before reopening checks that the new open
        // reads saved data. The expected 14 is 4 headers plus 10 stories, with no ad row.
        DataHelper.getInstance().saveGushiXiaoHuaList(Collections.singletonList(new GuShiDetailBean("新笑话", "哈哈")));
        DataHelper.getInstance().adHidden = true;
        adapter = (GuShiMainAdapter) openGuShi().getAdapter();
        assertEquals(14, adapter.getItemCount());
        // The item right after the "笑话" header must be the newly saved story, so items in a
        // category follow the saved list.
        assertEquals("新笑话", ((GuShiDetailBean) adapter.items.get(adapter.items.indexOf("笑话") + 1)).title);
    }

    private RiJiListActivity openRiJi() {
        return Robolectric.buildActivity(RiJiListActivity.class).setup().get();
    }

    /**
     * Fills both fields and clicks save. The activity then creates, replaces or refuses the entry,
     * as the tests below expect.
     */
    private void write(RiJiListActivity activity, String title, String content) {
        ((EditText) activity.findViewById(R.id.et_riji_title)).setText(title);
        ((EditText) activity.findViewById(R.id.et_riji_content)).setText(content);
        activity.findViewById(R.id.btn_riji_save).performClick();
    }

    /**
     * Each row string ends with its title after the last space, so a row ending in " 周一" gives
     * "周一". A title that itself contains a space would be cut to its last word here.
     */
    private List<String> rows(RiJiListActivity activity) {
        ListView lv = (ListView) activity.findViewById(R.id.lv_riji);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            String row = (String) lv.getAdapter().getItem(i);
            rows.add(row.substring(row.lastIndexOf(' ') + 1));
        }
        return rows;
    }

    // 两篇新日记重开后仍按时间排列；点一篇修改后替换它；长按确认后删除
    @Test
    public void diaryKeepsEditsAndDeletesEntries() {
        RiJiListActivity activity = openRiJi();
        write(activity, "周一", "上学");
        // Advancing the clock five minutes between saves gives the two entries different,
        // increasing time flags, which the order check after the reopen depends on.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5));
        write(activity, "周二", "考试");

        // Dropping the singleton imitates a restart, so the reopened list must come from saved
        // data.
        DataHelper.instance = null;
        activity = openRiJi();
        assertEquals(Arrays.asList("周一", "周二"), rows(activity));
        assertTrue(DataHelper.getInstance().getRijiList().get(0).getTimeFlag() < DataHelper.getInstance().getRijiList().get(1).getTimeFlag());

        ListView lv = (ListView) activity.findViewById(R.id.lv_riji);
        // Clicking row 0 loads that entry into the editor. Saving afterwards replaces it in place
        // instead of adding a third row.
        shadowOf(lv).performItemClick(0);
        assertEquals("上学", ((EditText) activity.findViewById(R.id.et_riji_content)).getText().toString());
        write(activity, "周一改", "上学了");
        assertEquals(Arrays.asList("周一改", "周二"), rows(activity));
        assertEquals("上学了", DataHelper.getInstance().getRijiList().get(0).content);

        // The long-click at position 1 targets "周二". The entry is only removed after the dialog's
        // positive button, so the idle lets the dialog show first.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1, 1);
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("周一改"), rows(activity));
        assertEquals(1, DataHelper.getInstance().getRijiList().size());
    }

    @Test
    public void emptyEntryIsRefused() {
        RiJiListActivity activity = openRiJi();
        // Content of only spaces counts as empty: a toast appears and no row is added.
        write(activity, "标题", "  ");
        assertEquals("日记内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(activity).size());
    }
}
