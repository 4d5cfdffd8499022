// Stand-in for the CSJ ad network (TTAdSdk), which can't be had here: called members only.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** The banner is a plain orange block of the slot's accepted size. */
public class TTBannerAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
    }

    private final View bannerView;

    TTBannerAd(Context context, final AdSlot slot) {
        bannerView = new View(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                setMeasuredDimension(resolveSize(slot.width, widthSpec), resolveSize(slot.height, heightSpec));
            }
        };
        bannerView.setBackgroundColor(Color.rgb(240, 130, 20));
    }

    public View getBannerView() {
        return bannerView;
    }

    public void setSlideIntervalTime(int intervalMillis) {
    }

    public void setBannerInteractionListener(final AdInteractionListener listener) {
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAdClicked(view, 0);
            }
        });
    }

    /** The placeholder has no dislike icon. */
    public void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback callback) {
    }
}
