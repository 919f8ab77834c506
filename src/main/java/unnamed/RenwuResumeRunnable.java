/*
 * Grants the daily share reward. It may be run on any thread, because both steps are posted to the
 * main looper. Today's share count is set to 4 before the coin is added.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.bravafen.jucent.about.RenwuDetailActivity;

/**
 * 当天分享满3次的奖励：加1学币（满6个即兑换VIP）。分享次数记为4，同一天不再重复奖励。
 * 在后台线程启动，界面操作转到主线程。
 */
public class RenwuResumeRunnable implements Runnable {
    public final RenwuDetailActivity activity;

    public RenwuResumeRunnable(RenwuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Written before addCoinAndRedeem, so the count is already updated by the time
                // that call runs.
                DataHelper.getInstance().setShareCount(AppUtils.getTodayKey(), 4);
                RenwuDetailActivity.addCoinAndRedeem(activity);
            }
        });
    }
}
