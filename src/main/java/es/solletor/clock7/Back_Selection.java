/*
 * Lets the user choose the clock's background from a ViewPager of built-in images, whose last page
 * opens the gallery. When an image comes back from the gallery, onActivityResult reads all of its
 * bytes from the content resolver, stores them Base64-encoded through Prefs, and closes the
 * screen. The screen stays open on any other request code, a cancelled pick, missing data or a
 * read error.
 */
package es.solletor.clock7;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Pages through the built-in backgrounds; the last page picks an image from the gallery.
 */
public final class Back_Selection extends Activity {
    /**
     * Request code for the gallery pick; onActivityResult ignores results with any other code, and
     * BackSelectionTest expects the pick to be started with 1.
     */
    static final int PICK_IMAGE = 1;
    int selectedViewId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_selection);
        // A page's position is its index in this array, so tapping page 3 stores wallpaper number
        // 3 (see BackSelectionTest); the last entry is the gallery page.
        int[] ids = { R.drawable.back, R.drawable.back1, R.drawable.back2, R.drawable.back3,
                R.drawable.back4, R.drawable.back5, R.drawable.back6, R.drawable.back7,
                R.drawable.back8, R.drawable.gallery };
        ((ViewPager) findViewById(R.id.pager)).setAdapter(new ImagePagerAdapter(this, this, ids));
    }

    /** Stores the picked image, Base64-encoded, as the custom background. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick arrives with RESULT_CANCELED and null data, so nothing is stored and
        // the screen stays open.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Try-with-resources closes the stream even when reading throws.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The loop ends when read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            // Base64.DEFAULT inserts line breaks into the encoded text.
            Prefs.setCustomBitmap(this, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
        } catch (IOException e) {
            // On a read error nothing is stored and finish is skipped.
            return;
        }
        finish();
    }
}
