/*
 * On process start, stores the application context and this instance in static fields. It then
 * starts Umeng analytics with an app key and channel read through AppUtils, and calls
 * TTAdManagerHolder.get() so the ad holder exists from start-up.
 */
package com.bravafen.jucent.base;

import android.app.Application;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import unnamed.AppUtils;
import unnamed.TTAdManagerHolder;

/**
 * 应用入口，保存全局上下文并初始化统计和广告SDK
 */
public class AppContext extends Application {
    public static Context context;
    public static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        instance = this;
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(this,
                AppUtils.readMetaDataString("UMENG_APPKEY"), AppUtils.readMetaDataString("UMENG_CHANNEL")));
        TTAdManagerHolder.get();
    }
}
