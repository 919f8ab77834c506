/*
 * Base class for showing loaded images in a view. Display and lookup go through displayCallback
 * when it is set. Otherwise an ImageView gets the image as its content and any other view gets it
 * as its background, so getDisplayedDrawable reads from the same place the display methods wrote.
 * Subclasses must handle load completion and failure; start, progress and cancel do nothing by
 * default.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

public abstract class ImageDisplayer<T extends View> {
    /**
     * Null by default; when set, it replaces all three default display and lookup paths.
     */
    public DisplayCallback<T> displayCallback;

    public void setDisplayCallback(DisplayCallback<T> callback) {
        this.displayCallback = callback;
    }

    public void displayBitmap(T container, Bitmap bitmap) {
        if (displayCallback != null) {
            displayCallback.displayBitmap(container, bitmap);
        } else {
            if (container instanceof ImageView) {
                ((ImageView) container).setImageBitmap(bitmap);
            } else {
                // Passing the view's Resources makes the drawable scale for the screen density
                // rather than the default density.
                container.setBackgroundDrawable(new BitmapDrawable(container.getResources(), bitmap));
            }
        }
    }

    public void displayDrawable(T container, Drawable drawable) {
        if (displayCallback != null) {
            displayCallback.displayDrawable(container, drawable);
        } else {
            if (container instanceof ImageView) {
                ((ImageView) container).setImageDrawable(drawable);
            } else {
                container.setBackgroundDrawable(drawable);
            }
        }
    }

    public Drawable getDisplayedDrawable(T container) {
        if (displayCallback != null) {
            return displayCallback.getDisplayedDrawable(container);
        }
        if (container instanceof ImageView) {
            return ((ImageView) container).getDrawable();
        } else {
            return container.getBackground();
        }
    }

    public void onLoadStarted(T container, String uri, ImageOptions options) {
        // Do nothing.
    }

    public abstract void onLoadCompleted(T container, String uri, Bitmap bitmap, ImageOptions options, BitmapLoadFrom from);

    public abstract void onLoadFailed(T container, String uri, Drawable errorDrawable);

    public void onLoading(T container, String uri, ImageOptions options, long current, long total) {
        // Do nothing.
    }

    public void onLoadCancelled(T container, String uri, ImageOptions options) {
        // Do nothing.
    }
}
