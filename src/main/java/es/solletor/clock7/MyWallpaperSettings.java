/*
 * Shows whether the battery level is drawn: the icon reflects the stored battery setting and a
 * click listener toggles it. It also requests an ad, and the view reports the outcome to the
 * listener set before loadAd.
 */
package es.solletor.clock7;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The wallpaper's settings: whether the battery level is shown.
 */
public final class MyWallpaperSettings extends Activity {
    Context context;
    ImageView batteryIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        context = this;
        batteryIcon = findViewById(R.id.battery);
        // Setting 0, the default, shows the yes icon; any other value shows no.
        batteryIcon.setImageResource(Prefs.getBatterySetting(this) == 0 ? R.drawable.yes : R.drawable.no);
        batteryIcon.setOnClickListener(new SettingToggleListener(this));
        AdView adView = findViewById(R.id.ad);
        adView.setAdListener(new SettingsAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
