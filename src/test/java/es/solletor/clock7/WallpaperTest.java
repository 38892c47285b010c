/*
 * Robolectric tests for the wallpaper's drawing and battery readings. They check the background
 * chosen through Prefs in a frame drawn by the engine, the battery percentage computed from level
 * and scale, and the temperature text built from tenths of a degree.
 */
package es.solletor.clock7;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void engineDrawsTheChosenBackground() {
        Prefs.setWallpaperNo(context, 3);
        // Wallpaper 3's background colour is expected at this pixel near the bottom-left corner.
        assertEquals(Color.parseColor("#4A148C"), StartApp.drawWallpaper(540, 960).getPixel(5, 950));
    }

    @Test
    public void batteryLevelIsAPercentOfTheScale() {
        ClockRenderer renderer = new ClockRenderer(context);
        BatteryReceiver receiver = new BatteryReceiver(renderer);
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // 45 of a scale of 200 is 22.5 percent, and the expected 22 shows that the fraction is
        // truncated.
        receiver.onReceive(context, new Intent().putExtra("level", 45).putExtra("scale", 200));
        assertEquals(22, renderer.batteryLevel);
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // An intent with no level or scale extras must give -1.
        receiver.onReceive(context, new Intent());
        assertEquals(-1, renderer.batteryLevel);
    }

    @Test
    public void temperatureIsShownInDegrees() {
        ClockRenderer renderer = new ClockRenderer(context);
        // 315 tenths of a degree must read as 31.5 °C.
        new TemperatureReceiver(renderer).onReceive(context,
                new Intent().putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        assertEquals("31.5 \u00b0C", renderer.temperatureText);
    }
}
