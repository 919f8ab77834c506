/*
 * One-method listener; each implementation decides what a granted reward triggers, e.g.
 * RewardFinishListener.
 */
package unnamed;

/**
 * 激励视频获得奖励的回调
 */
public interface RewardCallback {
    void onReward();
}
