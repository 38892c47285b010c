/*
 * Robolectric tests for the background picker, using native graphics so that bitmaps hold real
 * pixels. One test taps a built-in page and expects its position to be stored and the screen to
 * close. The other walks the gallery flow: the pick intent, a cancelled result that leaves nothing
 * stored, and then a PNG served from a registered content URI. It checks the pixel near the
 * renderer's bottom-left corner before and after the pick.
 */
package es.solletor.clock7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackSelectionTest {
    private Back_Selection activity;
    private ViewPager pager;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(Back_Selection.class).setup().get();
        pager = (ViewPager) activity.findViewById(R.id.pager);
    }

    /**
     * instantiateItem builds the page view directly, so the flag view inside it can be clicked
     * without scrolling the pager.
     */
    private void tapPage(int position) {
        View page = (View) pager.getAdapter().instantiateItem(pager, position);
        page.findViewById(R.id.flag).performClick();
    }

    @Test
    public void tappingABuiltInPageChoosesIt() {
        tapPage(3);
        assertEquals(3, Prefs.getWallpaperNo(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePickedImageBecomesTheBackground() throws Exception {
        tapPage(pager.getAdapter().getCount() - 1);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(1, pick.requestCode);

        // A cancelled result leaves the stored image empty and the screen open.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals("", Prefs.getCustomBitmap(activity));
        assertFalse(activity.isFinishing());
        Context context = activity.getApplicationContext();
        Bitmap frame = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        // The bitmap is 540 wide and 960 tall, and draw takes the height first.
        new ClockRenderer(context).draw(new Canvas(frame), 960, 540);
        // With nothing picked, this pixel shows the default background's colour.
        assertEquals(Color.parseColor("#1A237E"), frame.getPixel(5, 950));

        Bitmap image = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.YELLOW);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The URI only has to match the one registered; the content resolver serves the registered
        // PNG bytes for it.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // A 20 by 20 yellow PNG returned as the result is read, encoded, stored, and the screen
        // finishes.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertTrue(activity.isFinishing());
        new ClockRenderer(context).draw(new Canvas(frame), 960, 540);
        // The same pixel now shows the picked image.
        assertEquals(Color.YELLOW, frame.getPixel(5, 950));
    }
}
