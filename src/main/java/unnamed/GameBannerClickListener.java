/*
 * Click handler for the game banner: it starts MainActivity with the label extra set to openGame
 * and leaves MainActivity to act on that label.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.bravafen.jucent.base.BaseActivity;
import com.bravafen.jucent.main.activity.MainActivity;

/**
 * 点击游戏banner：打开首页并启动游戏（MainActivity为singleTask，意图进入onNewIntent）
 */
public class GameBannerClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public GameBannerClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("label", "openGame");
        activity.startActivity(intent);
    }
}
