// Stand-in for Google's ad SDK (an ad service, not rebuilt): a request for one ad.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The network had no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
