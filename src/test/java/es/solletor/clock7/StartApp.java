/*
 * Boots the app under Robolectric as a program you can run. It opens the launcher screen with its
 * tasks run inline and prints the text of every TextView in its view tree. It then posts a battery
 * sticky broadcast, draws one wallpaper frame into a 1080 by 1920 bitmap and writes it as a PNG.
 * drawWallpaper is shared with WallpaperTest.
 */
package es.solletor.clock7;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app with Robolectric as its host: the launcher screen, then one wallpaper frame
 * written to target/wallpaper.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Copies the real wall-clock time into the Android clock, so the frame shows the current
        // time rather than the test clock's.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Uses the manifest's launch intent so the activity starts as the system launcher would
        // start it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        TapToStartActivity activity = Robolectric.buildActivity(TapToStartActivity.class, launch).setup().get();
        // Runs the posted work so that the printed view tree includes the loaded list.
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView());

        // The battery's sticky broadcast, as Android keeps it.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        // The battery broadcast is sticky, so a receiver registered while drawing gets level 80 of
        // 100 and 315 tenths of a degree at once.
        Bitmap frame = drawWallpaper(1080, 1920);
        File png = new File("target/wallpaper.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wallpaper frame: " + png.getAbsolutePath());
    }

    /** Runs MyWallpaperService's engine on a surface backed by a bitmap, as the host would. */
    static Bitmap drawWallpaper(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // lockCanvas returns a new Canvas over the same bitmap on each call; every other method
        // returns null, which is enough for the engine's calls, since unlockCanvasAndPost returns
        // void.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(
                SurfaceHolder.class.getClassLoader(), new Class<?>[] { SurfaceHolder.class },
                (proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(bitmap) : null);
        // setupService creates the service and calls onCreate before the engine is made.
        WallpaperService.Engine engine = Robolectric.setupService(MyWallpaperService.class).onCreateEngine();
        // The surface change draws the first frame at once; the engine is not yet visible, so no
        // next frame is posted.
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
        shadowOf(Looper.getMainLooper()).idle();
        // Becoming visible draws again and posts the next frame, and going invisible removes that
        // post, so nothing stays scheduled after the bitmap is returned.
        engine.onVisibilityChanged(true);
        engine.onVisibilityChanged(false);
        return bitmap;
    }

    /**
     * Walks the view tree depth-first, printing the text of each TextView and descending into each
     * ViewGroup.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
