/*
 * Tracks the home data download. Every progress update shows the loading dialog again with the new
 * percentage, and either outcome dismisses it.
 */
package unnamed;

import android.app.ProgressDialog;

import com.bravafen.jucent.R;
import com.bravafen.jucent.main.activity.MainActivity;

/**
 * 首页数据加载回调：更新加载进度，结束时（成功或失败）关闭加载对话框
 */
public class MainLoadCallback implements ConfigUpdateCallback {
    public final MainActivity activity;

    public MainLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        activity.showLoadingDialog(activity.getResources().getString(R.string.main_load_tip), false, progress);
    }

    @Override
    public void onSuccess(String result) {
        dismissDialog();
    }

    @Override
    public void onFailure(String error) {
        dismissDialog();
    }

    /**
     * Setting the stored dialog to null after dismissing it makes repeat calls harmless, because a
     * later success or failure finds null and does nothing.
     */
    private void dismissDialog() {
        ProgressDialog dialog = MainActivity.getProgressDialog(activity);
        if (dialog != null) {
            dialog.dismiss();
            MainActivity.setProgressDialog(activity, null);
        }
    }
}
