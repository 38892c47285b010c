/*
 * Flips the battery setting on each tap and shows the matching icon: yes when it becomes 0, no
 * when it becomes 1. Any stored value other than 1 is treated like 0 and becomes 1.
 */
package es.solletor.clock7;

import android.view.View;

final class SettingToggleListener implements View.OnClickListener {
    final MyWallpaperSettings settings;

    SettingToggleListener(MyWallpaperSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        if (Prefs.getBatterySetting(settings.context) == 1) {
            settings.batteryIcon.setImageResource(R.drawable.yes);
            Prefs.setBatterySetting(settings.context, 0);
        } else {
            settings.batteryIcon.setImageResource(R.drawable.no);
            Prefs.setBatterySetting(settings.context, 1);
        }
    }
}
