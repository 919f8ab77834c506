/*
 * Builds the personal tab: a list of rows that open VIP, feedback, agreement, privacy and task
 * screens, or the app store. Visibility of the new-version row follows DataHelper.hasNewVersion.
 * The VIP, feedback and rating rows are shown or hidden by a distribution-channel check.
 * Contact-us uses its own listener; every other row goes through onClick, which switches on the
 * view id.
 */
package com.bravafen.jucent.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravafen.jucent.R;
import com.bravafen.jucent.about.RenwuDetailActivity;
import com.bravafen.jucent.about.UserAgreeActivity;
import com.bravafen.jucent.about.VipDetailActivity;
import com.bravafen.jucent.about.YiJianActivity;
import com.bravafen.jucent.main.activity.DisplayProtocolActivity;

import unnamed.AppUtils;
import unnamed.ContactUsClickListener;
import unnamed.DataHelper;

public class MineFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "MineFragment";

    /**
     * Kept as fields so their visibility, set once in initViews from the new-version flag, can be
     * changed later.
     */
    public View newVersionLayout;
    public View newVersionDot;

    private void initViews(View view) {
        // When detached, it returns before any listener is set, so the inflated rows stay inert.
        if (getContext() == null) {
            return;
        }

        LinearLayout llVip = view.findViewById(R.id.ll_vip);
        llVip.setOnClickListener(this);
        View llYinsi = view.findViewById(R.id.ll_yinsi);
        llYinsi.setOnClickListener(this);
        LinearLayout llHaoping = view.findViewById(R.id.ll_haoping);
        llHaoping.setOnClickListener(this);
        View llYijian = view.findViewById(R.id.ll_yijianfankui);
        llYijian.setOnClickListener(this);
        view.findViewById(R.id.ll_yonghuxieyi).setOnClickListener(this);
        view.findViewById(R.id.ll_renwu).setOnClickListener(this);

        TextView tvVersion = view.findViewById(R.id.tv_version);
        // The version label is the "V" prefix plus the name AppUtils reports for this context.
        tvVersion.setText("软件版本：V" + AppUtils.getVersionName(getContext()));

        View llContactUs = view.findViewById(R.id.ll_contact_us);
        llContactUs.setOnClickListener(new ContactUsClickListener(this));

        newVersionLayout = view.findViewById(R.id.ll_new_version);
        newVersionLayout.setOnClickListener(this);
        newVersionDot = view.findViewById(R.id.view_new_version);
        // The row and its dot are shown or hidden together.
        if (DataHelper.getInstance().hasNewVersion) {
            newVersionLayout.setVisibility(View.VISIBLE);
            newVersionDot.setVisibility(View.VISIBLE);
        } else {
            newVersionLayout.setVisibility(View.GONE);
            newVersionDot.setVisibility(View.GONE);
        }

        // On the listed store channels these entries are hidden when ads are to be hidden
        if (!AppUtils.readMetaDataString("UMENG_CHANNEL").equals("sumsung") && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("huawei") &&
           !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("oppo") && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("ali") &&
           !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("anzhi") && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("baidu") &&
           !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("lianxiang") && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("tencent") &&
           !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("vivo") && !AppUtils.readMetaDataString("UMENG_CHANNEL").equals("xiaomi")
                || !DataHelper.getInstance().isNeedAdjustHideAdver()) {
            llVip.setVisibility(View.VISIBLE);
            llYijian.setVisibility(View.VISIBLE);
            llHaoping.setVisibility(View.VISIBLE);
        } else {
            llVip.setVisibility(View.GONE);
            llYijian.setVisibility(View.GONE);
            llHaoping.setVisibility(View.GONE);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_mine, container, false);
        initViews(view);
        return view;
    }

    private void openAppStore() {
        if (getActivity() == null) {
            return;
        }
        // The fallback address is built from AppUtils' package name, while the market call gets
        // the context's own package name.
        String packName = AppUtils.getAppPackageName();
        String fallbackLink = "https://a.app.qq.com/o/simple.jsp?pkgname=" + packName;
        AppUtils.openMarketByChannel(getContext(), getContext().getApplicationContext().getPackageName(), fallbackLink);
    }

    @Override
    public void onClick(View view) {
        // Guards every branch at once, since each one needs a context to build an Intent.
        if (getContext() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_vip:
                Intent intentVip = new Intent(getContext(), VipDetailActivity.class);
                startActivity(intentVip);
                break;
            case R.id.ll_yijianfankui:
                Intent intentYijian = new Intent(getContext(), YiJianActivity.class);
                startActivity(intentYijian);
                break;
            case R.id.ll_yonghuxieyi:
                Intent intentXieyi = new Intent(getContext(), UserAgreeActivity.class);
                startActivity(intentXieyi);
                break;
            case R.id.ll_yinsi:
                Intent intentYinsi = new Intent(getContext(), DisplayProtocolActivity.class);
                startActivity(intentYinsi);
                break;
            case R.id.ll_haoping:
                // Both the rating row and the new-version row end in openAppStore.
                openAppStore();
                break;
            case R.id.ll_renwu:
                Intent intentRenwu = new Intent(getContext(), RenwuDetailActivity.class);
                startActivity(intentRenwu);
                break;
            case R.id.ll_new_version:
                openAppStore();
                break;
            default:
                break;
        }
    }
}
