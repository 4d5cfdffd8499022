/*
 * Wraps an ad SDK's native loader for one Activity: it places banner ads in a given
 * RelativeLayout, and loads and shows interstitial and rewarded video ads. The constructor posts
 * SDK setup to the UI thread and creates mTTAdNative there, so each load method depends on that
 * runnable having run first. Loaded interstitial and reward ads wait in fields until a show call
 * clears them. Closing either ad starts a reload with the last code id used. A registered
 * VideoCallBack hears when an interstitial is shown and when a reward verify arrives.
 */
package com.mivoria.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jallerel.mysdk.SDK;

public class CSJSdk {
    /**
     * Fired from ad listeners: onVideoFinished on each reward verify callback, onInterAdShowed
     * when an interstitial appears.
     */
    public interface VideoCallBack {
        void onVideoFinished();
        void onInterAdShowed();
    }

    static final boolean DEBUG = false;

    /**
     * Loaded reward ad waiting to be shown; null means none is ready, which isVideoReady reports,
     * and showRewardVideo clears it after one show.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Last banner view placed, kept so changeBannerPosition can re-add it with new layout rules.
     */
    View mBannerView;
    VideoCallBack videoCallBack;
    /**
     * True aligns banners to the container bottom, false to the top; read when a banner loads and
     * updated by changeBannerPosition.
     */
    boolean bannerAtBottom = true;
    RelativeLayout mBannerContainer;
    /**
     * Assigned only inside the runnable the constructor posts to the UI thread, so it stays null
     * until that runnable has run.
     */
    TTAdNative mTTAdNative;
    Activity mContext;
    /**
     * Loaded interstitial; showInterAd drops the reference after one show, so the same ad object
     * is not shown twice.
     */
    TTInteractionAd interstAd;
    /**
     * Last interstitial code id, reused to reload after a dismiss or when showInterAd finds
     * nothing ready.
     */
    String interId;
    String rewardId;
    String TAG = "garronexAds";
    /**
     * Set true on load, false on error or dismiss; showInterAd uses it to choose between showing
     * and reloading.
     */
    boolean isInterAdReady = false;
    /**
     * Orientation of the last reward request, reused when a closed reward ad triggers a reload.
     */
    boolean isHorizon = true;

