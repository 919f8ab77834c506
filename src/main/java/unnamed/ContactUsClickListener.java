/*
 * Click handler for the contact row on the Mine page: it builds the intent from the clicked view's
 * context and starts ContactUsActivity through the fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.bravafen.jucent.about.ContactUsActivity;
import com.bravafen.jucent.main.fragment.MineFragment;

/**
 * 我的页面“联系我们”一行：打开联系我们页面
 */
public class ContactUsClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public ContactUsClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(v.getContext(), ContactUsActivity.class));
    }
}
