/*
 * Builds one padded TextView row per FilterWord in a vertical list; tapping a row reports that
 * word to the registered OnDislikeItemClick, if there is one, then dismisses the dialog. Rows read
 * the listener when clicked, so it can be set any time before a tap.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.List;

/**
 * 自定义的广告不喜欢弹窗，列出不喜欢的原因，点一项回调并关闭
 */
public class DislikeDialog extends Dialog {
    public OnDislikeItemClick onDislikeItemClick;

    public DislikeDialog(Context context, List<FilterWord> filterWords) {
        super(context);
        setTitle("不喜欢的原因");
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // 12dp converted to pixels for the current screen density, used on all four sides of every
        // row.
        int padding = AppUtils.dp2px(context, 12);
        // An empty list gives a dialog with only the title; a null list throws here.
        for (final FilterWord word : filterWords) {
            TextView item = new TextView(context);
            item.setText(word.getName());
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDislikeItemClick != null) {
                        onDislikeItemClick.onItemClick(word);
                    }
                    // Dismisses even when no listener is set.
                    dismiss();
                }
            });
            list.addView(item);
        }
        setContentView(list);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord word);
    }
}
