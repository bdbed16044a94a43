// Stand-in for Google Mobile Ads, which no registry here serves: an ad service is not rebuilt,
// so this keeps only the members the app calls and contacts nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    /** Every load succeeds at once with a new ad. */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows nothing: the ad is reported shown, then closed as a user would close it. An ad shows
     * once; showing it again reports a failure to show.
     */
    public void show(Activity activity) {
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError());
            return;
        }
        shown = true;
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }
}
