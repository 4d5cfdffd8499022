package com.jallerel.mysdk;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

import com.mivoria.ads.CSJSdk;
import com.umeng.analytics.MobclickAgent;
import com.velvolor.BDSdk;

/**
 * Built once by the Application with the ad ids; the game activity then hands it the ad overlay and
 * calls it for ads and analytics. Each id array is app, splash, banner, interstitial, reward; ""
 * means none.
 */
public class SDK {
    //推广打开的游戏默认主Activity
    public static String TARGET_ACTIVITY;
    /**
     * Start as "" so initAd before setAdConfig takes neither branch; static, so the last
     * setAdConfig counts for every SDK.
     */
    public static String CSJ_APP_ID="";
    public static String BD_APP_ID="";
    public static boolean isCSJInited=false;

    /**
     * Indexes into the id arrays; each array needs at least five entries or initAd throws.
     */
    private static final int BANNER=2;
    private static final int INTER=3;
    private static final int REWARD=4;

    /**
     * Set by each constructor, so the last SDK built wins; null before any is built.
     */
    private static SDK instance;

    Application application;
    Activity activity;
    RelativeLayout layout;
    String[] csjIds;
    String[] bdIds;
    CSJSdk csjSdk;
    BDSdk bdSdk;

    //广告开关
    public boolean adOpen=false;
    public boolean hasRewardVideo=false;

    public SDK(Application application){
        this.application=application;
        instance=this;
    }

    public static SDK getInstance(){
        return instance;
    }

    public void setAdConfig(String[] csj,String[] gdt){
        // With every Baidu id empty, only CSJ can ever be used.
        setAdConfig(csj,gdt,new String[]{"","","","",""});
    }

    /**
     * The GDT ids are taken and not used: no GDT ads are shown.
     */
    public void setAdConfig(String[] csj,String[] gdt,String[] bd){
        // The arrays are kept by reference, and element 0 of each is read here, so an empty array
        // throws.
        csjIds=csj;
        bdIds=bd;
        CSJ_APP_ID=csj[0];
        BD_APP_ID=bd[0];
    }

    public void init(Activity activity,RelativeLayout layout){
        this.activity=activity;
        this.layout=layout;
    }

    /**
     * Uses CSJ when its app id is set, else Baidu. Runs on the UI thread, as Unity may call it from
     * its own thread.
     */
    public void initAd(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // CSJ wins when both app ids are set; Baidu is then never used.
                if(!CSJ_APP_ID.isEmpty()){
                    csjSdk=new CSJSdk(activity,layout,CSJ_APP_ID,application.getString(R.string.app_name));
                    if(!csjIds[BANNER].isEmpty())csjSdk.loadBannerAd(csjIds[BANNER]);
                    if(!csjIds[INTER].isEmpty())csjSdk.loadInteractionAd(csjIds[INTER]);
                    if(!csjIds[REWARD].isEmpty()){
                        // Read once, so a later rotation does not reload the video.
                        boolean landscape=activity.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE;
                        csjSdk.loadRewardAd(csjIds[REWARD],landscape);
                        hasRewardVideo=true;
                    }
                    // Ads count as open with just an app id, even if every other id is empty.
                    adOpen=true;
                }
                else if(!BD_APP_ID.isEmpty()){
                    bdSdk=new BDSdk(activity,layout);
                    if(!bdIds[BANNER].isEmpty())bdSdk.loadBanner(bdIds[BANNER]);
                    if(!bdIds[INTER].isEmpty())bdSdk.loadInterAd(bdIds[INTER]);
                    adOpen=true;
                }
            }
        });
    }

    /**
     * Queued on the UI thread behind initAd's work, so the network is set up by then.
     */
    public void setVideoCallback(final CSJSdk.VideoCallBack callBack){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no network set up, the callback is dropped.
                if(csjSdk!=null)csjSdk.setVideoCallBack(callBack);
                else if(bdSdk!=null)bdSdk.setVideoCallBack(callBack);
            }
        });
    }

    public void changeBannerPosition(final boolean isBottom){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(csjSdk!=null)csjSdk.changeBannerPosition(isBottom);
                else if(bdSdk!=null)bdSdk.changeBannerPosition(isBottom);
            }
        });
    }

    /**
     * @return whether the network in use was asked to show its interstitial
     */
    public boolean showInterAd(){
        // Runs on the caller's thread and returns false until initAd's queued work has run.
        if(csjSdk!=null&&!csjIds[INTER].isEmpty()){
            csjSdk.showInterAd();
            return true;
        }
        if(bdSdk!=null&&!bdIds[INTER].isEmpty()){
            bdSdk.showInterAD();
            return true;
        }
        return false;
    }

    public boolean isVideoReady(){
        // Always false under Baidu, which gets no reward video here.
        return csjSdk!=null&&csjSdk.isVideoReady();
    }

    public void showRewardAd(){
        if(csjSdk!=null)csjSdk.showRewardVideo();
    }

    //退出游戏
    public void esc(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    //友盟统计
    public void onPause(){
        MobclickAgent.onPause(activity);
    }

    public void onResume(){
        MobclickAgent.onResume(activity);
    }
}
