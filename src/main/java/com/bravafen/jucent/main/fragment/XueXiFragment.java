/*
 * Shows the growth/study tab: five rows, each of which opens the same list activity with a
 * different type code and title. onClick maps a row to a code from 10 to 50. openChengZhangList
 * turns the code into extras and starts the activity; the last row goes through openGaokaoList,
 * which forwards code 50.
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

import com.bravafen.jucent.R;
import com.bravafen.jucent.xuexi.ChengZhangListActivity;

public class XueXiFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "ChengZhangFragment";

    private void initViews(View view) {
        LinearLayout llFangfa = view.findViewById(R.id.ll_fangfa);
        llFangfa.setOnClickListener(this);
        LinearLayout llXinde = view.findViewById(R.id.ll_xinde);
        llXinde.setOnClickListener(this);
        LinearLayout llSuzhi = view.findViewById(R.id.ll_suzhi);
        llSuzhi.setOnClickListener(this);
        LinearLayout llZonghe = view.findViewById(R.id.ll_shenghuozonghe);
        llZonghe.setOnClickListener(this);
        LinearLayout llGaokao = view.findViewById(R.id.ll_gaokao);
        llGaokao.setOnClickListener(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_xuexi, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Row-to-code mapping: method 10, insights 20, quality 30, life 40, exam 50. Tapping
            // ll_xinde sends type 20 with the xindetihui string.
            case R.id.ll_fangfa:
                openChengZhangList(10);
                break;
            case R.id.ll_xinde:
                openChengZhangList(20);
                break;
            case R.id.ll_suzhi:
                openChengZhangList(30);
                break;
            case R.id.ll_shenghuozonghe:
                openChengZhangList(40);
                break;
            case R.id.ll_gaokao:
                openGaokaoList();
                break;
            default:
                break;
        }
    }

    /**
     * Its context check repeats the one inside openChengZhangList; the only effect is forwarding
     * code 50.
     */
    private void openGaokaoList() {
        if (getContext() == null) {
            return;
        }
        openChengZhangList(50);
    }

    /**
     * Codes 10 to 40 take their titles from string resources; 50 uses a literal. Any other code
     * falls to default, and the activity still starts with no title or type extra.
     */
    private void openChengZhangList(int type) {
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), ChengZhangListActivity.class);
        switch (type) {
            case 10:
                intent.putExtra("title", getResources().getString(R.string.xuexifangfa));
                intent.putExtra("type", type);
                break;
            case 20:
                intent.putExtra("title", getResources().getString(R.string.xindetihui));
                intent.putExtra("type", type);
                break;
            case 30:
                intent.putExtra("title", getResources().getString(R.string.suzhitigao));
                intent.putExtra("type", type);
                break;
            case 40:
                intent.putExtra("title", getResources().getString(R.string.shenghuozonghe));
                intent.putExtra("type", type);
                break;
            case 50:
                intent.putExtra("title", "赢在高考");
                intent.putExtra("type", type);
                break;
            default:
                break;
        }
        startActivity(intent);
    }
}
