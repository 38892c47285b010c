/*
 * Handles a battery status broadcast for the renderer. It unregisters itself as soon as a delivery
 * arrives, then turns the raw level and scale into a percentage stored on the renderer.
 */
package es.solletor.clock7;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

final class BatteryReceiver extends BroadcastReceiver {

	final ClockRenderer renderer;

    BatteryReceiver(final ClockRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Unregistering first makes each instance a one-shot listener.
        renderer.context.unregisterReceiver(this);

        final int rawlevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        final int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        int level = -1;
        // Missing or invalid extras leave -1; for example, raw 45 at scale 50 gives 45 * 100 / 50
        // = 90.
        if (rawlevel >= 0 && scale > 0) {
            level = (rawlevel * 100) / scale;
        }
        
        renderer.batteryLevel = level;

    }

}
