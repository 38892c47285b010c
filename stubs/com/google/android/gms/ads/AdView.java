// Stand-in for Google's ad SDK (an ad service, not rebuilt): an empty view that never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Answers as an ad network with no ad to give. */
    public void loadAd(AdRequest request) {
        // Always fails with no fill, unlike the SDK, which requests an ad.
        if (listener != null) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }
}
