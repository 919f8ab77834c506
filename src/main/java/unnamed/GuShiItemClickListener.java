/*
 * Opens a dialog with the bound story's title and content when its grid cell is clicked, with a
 * single button and null passed for the button callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.bravafen.jucent.base.beans.GuShiDetailBean;

/**
 * 点击故事格子，弹窗显示故事内容
 */
public class GuShiItemClickListener implements View.OnClickListener {
    public final Context context;
    public final GuShiDetailBean bean;

    public GuShiItemClickListener(Context context, GuShiDetailBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.showDialog(context, bean.title, bean.content, "知道了", null);
    }
}
