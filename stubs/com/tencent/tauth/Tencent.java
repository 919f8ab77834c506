// Stand-in for the QQ connect SDK's com.tencent.tauth.Tencent; no QQ app, no network: a share reports
// onComplete when its required title and target URL are there, else onError, posted on the main looper.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;

public class Tencent {
    private static final int REQUEST_QQ_SHARE = 10103;
    private static final int REQUEST_QZONE_SHARE = 10104;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * The activity is unused: the SDK opens QQ from it for a result under REQUEST_QQ_SHARE, but
     * here the listener is answered directly.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params.getString(QQShare.SHARE_TO_QQ_TITLE), params.getString(QQShare.SHARE_TO_QQ_TARGET_URL), listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params.getString(QzoneShare.SHARE_TO_QQ_TITLE), params.getString(QzoneShare.SHARE_TO_QQ_TARGET_URL), listener);
    }

    private void share(final String title, final String targetUrl, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(targetUrl)) {
                    listener.onError(new UiError(-6, "标题和目标链接必填", null));
                } else {
                    listener.onComplete(null);
                }
            }
        });
    }

    /**
     * Hands a result of the share request codes on to the listener; returns false for other codes.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            // Hands the raw result Intent to onComplete, whereas the SDK parses it and passes the
            // response object.
            listener.onComplete(data);
        } else {
            listener.onCancel();
        }
        return true;
    }
}
