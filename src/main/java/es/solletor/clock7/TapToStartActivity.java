/*
 * Launcher screen that builds its app list in stages. preload asks the PackageManager for launcher
 * activities, loadApps turns them into AppItem rows, loadIcons fetches one icon per row, and
 * refreshList binds the rows to the ListView. Each stage reads the previous one's output, so they
 * must run in that order. onCreate wires the row and start listeners and starts four tasks, one of
 * them with a background drawable name. Tapping a row adds the app to savedApps and shows a
 * confirmation dialog.
 */
package es.solletor.clock7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher screen: lists the launchable apps, lets the user choose some, then goes on to
 * MainActivity.
 */
public final class TapToStartActivity extends Activity {
    Context context;
    /**
     * Both lists start as the shared static lists held by AppItem, so apps added to savedApps are
     * seen by any other holder of AppItem.savedItems.
     */
    ArrayList<AppItem> apps = AppItem.items;
    ArrayList<AppItem> savedApps = AppItem.savedItems;
    /**
     * Icons line up with apps by index.
     */
    ArrayList<Drawable> icons = new ArrayList<Drawable>();
    Animation iconAnimation;
    /**
     * Stays empty until preload runs, so loadApps run earlier yields an empty list.
     */
    private List<ResolveInfo> launchables = new ArrayList<ResolveInfo>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tap_to_start);
        context = this;
        iconAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        listView = findViewById(R.id.apps);
        listView.setOnItemClickListener(new AppItemClickListener(this));
        findViewById(R.id.start).setOnClickListener(new StartMainClickListener(this));
        new PreloadTask(this).execute();
        new BackgroundLoadTask(this).execute();
        new IconLoadTask(this).execute();
        // The name is resolved as a drawable resource in loadWallpaper.
        new WallpaperLoadTask(this).execute("back");
    }

    /** Asks the PackageManager for the launchable activities. */
    final void preload() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // With flags 0, every activity matching MAIN plus LAUNCHER is returned, in the order the
        // PackageManager gives.
        launchables = getPackageManager().queryIntentActivities(main, 0);
    }

    final void loadApps() {
        ArrayList<AppItem> list = new ArrayList<AppItem>();
        for (ResolveInfo info : launchables) {
            AppItem item = new AppItem();
            item.setPackageName(info.activityInfo.packageName);
            item.setLabel(String.valueOf(info.loadLabel(getPackageManager())));
            item.setActivityName(info.activityInfo.name);
            list.add(item);
        }
        // The new list is handed to AppItem and replaces apps instead of filling the old list, so
        // an adapter already bound keeps the old rows until refreshList.
        AppItem.setItems(list);
        apps = list;
    }

    final void loadIcons() {
        PackageManager pm = getPackageManager();
        ArrayList<Drawable> loaded = new ArrayList<Drawable>();
        for (AppItem app : apps) {
            try {
                // A missing package gets a null entry, which keeps icons the same length as apps
                // and in the same order.
                loaded.add(pm.getApplicationIcon(app.getPackageName()));
            } catch (PackageManager.NameNotFoundException e) {
                loaded.add(null);
            }
        }
        icons = loaded;
    }

    final void loadWallpaper(String name) {
        // getIdentifier returns 0 for an unknown name, and getDrawable then throws
        // Resources.NotFoundException.
        final Drawable background = getResources().getDrawable(
                getResources().getIdentifier(name, "drawable", getPackageName()));
        // Window changes must run on the UI thread; runOnUiThread runs the change at once when
        // already on it and posts it otherwise.
        runOnUiThread(() -> getWindow().setBackgroundDrawable(background));
    }

    final void refreshList() {
        // Rebinds with a new adapter over the current apps list each time.
        listView.setAdapter(new AppListAdapter(this, this, apps));
    }

    /**
     * The saved item gets only a package name and label, and duplicates are not checked: tapping
     * the same app twice adds two entries.
     */
    final void onAppSelected(String packageName, String label) {
        AppItem item = new AppItem();
        item.setPackageName(packageName);
        item.setLabel(label);
        savedApps.add(item);
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.app_added, label))
                .setPositiveButton(android.R.string.ok, new DialogDismissListener(this))
                .show();
    }
}
