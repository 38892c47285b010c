// Stand-in for Google's ad SDK (an ad service, not rebuilt): the callbacks an ad view reports to.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
