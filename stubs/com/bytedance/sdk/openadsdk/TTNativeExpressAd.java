// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTNativeExpressAd (express banner, interaction
// and feed ads); no network: a plain view with a close mark (×) that opens the dislike dialog the app gave, else
// a list of dislike reasons whose pick (or cancel) goes to the app's callback; render reports success, showing runs show → video
// complete → dismiss, posted on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTNativeExpressAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout view;
    private ExpressAdInteractionListener listener;
    private ExpressVideoAdListener videoListener;
    private Dialog dislikeDialog;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private Activity dislikeActivity;

    TTNativeExpressAd(Context context) {
        view = new FrameLayout(context);
        TextView text = new TextView(context);
        text.setText("广告");
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        view.addView(text, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        view.setBackgroundColor(0xFFFF9800);
        TextView close = new TextView(context);
        close.setText("×");
        close.setPadding(16, 0, 16, 0);
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeDialog != null) {
                    dislikeDialog.show();
                } else if (dislikeCallback != null) {
                    showDislikeReasons();
                }
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    private void showDislikeReasons() {
        List<FilterWord> words = getFilterWords();
        final String[] names = new String[words.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = words.get(i).getName();
        }
        new AlertDialog.Builder(dislikeActivity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dislikeCallback.onSelected(which, names[which]);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dislikeCallback.onCancel();
                    }
                })
                .show();
    }

    /**
     * Always reports success, and onRenderFail is never called here, whereas the Pangle SDK
     * renders the ad and can report failure.
     */
    public void render() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess(view);
                }
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoAdListener(ExpressVideoAdListener videoListener) {
        this.videoListener = videoListener;
    }

    // 打开落地页类型，不是下载类
    public int getInteractionType() {
        return 3;
    }

    /**
     * Ignored here; the Pangle SDK reports download progress for download ads to this listener.
     */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public List<FilterWord> getFilterWords() {
        return Collections.singletonList(new FilterWord("不感兴趣"));
    }

    public void setDislikeDialog(Dialog dialog) {
        dislikeDialog = dialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeActivity = activity;
        dislikeCallback = callback;
    }

    /**
     * The activity is ignored and no dialog appears; the Pangle SDK shows the interaction ad over
     * that activity.
     */
    public void showInteractionExpressAd(Activity activity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow(view, getInteractionType());
                }
                if (videoListener != null) {
                    videoListener.onVideoAdComplete();
                }
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            }
        });
    }

    public DownloadStatusController getDownloadStatusController() {
        return new DownloadStatusController() {
            @Override
            public void changeDownloadStatus() {
            }
        };
    }

    public void destroy() {
        listener = null;
        videoListener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdShow(View view, int type);

        void onRenderFail(String message);

        void onRenderSuccess(View view);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public interface ExpressVideoAdListener {
        void onVideoAdComplete();
    }
}
