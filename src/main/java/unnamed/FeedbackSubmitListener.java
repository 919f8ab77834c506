/*
 * Reads and trims the feedback text and rejects blank input; otherwise it posts the text as the
 * content parameter through HttpClient and reports the result with toasts in an inline
 * ConfigUpdateCallback.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.bravafen.jucent.about.YiJianActivity;

/**
 * 提交意见反馈：内容为空时提示且不发送；否则发到服务器，成功后致谢并关闭页面，失败时提示。
 */
public class FeedbackSubmitListener implements View.OnClickListener {
    public final YiJianActivity activity;

    public FeedbackSubmitListener(YiJianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Trimming first means input made only of spaces counts as empty and is never sent.
        String content = YiJianActivity.getFeedbackInput(activity).getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.getInstance(activity).show("请先写下您的意见或建议");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("content", content);
        HttpClient.post("http://203.0.113.10:80/feedback", params, new ConfigUpdateCallback() {
            @Override
            public void onSuccess(String result) {
                ToastHelper.getInstance(activity).show("提交成功，感谢您的反馈！");
                // The page closes only on success; on failure the text stays so the user can try
                // again.
                YiJianActivity.close(activity);
            }

            @Override
            public void onFailure(String message) {
                ToastHelper.getInstance(activity).show("提交失败，请检查网络后重试");
            }

            // Progress updates are ignored.
            @Override
            public void onProgress(int progress) {
            }
        });
    }
}
