/*
 * Robolectric tests for the launcher and main screens. Before each test, two launcher apps with
 * red icons are registered and AsyncTasks are made to run inline, so onCreate's tasks finish
 * before the main looper is idled. The tests check the list's order, labels and icons, that
 * tapping a row saves it and shows a dialog, and that the start button stores the count and opens
 * MainActivity. They also check each menu button's target and both buttons of the apply dialog.
 */
package es.solletor.clock7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private TapToStartActivity activity;
    private ListView list;

    @Before
    public void startWithTwoApps() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (String name : new String[] { "com.example.mail", "com.example.maps" }) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = name;
            info.activityInfo.name = name + ".Main";
            // substring(12) drops the 12-character prefix com.example., so the labels become mail
            // and maps.
            info.nonLocalizedLabel = name.substring(12);
            ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
            pm.addResolveInfoForIntent(launcher, info);
            // Red icons let loadIcons find a drawable for each package instead of adding null.
            pm.setApplicationIcon(name, new ColorDrawable(Color.RED));
        }
        // AsyncTasks run on the calling thread, so onCreate's tasks complete during setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(TapToStartActivity.class).setup().get();
        // Runs the work posted to the main thread, such as the background set through
        // runOnUiThread.
        shadowOf(Looper.getMainLooper()).idle();
        list = (ListView) activity.findViewById(R.id.apps);
    }

    @Test
    public void listsTheLaunchableApps() {
        // At least two rows, since other launcher activities known to the environment may be
        // listed too; the two added apps are expected in the first two rows.
        assertTrue(list.getCount() >= 2);
        assertEquals("com.example.mail", ((AppItem) list.getItemAtPosition(0)).getPackageName());
        assertEquals("maps", ((AppItem) list.getItemAtPosition(1)).getLabel());
        // getView with a null convertView inflates a fresh row for position 1.
        View row = list.getAdapter().getView(1, null, list);
        assertNotNull(((ImageView) row.findViewById(R.id.appicon)).getDrawable());
    }

    @Test
    public void tappingAnAppSavesItAndSaysSo() {
        // Position 1 is the maps row.
        list.performItemClick(null, 1, 1);
        // savedApps is a shared static list that may already hold entries, so the test reads the
        // last one added.
        AppItem saved = activity.savedApps.get(activity.savedApps.size() - 1);
        assertEquals("com.example.maps", saved.getPackageName());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tapToStartStoresTheCountAndOpensMain() {
        activity.findViewById(R.id.start).performClick();
        // The default of -1 makes the test fail if nothing was written.
        assertEquals(activity.savedApps.size(),
                activity.getSharedPreferences("clock7", 0).getInt("appCount", -1));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainOpensEachScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The settings button is expected to reach MyWallpaperSettings through the fall-through in
        // open.
        int[] buttons = { R.id.backgrounds, R.id.clock_position, R.id.settings };
        Class<?>[] screens = { Back_Selection.class, Clock_Space_Activity.class, MyWallpaperSettings.class };
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void applyAsksForTheLiveWallpaperAndCancelOnlyCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.set_wallpaper).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // Null means cancel started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.set_wallpaper).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.apply).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        // The chooser must name this app's wallpaper service as its component extra.
        assertEquals(new ComponentName(main, MyWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }
}
