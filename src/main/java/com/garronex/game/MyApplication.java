/*
 * Creates one SDK object per process when the app starts and stores it in a static field. It
 * passes the SDK two five-entry ID arrays, CSJ first and GDT second, each in the order app,
 * splash, banner, inter, reward. It then sets the static SDK.TARGET_ACTIVITY to this game's
 * UnityPlayerActivity.
 */
package com.garronex.game;

import android.app.Application;

import com.jallerel.mysdk.SDK;

public class MyApplication extends Application {

    /**
     * Each ID group keeps the same app, splash, banner, inter, reward order as the arrays built
     * for setAdConfig, so reordering fields here shifts what each slot means.
     */
    private final String GDT_APP_ID="YOUR_GDT_APP_ID";
    private final String GDT_SPLASH_ID="YOUR_GDT_SPLASH_ID";
    private final String GDT_BANNER_ID="YOUR_GDT_BANNER_ID";
    private final String GDT_INTER_ID="YOUR_GDT_INTER_ID";
    private final String GDT_REWARD_ID="";

    private final String CSJ_APP_ID="YOUR_CSJ_APP_ID";
    private final String CSJ_SPLASH_ID="YOUR_CSJ_SPLASH_ID";
    private final String CSJ_BANNER_ID="YOUR_CSJ_BANNER_ID";
    private final String CSJ_INTER_ID="YOUR_CSJ_INTER_ID";
    private final String CSJ_REWARD_ID="YOUR_CSJ_REWARD_ID";

    /**
     * Static, so it is null until onCreate has run and then holds this one SDK for the life of the
     * process.
     */
    public static SDK mSdk;
    @Override
    public void onCreate() {
        super.onCreate();
        //初始化SDK
        mSdk=new SDK(this);
        //设置广告参数
        mSdk.setAdConfig(
                new String[]{CSJ_APP_ID,CSJ_SPLASH_ID,CSJ_BANNER_ID,CSJ_INTER_ID,CSJ_REWARD_ID},
                new String[]{GDT_APP_ID,GDT_SPLASH_ID,GDT_BANNER_ID,GDT_INTER_ID,GDT_REWARD_ID});
        //推广打开的游戏默认主Activity
        SDK.TARGET_ACTIVITY="com.garronex.game.UnityPlayerActivity";
    }
}
