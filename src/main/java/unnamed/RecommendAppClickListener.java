/*
 * Click handler for a recommended-app banner. It logs a RecommendAppClick analytics event tagged
 * with title, then either launches the installed package or hands off to
 * AppUtils.openMarketByChannel with a market link.
 */
package unnamed;

import android.view.View;

import com.bravafen.jucent.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 点击推荐应用banner：已安装就打开应用，否则去应用商店或打开下载链接
 */
public class RecommendAppClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final String title;
    public final String packageName;
    public final String downloadUrl;

    public RecommendAppClickListener(BaseActivity activity, String title, String packageName, String downloadUrl) {
        this.activity = activity;
        this.title = title;
        this.packageName = packageName;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "RecommendAppClick", title);
        if (AppUtils.isPackageInstalled(packageName)) {
            AppUtils.launchApp(activity, packageName, null);
            // Returning here keeps an installed app from also opening the market.
            return;
        }
        // 没有下载链接时用应用宝页面做备用链接
        String link = downloadUrl != null ? downloadUrl : "https://a.app.qq.com/o/simple.jsp?pkgname=" + packageName;
        // Both packageName and the link are passed; how the channel chooses between them is
        // decided inside AppUtils.
        AppUtils.openMarketByChannel(activity, packageName, link);
    }
}
