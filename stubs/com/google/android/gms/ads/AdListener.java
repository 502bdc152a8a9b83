// Stand-in for the ad SDK's listener (the SDK is not served; no ad service is rebuilt):
// the callbacks MainActivity overrides, each empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }
}
