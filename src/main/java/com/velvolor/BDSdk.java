/*
 * Handles banner and interstitial ads through another ad SDK for one Activity. The constructor
 * registers the app id from SDK.BD_APP_ID, initialises the SDK and sizes the banner from screen
 * density. Banners are re-laid out on the UI thread when their side is set. An interstitial
 * reloads itself after each dismiss, and showing one notifies the CSJSdk.VideoCallBack passed in
 * with setVideoCallBack.
 */
package com.velvolor;

import android.app.Activity;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.BaiduManager;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.mivoria.ads.CSJSdk;
import com.jallerel.mysdk.SDK;

import org.json.JSONObject;

public class BDSdk {

    /**
     * Side that banners align to; changeBannerPosition updates it and loadBanner reads it.
     */
    public boolean bannerAtBottom = true;
    /**
     * Banner height in pixels: 50 dp times density, for example 150 at density 3.
     */
    int bannerHeight;
    /**
     * True when the display is wider than tall, measured once at construction.
     */
    boolean isBannerHorizontal;

    String appId;
    AdView adView;
    RelativeLayout mBannerContainer;
    Activity mContext;
    InterstitialAd interAd;
    boolean isInterAdReady = false;
    String interId;
    String rewardId;
    boolean videoAdLoaded = false;
    boolean videoCached = false;
    boolean isHorizon = true;
    CSJSdk.VideoCallBack videoCallBack;
    String bannerId;

    public BDSdk(Activity context, RelativeLayout bannerContainer) {
        mContext = context;
        mBannerContainer = bannerContainer;
        appId = SDK.BD_APP_ID;

        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);

        Point ps = new Point();
        mContext.getWindowManager().getDefaultDisplay().getSize(ps);
        isBannerHorizontal = ps.x > ps.y;

        bannerHeight = (int)(50 * dm.density);
        AdView.setAppSid(mContext, appId);
        BaiduManager.init(mContext);
    }

    /**
     * Creates a fresh AdView on each call and adds it to the container at once rather than waiting
     * for onAdReady; the listener only logs.
     */
    public void loadBanner(final String bannerId) {
        // A banner loaded before is removed first, so only the new one shows.
        mBannerContainer.removeAllViews();
        adView = new AdView(mContext, bannerId);
        adView.setListener(new AdViewListener() {
            @Override
            public void onAdSwitch() {
                showMsg(" onBannerAdSwitch");
            }

            @Override
            public void onAdShow(JSONObject info) {
                showMsg("onBannerAdShow " + info.toString());
            }

            @Override
            public void onAdReady(AdView adView) {
                showMsg("onBannerAdReady ");
            }

            @Override
            public void onAdFailed(String reason) {
                showMsg("onBannerAdFailed " + reason);
            }

            @Override
            public void onAdClick(JSONObject info) {
                showMsg("onAdClick " + info.toString());
            }

            @Override
            public void onAdClose(JSONObject info) {
                showMsg("onBannerAdClose");
            }

        });

        // Width is the height times 20/3, so the banner is 20:3; at 150 px high that makes it 1000
        // px wide.
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                (int)(bannerHeight * 20 / 3f), bannerHeight);
        p.addRule(RelativeLayout.CENTER_HORIZONTAL);
        if (bannerAtBottom) {
            p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
        } else {
            p.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        }
        mBannerContainer.addView(adView, p);
    }

    /**
     * Stores the side even when no banner exists yet, and re-adds an existing banner on every
     * call, even if the side is unchanged.
     */
    public void changeBannerPosition(final boolean isBottom) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAtBottom = isBottom;
                if (adView != null) {
                    mBannerContainer.removeAllViews();
                    RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                            (int)(bannerHeight * 20 / 3f), bannerHeight);
                    p.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    if (bannerAtBottom) {
                        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
                    } else {
                        p.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
                    }
                    mBannerContainer.addView(adView, p);
                }
            }
        });
    }

    /**
     * Each call builds a new InterstitialAd and starts loading it; the field keeps only the newest
     * one.
     */
    public void loadInterAd( String interId) {
        this.interId = interId;
        showMsg("load interAd");
        interAd = new InterstitialAd(mContext, interId);
        interAd.setListener(new InterstitialAdListener() {
            @Override
            public void onAdReady() {
                showMsg("onAdReady");
            }

            @Override
            public void onAdPresent() {
                showMsg("onInterAdPresent");
                if (videoCallBack != null) videoCallBack.onInterAdShowed();
            }

            @Override
            public void onAdClick(InterstitialAd baiduInterstitialAd) {
                showMsg("onInterAdClick");
            }

            @Override
            public void onAdDismissed() {
                showMsg("onInterAdDismissed");
                // Reads the interAd field when the dismiss fires, so if loadInterAd has replaced
                // it since, the newest ad is the one reloaded.
                interAd.loadAd();
            }

            @Override
            public void onAdFailed(String reason) {
                showMsg("onInterAdFailed");
            }
        });
        interAd.loadAd();

    }


    public void setVideoCallBack(CSJSdk.VideoCallBack callBack) {
        videoCallBack = callBack;
    }

    /**
     * Does nothing before loadInterAd has run; if the ad is not ready it starts a load instead of
     * showing, so a later call is needed.
     */
    public void showInterAD() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interAd != null) {
                    showMsg("Ready?" + interAd.isAdReady());
                    if (interAd.isAdReady()) {
                        interAd.showAd(mContext);
                    } else {
                        interAd.loadAd();
                    }
                }
            }
        });
    }
    /**
     * Gates showMsg, which logs at info level under the tag GDT_BD.
     */
    boolean DEBUG = true;
    private void showMsg(String msg) {
        if (DEBUG) {
            Log.i("GDT_BD", msg);
        }
    }

}
