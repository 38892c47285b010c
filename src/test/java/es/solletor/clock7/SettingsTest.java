/*
 * Robolectric tests for the settings screens. One moves the clock position seek bar and expects
 * the margin to be stored and set as the top margin of both clock views; the other taps the
 * battery icon twice and expects the setting and icon to flip and then return.
 */
package es.solletor.clock7;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void seekBarMovesTheClock() {
        // setProgress calls the seek bar listener just as a drag would, so the margin is stored
        // without touch events.
        Clock_Space_Activity activity = Robolectric.buildActivity(Clock_Space_Activity.class).setup().get();
        ((SeekBar) activity.findViewById(R.id.margin)).setProgress(120);
        assertEquals(120, Prefs.getMargin(activity));
        // Both the clock and the view behind it must get the new top margin.
        assertEquals(120, ((ViewGroup.MarginLayoutParams) activity.clockView.getLayoutParams()).topMargin);
        assertEquals(120, ((ViewGroup.MarginLayoutParams) activity.clockBackView.getLayoutParams()).topMargin);
    }

    @Test
    public void batteryIconTogglesTheSetting() {
        MyWallpaperSettings settings = Robolectric.buildActivity(MyWallpaperSettings.class).setup().get();
        // The setting starts at the default 0, so the first click makes it 1 and shows the no
        // icon.
        settings.batteryIcon.performClick();
        assertEquals(1, Prefs.getBatterySetting(settings));
        assertEquals(R.drawable.no, shadowOf(settings.batteryIcon.getDrawable()).getCreatedFromResId());
        settings.batteryIcon.performClick();
        assertEquals(0, Prefs.getBatterySetting(settings));
        assertEquals(R.drawable.yes, shadowOf(settings.batteryIcon.getDrawable()).getCreatedFromResId());
    }
}
