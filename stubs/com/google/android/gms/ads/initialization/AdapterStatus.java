// Stand-in for Google Mobile Ads, which no registry here serves: an ad service is not rebuilt,
// so this keeps only the members the app calls and contacts nothing.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
