/*
 * Callback that ImageDisplayer uses to put a bitmap or a drawable into a view and to read back the
 * drawable shown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 设给 ImageDisplayer 后，由它代替默认方式显示图片。
 */
public interface DisplayCallback<T extends View> {
    void displayBitmap(T container, Bitmap bitmap);

    void displayDrawable(T container, Drawable drawable);

    Drawable getDisplayedDrawable(T container);
}