    public CSJSdk(final Activity context, RelativeLayout container, String appId, String appName) {
        mContext = context;
        mBannerContainer = container;
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // SDK.isCSJInited is a static flag shared across instances, so the SDK is
                // initialised once even if several CSJSdk objects are built; later ones only fetch
                // the ad manager.
                if (!SDK.isCSJInited) {
                    SDK.isCSJInited = true;
                    TTAdSdk.init(context, buildConfig(context, SDK.CSJ_APP_ID, appName));
                }
                TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
                mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
            }
        });

    }
    /**
     * Builds the SDK config with the given id and name; debug output follows DEBUG, and
     * multi-process support is switched off.
     */
    private TTAdConfig buildConfig(Context context, String app_id, String appName) {
        return new TTAdConfig.Builder()
                .appId(app_id)
                .useTextureView(true)
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(DEBUG)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .build();
    }
    /**
     * Requests a banner for bannerId and, on success, replaces whatever the container holds with
     * it, centred horizontally and pinned by bannerAtBottom. On error the container is emptied, so
     * a failed reload also removes the banner shown before.
     */
    public void loadBannerAd(String bannerId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bannerId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 150)
                .build();
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                showMsg("load error : " + code + ", " + message);
                mBannerContainer.removeAllViews();
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                // A null ad or null view returns early, leaving the container and mBannerView as
                // they were.
                if (ad == null) {
                    return;
                }
                //获取广告view
                View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    return;
                }
                //设置轮播的时间间隔
                mBannerView = bannerView;
                // The banner rotates every 30 * 1000 = 30000 ms.
                ad.setSlideIntervalTime(30 * 1000);
                //清空横幅广告区
                mBannerContainer.removeAllViews();
                //把横幅广告放到横幅广告区
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                p.addRule(RelativeLayout.CENTER_HORIZONTAL);
                if (bannerAtBottom) {
                    p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
                } else {
                    p.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
                }
                mBannerContainer.addView(bannerView, p);
                ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        showMsg("广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        showMsg("广告展示");
                    }
                });
                //设置dislike弹窗
                ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        showMsg("点击 " + value);
                        //用户选择不喜欢原因后，移除广告展示
                        mBannerContainer.removeAllViews();
                    }

                    @Override
                    public void onCancel() {
                        showMsg("点击取消 ");
                    }
                });


            }
        });
    }

    /**
     * Runs on the UI thread. The banner is re-laid out only when one exists and the side really
     * changes; for example, with bannerAtBottom true and isBottom false, it removes the view and
     * re-adds it with ALIGN_PARENT_TOP. The flag is stored either way, so a banner loaded later
     * also uses the new side.
     */
    public void changeBannerPosition(final boolean isBottom) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerView != null && bannerAtBottom != isBottom) {
                    mBannerContainer.removeAllViews();
                    RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    p.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    if (isBottom) {
                        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
                    } else {
                        p.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
                    }
                    mBannerContainer.addView(mBannerView, p);
                }
                bannerAtBottom = isBottom;
            }
        });

    }

    public void setVideoCallBack(VideoCallBack callBack) {
        videoCallBack = callBack;
    }
    /**
     * Stores interId first so the dismiss path and showInterAd can reload the same slot; the ad
     * lands in interstAd only once the load callback fires.
     */
    public void loadInteractionAd(final String interId) {
        this.interId = interId;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(interId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(800, 800)
                .build();
        mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                showMsg("code: " + code +"  message: " + message);
                isInterAdReady = false;
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                // The ready flag is set before interstAd is assigned at the end of this callback,
                // which is why showInterAd checks both.
                isInterAdReady = true;

                showMsg("type:  " + ad.getInteractionType());
                ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        showMsg("广告被点击");
                    }

                    @Override
                    public void onAdShow() {
                        showMsg("广告被展示");
                        if (videoCallBack != null) videoCallBack.onInterAdShowed();
                    }

                    @Override
                    public void onAdDismiss() {
                        // Dismissal resets readiness and requests the next interstitial at once
                        // with the stored id.
                        isInterAdReady = false;
                        loadInteractionAd(CSJSdk.this.interId);
                        showMsg("广告消失");
                    }

                });
                interstAd = ad;

            }
        });
    }

    /**
     * On the UI thread it shows the held ad when ready and clears the reference. When not ready it
     * starts a load instead, so the caller must call again later to display anything. If the flag
     * is still true but interstAd is already null, because an ad was shown and not yet dismissed,
     * nothing happens.
     */
    public void showInterAd() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isInterAdReady) {
                    if (interstAd != null) {
                        interstAd.showInteractionAd(mContext);
                        interstAd = null;
                    }
                } else {
                    loadInteractionAd(interId);
                }
            }
        });

    }

    /**
     * True only between a finished reward load and the next showRewardVideo call.
     */
    public boolean isVideoReady() {
        return mttRewardVideoAd != null;
    }


    /**
     * Shows the held reward ad once and clears it; with none loaded the call does nothing and
     * starts no load.
     */
    public void showRewardVideo() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.showRewardVideoAd(mContext);
                    mttRewardVideoAd = null;
                }
            }
        });

    }
    private void showMsg(String msg) {
    }
    /**
     * Stores the code id and orientation for the reload after close; isHorizon true passes
     * orientation 2, false passes 1. The code id is also sent as the user id.
     */
    public void loadRewardAd(final String codeId, boolean isHorizon) {
        rewardId = codeId;
        this.isHorizon = isHorizon;
        int orientation = isHorizon ? 2 : 1;
        AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .setRewardName("金币") //奖励的名称
                        .setRewardAmount(3)  //奖励的数量
                        .setUserID(codeId)//用户id
                        .setMediaExtra("media_extra") //附加参数
                        .setOrientation(orientation)
                        .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                showMsg(message);
            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                showMsg("rewardVideoAd loaded");
                // Stored before the listener is attached; this listener's onAdClose requests a
                // fresh ad with the saved rewardId and isHorizon.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                       showMsg("rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                       showMsg("rewardVideoAd bar click");

                    }

                    @Override
                    public void onAdClose() {
                        showMsg("rewardVideoAd close");
                        loadRewardAd(rewardId, CSJSdk.this.isHorizon);
                    }

                    @Override
                    public void onVideoComplete() {
                        showMsg("rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                       showMsg("rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                        // onVideoFinished fires on every verify callback; rewardVerify itself only
                        // reaches showMsg.
                        if (videoCallBack != null) videoCallBack.onVideoFinished();
                        showMsg("verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);

                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                showMsg("rewardVideoAd video cached");
            }
        });
    }

}
