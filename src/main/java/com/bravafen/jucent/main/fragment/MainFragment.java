/*
 * Drives the home tab. It shows the stored subject and today's study progress, and turns row taps
 * into screen launches or choice dialogs. Launches carry a title and a type code: a knowledge or
 * exam list for the current subject, the diary list, or a story screen. The subject and
 * grade-semester rows share one dialog method. Before opening it, onClick sets selectedIndex to
 * the stored value's position in the matching array. The dialog's listeners receive the fragment,
 * and the static accessors expose tvSubject and selectedIndex. The fragment registers itself on
 * EventBus in onCreateView and unregisters in onDestroyView.
 */
package com.bravafen.jucent.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravafen.jucent.R;
import com.bravafen.jucent.base.BaseActivity;
import com.bravafen.jucent.base.widget.CustomHorizontalProgresNoNum;
import com.bravafen.jucent.gushi.activity.GuShiFirstActivity;
import com.bravafen.jucent.riji.activity.RiJiListActivity;
import com.bravafen.jucent.zhuanti.ZhenTiJingJiangListActivity;
import com.bravafen.jucent.zhuanti.ZhuantiListActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils;
import unnamed.ChoiceCallback;
import unnamed.DataHelper;
import unnamed.GradePickCallback;
import org.greenrobot.eventbus.EventBus;
import unnamed.MainUtil;
import unnamed.NotifyEvent;
import unnamed.PositiveButtonListener;
import unnamed.SingleChoiceListener;
import unnamed.SubjectPickCallback;
import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "MainFragment";

    /**
     * Filled in initViews and refreshed in onResume with today's minutes as a percentage of the
     * 30-minute target.
     */
    public CustomHorizontalProgresNoNum progressStudy;
    public TextView tvTodayStudy;

    public TextView tvSubject;

    public PopupWindow subjectPopup;
    public PopupWindow chapterPopup;

    /**
     * Loaded from MainUtil in onCreateView. It is both the subject dialog's items and the array
     * searched for the stored subject.
     */
    public String[] subjects;
    /**
     * Six fixed grade-semester choices. The stored value is looked up here by string match to
     * preselect a dialog row.
     */
    public String[] gradeSemesters = {"七年级上学期", "七年级下学期", "八年级上学期", "八年级下学期", "九年级上学期", "九年级下学期"};

    /**
     * Static accessor for code holding a fragment reference, such as the listener and callback
     * objects built with this fragment.
     */
    public static TextView getSubjectTextView(MainFragment fragment) {
        return fragment.tvSubject;
    }

    public static int getSelectedIndex(MainFragment fragment) {
        return fragment.selectedIndex;
    }

    /**
     * Returns the index it stored, so the call can be used inside an expression.
     */
    public static int setSelectedIndex(MainFragment fragment, int index) {
        fragment.selectedIndex = index;
        return index;
    }

    /**
     * Every tappable row routes to this fragment's onClick, which tells them apart by view id.
     */
    private void initViews(View view) {
        LinearLayout llShare = view.findViewById(R.id.ll_share);
        llShare.setOnClickListener(this);
        LinearLayout llNianjixueqi = view.findViewById(R.id.ll_nianjixueqi);
        llNianjixueqi.setOnClickListener(this);
        LinearLayout llKemu = view.findViewById(R.id.ll_kemu);
        llKemu.setOnClickListener(this);
        tvSubject = view.findViewById(R.id.tv_kemu);
        // The subject label starts from the persisted subject, not from the dialog.
        tvSubject.setText(DataHelper.getInstance().getKemu());

        LinearLayout llZsd = view.findViewById(R.id.ll_zsd);
        llZsd.setOnClickListener(this);
        LinearLayout llXiTi = view.findViewById(R.id.ll_xiti);
        llXiTi.setOnClickListener(this);
        LinearLayout llRiji = view.findViewById(R.id.ll_riji);
        llRiji.setOnClickListener(this);
        LinearLayout llGushi = view.findViewById(R.id.ll_gushi);
        llGushi.setOnClickListener(this);

        progressStudy = view.findViewById(R.id.progress_study);
        tvTodayStudy = view.findViewById(R.id.tv_today_study);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false only borrows the container's layout params; the fragment machinery
        // attaches the view itself.
        final View view = inflater.inflate(R.layout.fragment_mai, container, false);
        initViews(view);
        subjects = MainUtil.getSubjectNames();
        // EventBus throws if the same subscriber registers twice. The view can be recreated
        // without onDestroyView running the unregister first, so the check guards that case.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotify(NotifyEvent event) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so minutes studied in other screens show when the user returns to
        // this tab.
        int todayTime = DataHelper.getInstance().getStudyDuration();
        tvTodayStudy.setText("已学习" + todayTime + "分钟 目标:30分钟");
        // Integer arithmetic against a 30-minute goal: 15 minutes gives 1500/30 = 50, and 7
        // minutes gives 700/30 = 23, with the fraction dropped.
        progressStudy.setProgress(todayTime*100/30);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView; a recreated view registers again there.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Needs the host activity to be a BaseActivity, because the cast relies on it.
     */
    private void shareApp() {
        ((BaseActivity)getActivity()).shareText();
    }

    /**
     * The title is the stored subject name followed by a fixed suffix. The type is the current
     * subject index from MainUtil.
     */
    private void openKnowledgeDetails() {
        if (getContext() == null) {
            return;
        }
        startZhuantiList(DataHelper.getInstance().getKemu() + "知识详解", MainUtil.getSubjectIndex());
    }

    /**
     * Shared launcher. The list screen reads the title and the type code from the extras.
     */
    private void startZhuantiList(String title, int type) {
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), ZhuantiListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void openZhenTiJingJiangList() {
        if (getContext() == null) {
            return;
        }
        startZhenTiJingJiangList(DataHelper.getInstance().getKemu() + "真题精讲", MainUtil.getSubjectIndex());
    }

    /**
     * Same shape as startZhuantiList, but it targets the past-exam explanation list.
     */
    private void startZhenTiJingJiangList(String title, int type) {
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), ZhenTiJingJiangListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * This is the row checked when the choice dialog opens.
     */
    public int selectedIndex;
    /**
     * The caller must set selectedIndex first, because the dialog opens with that row checked. It
     * does nothing while the fragment is detached.
     */
    private void showChoiceDialog(String title, String[] items, ChoiceCallback callback) {
        if (getContext() == null) {
            return;
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle(title);
        // The initial checked row is selectedIndex. The same items array goes to the
        // confirm listener together with the callback.
        alert.setSingleChoiceItems(items, selectedIndex, new SingleChoiceListener(this));
        // The confirm listener gets the same items array, so the chosen position can be turned
        // back into a string for the callback.
        alert.setPositiveButton("确定", new PositiveButtonListener(this, callback, items));
        alert.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_share:
                shareApp();
                break;
            case R.id.ll_kemu:
                // Points the dialog's preselection at the stored subject, so it opens on the
                // current choice.
                selectedIndex = AppUtils.indexOfString(subjects, DataHelper.getInstance().getKemu());
                showChoiceDialog("选择学科", subjects, new SubjectPickCallback(this));
                break;
            case R.id.ll_nianjixueqi:
                // Same preselection for the grade-semester dialog. Its callback is built without a
                // fragment reference, unlike the subject callback.
                selectedIndex = AppUtils.indexOfString(gradeSemesters, DataHelper.getInstance().getNianjiXueqi());
                showChoiceDialog("选择年级学期", gradeSemesters, new GradePickCallback());
                break;
            case R.id.ll_zsd:
                openKnowledgeDetails();
                break;
            case R.id.ll_xiti:
                openZhenTiJingJiangList();
                break;
            case R.id.ll_riji:
                // Returning here leaves onClick. Nothing follows the switch, so it acts like
                // break.
                if (getContext() == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), RiJiListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_gushi:
                if (getContext() == null) {
                    return;
                }
                Intent gsIntent = new Intent(getContext(), GuShiFirstActivity.class);
                gsIntent.putExtra("title", "快乐驿站");
                getContext().startActivity(gsIntent);
                break;
            default:
                break;
        }
    }
}
