/*
 * Grants the seven-day check-in reward on the main thread: whatever thread runs it, it posts work
 * that first marks the check-in pending, then adds a coin and redeems.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.bravafen.jucent.about.RenwuDetailActivity;

/**
 * 连续签到7天的奖励：加1学币（满6个即兑换VIP），并标记离开页面时清空签到记录重新计算。
 * 在后台线程启动，界面操作转到主线程。
 */
public class CheckInCompleteRunnable implements Runnable {
    public final RenwuDetailActivity activity;

    public CheckInCompleteRunnable(RenwuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A new Handler on the main looper is made on each run, so the work is queued rather than
        // run at once.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                RenwuDetailActivity.setCheckInPending(activity, true);
                RenwuDetailActivity.addCoinAndRedeem(activity);
            }
        });
    }
}
