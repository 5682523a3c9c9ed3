// Stand-in for the Audience Network ad SDK: what its two ad units share. A load always succeeds and
// a loaded ad plays at once; every callback is posted to the main thread, as a real ad arrives and
// plays later.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class BaseAd<L extends AdListener> implements Ad {

    private final String placementId;
    protected L listener;
    private boolean loaded;

    BaseAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public LoadAdConfig<L> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        post(this::play);
        return true;
    }

    /** Plays the ad through its listener's callbacks. */
    abstract void play();

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static final class LoadAdConfig<L> {
        private L listener;

        public LoadAdConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig<L> build() {
            return this;
        }
    }
}
