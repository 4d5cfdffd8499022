// Stand-in for the CSJ ad network (TTAdSdk), which can't be had here: called members only.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Loads at once: a slot with no code id fails, any other gets its ad. */
public class TTAdNative {
    static final int NO_CODE_ID = 40000;

    public interface BannerAdListener {
        void onError(int code, String message);
        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Calls the listener at once on the caller's thread, unlike the CSJ network, which answers a
     * load later, after a network request.
     */
    public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
        if (slot.codeId.isEmpty()) listener.onError(NO_CODE_ID, "no code id");
        else listener.onBannerAdLoad(new TTBannerAd(context, slot));
    }

    public void loadInteractionAd(AdSlot slot, InteractionAdListener listener) {
        if (slot.codeId.isEmpty()) listener.onError(NO_CODE_ID, "no code id");
        else listener.onInteractionAdLoad(new TTInteractionAd(slot));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (slot.codeId.isEmpty()) {
            listener.onError(NO_CODE_ID, "no code id");
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
        listener.onRewardVideoCached();
    }
}
