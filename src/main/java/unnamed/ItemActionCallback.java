/*
 * Subclasses implement both steps. No state is kept here, so every click runs them again,
 * including rapid repeated taps.
 */
package unnamed;

import android.view.View;

/**
 * 列表条目上的操作（收藏标记）被点击时依次调用 onStart 和 toggleCollect
 */
public abstract class ItemActionCallback implements View.OnClickListener {

    public abstract void onStart();

    public abstract void toggleCollect();

    @Override
    public void onClick(View view) {
        onStart();
        toggleCollect();
    }
}
