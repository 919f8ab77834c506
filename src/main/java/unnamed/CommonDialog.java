/*
 * Builds its layout in code: a vertical LinearLayout with the message TextView above a single
 * button, set as content in the constructor, so callers only fill in the text and the listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用弹窗：一段提示文字和一个确定按钮
 */
public class CommonDialog extends Dialog {
    public final TextView messageText;
    public final Button positiveButton;

    public CommonDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        messageText = new TextView(context);
        positiveButton = new Button(context);
        root.addView(messageText);
        root.addView(positiveButton);
        setContentView(root);
    }

    // 清空内容
    public void reset() {
        // Only the message is cleared; the button's text and listener stay until setPositiveButton
        // is called again.
        messageText.setText("");
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        // The new listener replaces any earlier one, and nothing here dismisses the dialog on
        // click.
        positiveButton.setOnClickListener(listener);
    }
}
