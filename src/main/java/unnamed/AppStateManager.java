/*
 * Recomputes VIP and ad state, in order: sync VIP status, update ad state, then hide ads if VIP is
 * on or the channel hides them.
 */
package unnamed;

/**
 * 重新计算VIP状态和是否隐藏广告
 */
public class AppStateManager {

    public static void refreshAppState() {
        AppUtils.syncVipStatus();
        AppUtils.updateAdVipState();
        DataHelper.getInstance().adHidden = DataHelper.getInstance().vipEnabled || MainUtil.isChannelAdHidden();
    }
}
