/*
 * Passes the first string argument to the activity's wallpaper loading on a worker thread and
 * returns nothing. At least one argument must be given to execute.
 */
package es.solletor.clock7;

import android.os.AsyncTask;

final class WallpaperLoadTask extends AsyncTask<String, String, String> {
    final TapToStartActivity activity;

    WallpaperLoadTask(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final String doInBackground(String... params) {
        activity.loadWallpaper(params[0]);
        return null;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

    }
}
