// Stand-in for the ad SDK's interstitial (the SDK is not served; no ad service is rebuilt).
// With no ad network, a load is answered with a blank ad LOAD_MILLIS later on the main looper,
// as a network answer comes later, and showing it opens and closes it at once, again on the main
// looper, so a listener set after show() hears both. Each call is logged under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    static final long LOAD_MILLIS = 200;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is only logged, not kept, and loadAd works without it. The SDK's InterstitialAd
     * throws if loadAd comes before an ad unit id is set.
     */
    public void setAdUnitId(String adUnitId) {
        Log.d("Ads", "InterstitialAd.setAdUnitId " + adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        Log.d("Ads", "InterstitialAd.setAdListener");
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.d("Ads", "InterstitialAd.loadAd " + request);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }, LOAD_MILLIS);
    }

    public boolean isLoaded() {
        Log.d("Ads", "InterstitialAd.isLoaded " + loaded);
        return loaded;
    }

    public void show() {
        Log.d("Ads", "InterstitialAd.show");
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdOpened();
                    adListener.onAdClosed();
                }
            }
        });
    }
}
