/*
 * Receives ad load callbacks for the settings screen; both a successful load and a failure are
 * ignored.
 */
package es.solletor.clock7;

import com.google.android.gms.ads.AdListener;

final class SettingsAdListener extends AdListener {
    final MyWallpaperSettings settings;

    SettingsAdListener(MyWallpaperSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
    }

}
