// Stand-in for Google Mobile Ads, which no registry here serves: an ad service is not rebuilt,
// so this keeps only the members the app calls and contacts nothing.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
