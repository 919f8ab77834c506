/*
 * A full-screen dialog that cannot be cancelled, so the back key does not close it. dismissSplash
 * checks isShowing first, so calling it when the dialog is already hidden does nothing.
 */
package com.bravafen.jucent.laya;

import android.app.Dialog;

import com.bravafen.jucent.R;
import com.bravafen.jucent.main.activity.MainActivity;

/**
 * 游戏加载时盖在上面的全屏闪屏
 */
public class SplashDialog extends Dialog {

    public SplashDialog(MainActivity activity) {
        super(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        setContentView(R.layout.dialog_game_splash);
        setCancelable(false);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        if (isShowing()) {
            dismiss();
        }
    }
}
