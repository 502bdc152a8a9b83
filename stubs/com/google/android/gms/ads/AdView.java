// Stand-in for the ad SDK's banner (the SDK is not served; no ad service is rebuilt): a plain
// view the layout inflates. With no ad network, every request is filled with a blank ad,
// answered InterstitialAd.LOAD_MILLIS later on the main looper, as a network answer comes
// later. Each call is logged under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        Log.d("Ads", "AdView.setAdListener");
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.d("Ads", "AdView.loadAd " + request);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }, InterstitialAd.LOAD_MILLIS);
    }

    /**
     * This only logs; the SDK's AdView pause() also pauses the banner's loading and refresh.
     */
    public void pause() {
        Log.d("Ads", "AdView.pause");
    }

    public void resume() {
        Log.d("Ads", "AdView.resume");
    }

    public void destroy() {
        Log.d("Ads", "AdView.destroy");
    }
}
