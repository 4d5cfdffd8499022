/*
 * Hosts the Unity player full-screen and lays a second RelativeLayout over it, which is handed to
 * the SDK and shown or hidden as the banner area. Public methods forward ad requests to the SDK
 * and log Umeng events. Reward completion is reported back to Unity with UnitySendMessage. Banner
 * visibility changes go through mHandler, so they run on the thread that built the activity.
 * Lifecycle, input and memory callbacks are passed on to the Unity player, and pause and resume
 * also go to the SDK.
 */
package com.garronex.game;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mivoria.ads.CSJSdk;
import com.jallerel.mysdk.SDK;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity{
    /**
     * Created in onCreate; every lifecycle and input override dereferences it.
     */
    protected UnityPlayer mUnityPlayer;
    RelativeLayout layout;
    SDK sdk;

    /**
     * 视频场景枚举
     */
    public static final int GAME_PAUSE =0;
    public static final int GAME_PASS =1;
    public static final int GAME_FAIL =2;

    //暂停状态次数
    int pause_count=0;
    //游戏通关次数
    int pass_count=0;
    //游戏失败次数
    int fail_count=0;

    /**
     * Neither COUNT_2 nor COUNT_BEFORE_FULL_AD can change, being final.
     */
    final int  COUNT_2=0;
    //显示全屏广告前需累计的次数
    final int  COUNT_BEFORE_FULL_AD=0;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        // Must come before setContentView, since window features cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // This local shadows the field: it is the root that holds the Unity view, while
        // this.layout becomes the overlay.
        RelativeLayout layout=new RelativeLayout(this);
        setContentView(layout);
        mUnityPlayer=new UnityPlayer(this);
        layout.addView(mUnityPlayer);
        this.layout=new RelativeLayout(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Added after the Unity view with MATCH_PARENT on both sides, so the overlay covers the
        // whole screen on top of the game.
        layout.addView(this.layout,layoutParams);
        mUnityPlayer.requestFocus();

        // Uses SDK.getInstance() rather than the static mSdk kept by the application class.
        sdk=SDK.getInstance();
        sdk.init(this,this.layout);
    }

    /**
     * 初始化广告
     */
    public void initAds(){
        sdk.initAd();
        sdk.setVideoCallback(new CSJSdk.VideoCallBack() {
            @Override
            public void onInterAdShowed() {

            }

            @Override
            public void onVideoFinished() {
                // Tells the Unity object "CommonObject" to run OnVideoFinish with an empty
                // argument.
                UnityPlayer.UnitySendMessage("CommonObject", "OnVideoFinish", "");
                // showMsg posts the toast to the UI thread, so it does not depend on which thread
                // runs this callback.
                showMsg("恭喜，解锁成功");
            }
        });
    }

    public void showBanner(){
        // Showing requires the ad switch, but hideBanner has no such check, so the overlay can
        // always be hidden.
        if(isAdOpen())mHandler.sendEmptyMessage(SHOW_AD);
    }

    public void hideBanner(){
        mHandler.sendEmptyMessage(HIDE_AD);
    }

    public void setBannerBottom(boolean flag){
        sdk.changeBannerPosition(flag);
    }

    /**
     * 按特定条件显示全屏广告，统计友盟数据
     * @param eventID
     */
    public void gamePause(int eventID,String fullEventID){
        // With COUNT_BEFORE_FULL_AD at 0, the check "count < 0" is never true, so every event
        // tries a full-screen ad. With COUNT_BEFORE_FULL_AD at 2, the third event shows the ad. A
        // counter resets only when the ad actually showed, so the next event retries. Unknown
        // eventIDs do nothing.
        switch (eventID){
            case GAME_PAUSE:
                // The Umeng event is logged before the count check, so every call is counted even
                // when no ad is tried.
                MobclickAgent.onEvent(this,"pause","0");
                if(pause_count<COUNT_BEFORE_FULL_AD){pause_count++;return;}
                if(showFullAd())pause_count=0;
                break;
            case GAME_PASS:
                MobclickAgent.onEvent(this,"pass_level","0");
                if(pass_count<COUNT_BEFORE_FULL_AD){pass_count++;return;}
                if(showFullAd())pass_count=0;
                break;
            case GAME_FAIL:
                MobclickAgent.onEvent(this,"fail_level","0");
                if(fail_count<COUNT_BEFORE_FULL_AD){fail_count++;return;}
                if(showFullAd())fail_count=0;
                break;
        }
    }

    /**
     * 显示全屏插屏广告
     */
    private boolean showFullAd(){
        // Returns the SDK's result; gamePause resets a counter only when this is true.
        return sdk.showInterAd();
    }

    public boolean isVideoReady(){
        return sdk.isVideoReady();
    }

    /**
     * 播放激励视频
     * @param name
     */
    public void playVideo(String name){
        //友盟统计
        MobclickAgent.onEvent(this,"watch_video",name);
        // With a reward video, no Unity message is sent here; onVideoFinished in the callback set
        // by initAds sends it.
        if(sdk.hasRewardVideo){
            sdk.showRewardAd();
        }
        else if(isAdOpen()){
            //没有视频，显示插屏
            showFullAd();

            //回调Unity
            UnityPlayer.UnitySendMessage("CommonObject", "OnVideoFinish", "");
            showMsg("恭喜，解锁成功");
        }
    }

    //广告开关
    public boolean isAdOpen() {
        return sdk.adOpen;
    }

    public void esc(){
        sdk.esc();
    }

    /**
     * The parameter is final so the anonymous Runnable can read it.
     */
    private void showMsg(final String msg){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(UnityPlayerActivity.this,msg,Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override protected void onNewIntent(Intent intent)
    {
        // Keep the latest intent available through getIntent().
        setIntent(intent);
    }
    @Override protected void onDestroy ()
    {
        // The Unity player is destroyed before the activity's own teardown.
        mUnityPlayer.destroy();
        super.onDestroy();
    }
    @Override protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();

        // The SDK is paused after the Unity player.
        sdk.onPause();
    }
    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();

        sdk.onResume();
    }
    @Override protected void onStart()
    {
        super.onStart();
        mUnityPlayer.start();
    }
    @Override protected void onStop()
    {
        super.onStop();
        mUnityPlayer.stop();
    }
    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }
    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the critical running level frees Unity memory; other trim levels reach only super.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }
    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }
    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only ACTION_MULTIPLE goes straight to Unity here. Other key events take the normal path,
        // which reaches onKeyDown and onKeyUp below and are injected there.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)     { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)   { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event)          { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent(MotionEvent event)  { return mUnityPlayer.injectEvent(event); }

    /**
     * These are the msg.what values mHandler acts on; any other value is ignored.
     */
    final int SHOW_AD=0;
    final int HIDE_AD=2;
    /**
     * Built with no Looper, so it binds to the thread that constructs the activity, the main
     * thread. Callers on other threads can therefore change the overlay's visibility safely
     * through it.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_AD:
                    layout.setVisibility(View.VISIBLE);
                    break;
                case HIDE_AD:
                    layout.setVisibility(View.GONE);
                    break;
            }
        }
    };
}
