/*
 * Shows the exam-topic tab: five rows, each of which opens the same exam list activity. onClick
 * pairs each row with a fixed title and a type code from 8 to 12. openGaokaoList puts both into
 * the Intent as the "title" and "type" extras.
 */
package com.bravafen.jucent.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bravafen.jucent.R;
import com.bravafen.jucent.zhuanti.GAOKAOListActivity;

public class ZhuantiFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "ZhuantiFragment";

    private void initViews(View view) {
        RelativeLayout llChongci = view.findViewById(R.id.ll_chongci);
        llChongci.setOnClickListener(this);
        RelativeLayout llShiyan = view.findViewById(R.id.ll_shiyan);
        llShiyan.setOnClickListener(this);
        RelativeLayout llZuowen = view.findViewById(R.id.ll_zuowen);
        llZuowen.setOnClickListener(this);
        RelativeLayout llMoniti = view.findViewById(R.id.ll_moni);
        llMoniti.setOnClickListener(this);
        RelativeLayout llGaokaoti = view.findViewById(R.id.ll_gaokaoti);
        llGaokaoti.setOnClickListener(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_zhuanti, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Codes run 8 to 12 in row order. These codes reach GAOKAOListActivity, not the
            // ChengZhang list used by the study tab.
            case R.id.ll_chongci:
                openGaokaoList("冲刺复习 CCFX", 8);
                break;
            case R.id.ll_shiyan:
                openGaokaoList("高考实验 GKSY", 9);
                break;
            case R.id.ll_zuowen:
                openGaokaoList("高考作文 GKZW", 10);
                break;
            case R.id.ll_moni:
                openGaokaoList("模拟试题 MNST", 11);
                break;
            case R.id.ll_gaokaoti:
                openGaokaoList("高考真题 GKZT", 12);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing while detached. Otherwise the receiving list reads the title and type from the
     * extras.
     */
    private void openGaokaoList(String title, int type) {
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), GAOKAOListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
