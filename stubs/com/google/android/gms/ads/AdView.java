// Stand-in for Google Mobile Ads, which no registry here serves: an ad service is not rebuilt,
// so this keeps only the members the app calls and contacts nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A view that shows nothing, so a layout can hold it. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
