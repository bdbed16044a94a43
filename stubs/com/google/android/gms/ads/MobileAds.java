// Stand-in for Google Mobile Ads, which no registry here serves: an ad service is not rebuilt,
// so this keeps only the members the app calls and contacts nothing.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    /** Reports completion at once, with no adapters. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(() -> Collections.<String, AdapterStatus>emptyMap());
    }
}
