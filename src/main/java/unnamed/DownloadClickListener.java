/*
 * Click handler that asks the ad SDK's DownloadStatusController to change its download state, then
 * logs the change; with a null controller a click does nothing.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bravafen.jucent.gushi.adapter.GuShiMainAdapter;

/**
 * 下载按钮点击监听器
 *
 */
public class DownloadClickListener implements View.OnClickListener {
    public final GuShiMainAdapter adapter;
    /**
     * May be null; onClick checks it.
     */
    public final DownloadStatusController controller;

    public DownloadClickListener(GuShiMainAdapter adapter, DownloadStatusController controller) {
        this.adapter = adapter;
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        if (controller != null) {
            controller.changeDownloadStatus();
            Logger.i("MainRecycleViewAdapter", "改变下载状态");
        }
    }
}
