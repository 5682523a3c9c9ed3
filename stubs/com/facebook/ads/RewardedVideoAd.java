// Stand-in for the Audience Network ad SDK's rewarded video: played, it logs its impression,
// completes and closes.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends BaseAd<RewardedVideoAdListener> {

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    /** The stand-in has no video: its length is 0. */
    public int getVideoDuration() {
        return 0;
    }

    @Override
    void play() {
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
