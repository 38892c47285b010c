/*
 * Loads the activity's apps on a worker thread. It calls the activity's list refresh on the main
 * thread only after loading returns, so the refresh comes after the load.
 */
package es.solletor.clock7;

import android.os.AsyncTask;

final class BackgroundLoadTask extends AsyncTask<Object, String, Void> {
    final TapToStartActivity activity;

    BackgroundLoadTask(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Void doInBackground(Object... params) {
        activity.loadApps();
        return null;
    }

    @Override
    protected final void onPostExecute(Void param) {
        super.onPostExecute(param);
        activity.refreshList();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
