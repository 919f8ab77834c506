/*
 * Builds and shows AlertDialog variants that share one setup: the app icon, a message, and closing
 * by Back but not by a touch outside. The variants differ in the title, which is the given text
 * with the app name as fallback, always the app name, or the given text as is. They also differ in
 * having one or two buttons with default labels, and in whether a dismiss callback is attached.
 * Each method creates and shows its dialog at once and returns nothing, so callers learn the
 * outcome only through the callback interfaces declared at the end.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.bravafen.jucent.R;

/**
 * 弹窗工具类（统一封装各种弹窗样式）
 *
 */

public class DialogUtil {

    /**
     * 单按钮弹窗（带自定义标题和按钮文字）
     *
     * @param context  上下文
     * @param title    标题（空则显示默认app名称）
     * @param message  提示消息
     * @param btnText  按钮文字（空则显示"确定"）
     * @param callback 确认回调（可为null）
     */
    public static void showDialog(Context context, String title, String message,
                                  String btnText, final ConfirmCallback callback) {
        // setCancelable(true) lets Back close the dialog, while setCanceledOnTouchOutside(false)
        // below keeps outside touches from closing it; closing with Back calls no button callback.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.app_icon);
        builder.setCancelable(true);

        // TextUtils.isEmpty treats null and "" alike, so both fall back to the app_name string
        // resource.
        String dialogTitle = TextUtils.isEmpty(title)
                ? context.getResources().getString(R.string.app_name) : title;
        builder.setTitle(dialogTitle);
        builder.setMessage(message);

        // The default label 确定 is used for a null or empty btnText; it is a literal, not a string
        // resource, so it is not localised.
        String btn = TextUtils.isEmpty(btnText) ? "确定" : btnText;
        // AlertDialog closes itself after this handler returns, so the callback runs while the
        // dialog is still showing and does not need to dismiss it.
        builder.setPositiveButton(btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });

        // create() must come before setCanceledOnTouchOutside, because that flag belongs to the
        // Dialog, not to the builder.
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // show() adds a window, so context must be an Activity that is still running; with an
        // application context show() fails with a window token error.
        dialog.show();
    }

    /**
     * 单按钮弹窗（带自定义标题、按钮文字、消失回调）
     *
     * @param context        上下文
     * @param title          标题（空则显示默认app名称）
     * @param message        提示消息
     * @param btnText        按钮文字（空则显示"确定"）
     * @param confirmCb      确认回调（可为null）
     * @param dismissCb      弹窗消失回调（可为null）
     */
    public static void showDialogWithDismiss(Context context, String title, String message,
                                             String btnText, final ConfirmCallback confirmCb,
                                             final DismissCallback dismissCb) {
        // Same as showDialog, plus an optional dismiss callback; the title and button fallbacks
        // are identical.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.app_icon);
        builder.setCancelable(true);

        String dialogTitle = TextUtils.isEmpty(title)
                ? context.getResources().getString(R.string.app_name) : title;
        builder.setTitle(dialogTitle);
        builder.setMessage(message);

        String btn = TextUtils.isEmpty(btnText) ? "确定" : btnText;
        builder.setPositiveButton(btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (confirmCb != null) {
                    confirmCb.onConfirm();
                }
            }
        });

        // The listener is attached only when a callback is given. Once attached it fires on every
        // close, after a button click as well as on Back, so a confirm click leads to onConfirm
        // followed by onDismiss.
        if (dismissCb != null) {
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dismissCb.onDismiss();
                }
            });
        }

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 单按钮弹窗（默认标题）
     *
     * @param context    上下文
     * @param message    提示消息
     * @param confirmCb  确认回调（可为null）
     */
    public static void showSimpleDialog(Context context, String message,
                                        final ConfirmCallback confirmCb) {
        // Same as showDialog with no title or button text: the title is always the app name and
        // the button always reads 确定.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.app_icon);
        builder.setCancelable(true);
        builder.setTitle(context.getResources().getString(R.string.app_name));
        builder.setMessage(message);
        // There is no cancel button, so this dialog has two outcomes: the button (onConfirm, then
        // close) or Back (close only).
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (confirmCb != null) {
                    confirmCb.onConfirm();
                }
            }
        });

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 单按钮弹窗（默认标题，带消失回调）
     *
     * @param context    上下文
     * @param message    提示消息
     * @param confirmCb  确认回调（可为null）
     * @param dismissCb  弹窗消失回调（可为null）
     */
    public static void showSimpleDialogWithDismiss(Context context, String message,
                                                   final ConfirmCallback confirmCb,
                                                   final DismissCallback dismissCb) {
        // Default-title variant with a dismiss callback; both callbacks may be null because each
        // is checked before use.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.app_icon);
        builder.setCancelable(true);
        builder.setTitle(context.getResources().getString(R.string.app_name));
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (confirmCb != null) {
                    confirmCb.onConfirm();
                }
            }
        });
        // Unlike showDialogWithDismiss, the listener is always set and checks for null itself; the
        // resulting behaviour is the same.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissCb != null) {
                    dismissCb.onDismiss();
                }
            }
        });

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 确认/取消双按钮弹窗（带自定义标题和按钮文字）
     *
     * @param context    上下文
     * @param title      标题（空则显示默认app名称）
     * @param message    提示消息
     * @param confirmTxt 确认按钮文字（空则显示"确定"）
     * @param cancelTxt  取消按钮文字（空则显示"取消"）
     * @param callback   确认取消回调
     */
    public static void showConfirmDialog(Context context, String title, String message,
                                         String confirmTxt, String cancelTxt,
                                         final ConfirmCancelCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.app_icon);
        builder.setCancelable(true);

        String dialogTitle = TextUtils.isEmpty(title)
                ? context.getResources().getString(R.string.app_name) : title;
        builder.setTitle(dialogTitle);
        builder.setMessage(message);

        String confirm = TextUtils.isEmpty(confirmTxt) ? "确定" : confirmTxt;
        // Neither button handler checks callback for null, so it must be non-null or a click
        // throws a NullPointerException.
        builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onConfirm();
            }
        });

        // A null or empty cancelTxt falls back to the literal 取消.
        String cancel = TextUtils.isEmpty(cancelTxt) ? "取消" : cancelTxt;
        // The negative button reports onCancel only. Closing with Back calls neither onConfirm nor
        // onCancel, so a caller waiting for one of them gets no answer in that case.
        builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onCancel();
            }
        });

        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 确认/取消双按钮弹窗（带自定义标题、按钮文字、消失回调）
     *
     * @param context     上下文
     * @param title       标题（空则显示默认app名称）
     * @param message     提示消息
     * @param confirmTxt  确认按钮文字（空则显示"确定"）
     * @param cancelTxt   取消按钮文字（空则显示"取消"）
     * @param callback    确认取消回调
     * @param dismissCb   弹窗消失回调（可为null）
     */
    public static void showConfirmDialogWithDismiss(Context context, String title, String message,
                                                    String confirmTxt, String cancelTxt,
                                                    final ConfirmCancelCallback callback,
                                                    final DismissCallback dismissCb) {
        // showConfirmDialog plus a dismiss callback; the callback argument must still be non-null.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.app_icon);
        builder.setCancelable(true);

        String dialogTitle = TextUtils.isEmpty(title)
                ? context.getResources().getString(R.string.app_name) : title;
        builder.setTitle(dialogTitle);
        builder.setMessage(message);

        String confirm = TextUtils.isEmpty(confirmTxt) ? "确定" : confirmTxt;
        builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onConfirm();
            }
        });

        String cancel = TextUtils.isEmpty(cancelTxt) ? "取消" : cancelTxt;
        builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onCancel();
            }
        });

        // Dismiss fires after either button and after Back, so it is the one callback that runs
        // however this dialog closes.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissCb != null) {
                    dismissCb.onDismiss();
                }
            }
        });

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 两按钮弹窗（确认/取消）
     *
     * @param context  上下文
     * @param title    标题
     * @param message  提示消息
     * @param callback 确认取消回调
     */
    public static void showTwoButtonDialog(Context context, String title, String message,
                                           final ConfirmCancelCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.app_icon);
        builder.setCancelable(true);
        // There is no app-name fallback here: an empty or null title is passed to the builder
        // unchanged.
        builder.setTitle(title);
        builder.setMessage(message);

        // The button labels are fixed to 确定 and 取消; use showConfirmDialog for custom labels or a
        // title fallback.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onConfirm();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onCancel();
            }
        });

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 两按钮弹窗（确认/取消，带消失回调）
     *
     * @param context   上下文
     * @param title     标题
     * @param message   提示消息
     * @param callback  确认取消回调
     * @param dismissCb 弹窗消失回调（可为null）
     */
    public static void showTwoButtonDialogWithDismiss(Context context, String title, String message,
                                                      final ConfirmCancelCallback callback,
                                                      final DismissCallback dismissCb) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.app_icon);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onConfirm();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onCancel();
            }
        });
        // Here dismissCb may be null but callback may not, since the button handlers call it
        // without a check.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissCb != null) {
                    dismissCb.onDismiss();
                }
            }
        });

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 默认两按钮弹窗（使用应用名称作为标题）
     *
     * @param context  上下文
     * @param message  提示消息
     * @param callback 确认取消回调
     */
    public static void showDefaultTwoButtonDialog(Context context, String message,
                                                  final ConfirmCancelCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.app_icon);
        builder.setCancelable(true);
        // The title is always the app name, which makes this showTwoButtonDialog with the app name
        // passed as title.
        builder.setTitle(context.getResources().getString(R.string.app_name));
        builder.setMessage(message);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onConfirm();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onCancel();
            }
        });

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 确认回调接口
     */
    public interface ConfirmCallback {
        /**
         * Called from the positive button's click handler, before the dialog closes.
         */
        void onConfirm();
    }

    /**
     * 确认/取消回调接口
     */
    public interface ConfirmCancelCallback {
        /**
         * Called from the positive button; onCancel comes from the negative button only, never
         * from Back.
         */
        void onConfirm();
        void onCancel();
    }

    /**
     * 弹窗消失回调接口
     */
    public interface DismissCallback {
        /**
         * Runs after the dialog has closed for any reason, including after a button click.
         */
        void onDismiss();
    }

    /**
     * 单操作回调接口
     */
    public interface SingleActionCallback {
        void onAction();
    }

    /**
     * 确认/取消/结果回调接口
     */
    public interface ConfirmCancelResultCallback {
        void onConfirm();
        void onCancel();
        void onResult(boolean success);
    }

    /**
     * 三按钮选择回调接口
     */
    public interface ThreeButtonCallback {
        void onPositive();
        void onNegative();
        void onNeutral();
    }
}
