/*
 * Builds a two-column story list from four categories and may insert one express ad. On first use
 * the stories are parsed from an asset and saved in DataHelper; first use is detected by the 励志
 * list being null. Each category then adds a header string followed by its stories to one flat
 * list. GuShiMainAdapter renders that list and GuShiSpanSizeLookup sizes its spans. The ad request
 * runs only when ads are not hidden, and it hands the adapter and the insert position to
 * GuShiAdLoadListener.
 */
package com.bravafen.jucent.gushi.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.bravafen.jucent.R;
import com.bravafen.jucent.base.BaseActivity;
import com.bravafen.jucent.base.beans.GuShiDetailBean;
import com.bravafen.jucent.gushi.adapter.GuShiMainAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.DataHelper;
import unnamed.GuShiAdLoadListener;
import unnamed.GuShiSpanSizeLookup;
import unnamed.TTAdManagerHolder;

/**
 * 快乐驿站：励志、道理、笑话、国学四类小故事，两列显示。故事第一次从 assets/gushi.txt 读出存进
 * DataHelper，以后从 DataHelper 读。
 */
public class GuShiFirstActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "GuShiFirstActivity";

    public GuShiMainAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gushi_first);
        setBlueStatusBar();
        findViewById(R.id.btn_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));

        DataHelper helper = DataHelper.getInstance();
        // Only the 励志 list decides whether to parse; if another list is still null, addCategory
        // adds just its header.
        if (helper.getGushiLiZhiList() == null) {
            saveStoriesFromAsset();
        }
        List<Object> items = new ArrayList<>();
        addCategory(items, "励志", helper.getGushiLiZhiList());
        // Taken after the first category, so a header plus 5 stories gives 6 and the ad lands just
        // before the 道理 header.
        int adPosition = items.size();// 广告放在第一类后面
        addCategory(items, "道理", helper.getGushiDaoLiList());
        addCategory(items, "笑话", helper.getGushiXiaoHuaList());
        addCategory(items, "国学", helper.getGushiGuoXueList());

        adapter = new GuShiMainAdapter(this, items);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GuShiSpanSizeLookup(adapter, layoutManager));
        RecyclerView recyclerView = findViewById(R.id.rv_gushi);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        if (!helper.adHidden) {
            loadExpressAd(adPosition);
        }
    }

    /**
     * The header name is always added, even when stories is null or empty.
     */
    private void addCategory(List<Object> items, String name, List<GuShiDetailBean> stories) {
        items.add(name);
        if (stories != null) {
            items.addAll(stories);
        }
    }

    // gushi.txt：“#分类”一行开始一类，其后每行“标题|内容”
    private void saveStoriesFromAsset() {
        List<GuShiDetailBean> liZhi = new ArrayList<>();
        List<GuShiDetailBean> daoLi = new ArrayList<>();
        List<GuShiDetailBean> xiaoHua = new ArrayList<>();
        List<GuShiDetailBean> guoXue = new ArrayList<>();
        List<GuShiDetailBean> current = null;
        // Lines before the first # line, or under an unknown category name, meet a null current
        // and are skipped.
        for (String line : AppUtils.readAssetText("gushi.txt").split("\n")) {
            line = line.trim();
            if (line.startsWith("#")) {
                String name = line.substring(1);
                current = name.equals("励志") ? liZhi : name.equals("道理") ? daoLi
                        : name.equals("笑话") ? xiaoHua : name.equals("国学") ? guoXue : null;
            } else if (current != null && line.contains("|")) {
                // Splits at the first '|', so "A|B|C" becomes title "A" and content "B|C". A line
                // without '|' was already skipped by the contains check.
                int split = line.indexOf('|');
                current.add(new GuShiDetailBean(line.substring(0, split), line.substring(split + 1)));
            }
        }
        DataHelper helper = DataHelper.getInstance();
        // All four lists are saved, even empty ones, so the 励志 list is no longer null and later
        // visits skip parsing.
        helper.saveGushiLiZhiList(liZhi);
        helper.saveGushiDaoLiList(daoLi);
        helper.saveGushiXiaoHuaList(xiaoHua);
        helper.saveGushiGuoXueList(guoXue);
    }

    private void loadExpressAd(int position) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The ad width is given in dp, for example 1080 px at density 3.0 gives 360. The height is
        // passed as 0, and one ad is requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_NATIVE_EXPRESS_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(metrics.widthPixels / metrics.density, 0.0F)
                .setImageAcceptedSize(640, 320)
                .build();
        TTAdManagerHolder.get().createAdNative(this).loadNativeExpressAd(adSlot, new GuShiAdLoadListener(adapter, position));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
}
