/*
 * Reads the battery temperature from a battery broadcast, which reports tenths of a degree, and
 * stores it with its display text on the renderer. For example, 315 becomes 31.5 °C, and a missing
 * extra gives 0.
 */
package es.solletor.clock7;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

final class TemperatureReceiver extends BroadcastReceiver {
    final ClockRenderer renderer;

    TemperatureReceiver(ClockRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        renderer.temperature = intent.getIntExtra(
                BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        renderer.temperatureText = renderer.temperature + " \u00b0C";
    }
}
