/*
 * Same start-up steps as the game's application class, in the SDK's own package. It builds a
 * static SDK when the process starts, configures ads and sets SDK.TARGET_ACTIVITY to this
 * package's MainActivity.
 */
package com.jallerel.mysdk;

import android.app.Application;

public class MyApplication extends Application {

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
     * Static, so it is null until onCreate runs and then holds this process's SDK.
     */
    public static SDK mSdk;
    @Override
    public void onCreate() {
        super.onCreate();

        //初始化SDK
        mSdk=new SDK(this);
        //设置广告参数
        mSdk.setAdConfig(
                new String[]{"","","","",""},
                new String[]{"","","","",""},
                new String[]{"YOUR_APP_ID","","YOUR_BANNER_ID","",""});
        //推广打开的游戏默认主Activity
        SDK.TARGET_ACTIVITY="com.jallerel.mysdk.MainActivity";
    }
}
