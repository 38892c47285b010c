/*
 * Runs the activity's icon loading on a worker thread, then calls the activity's list refresh on
 * the main thread once loading returns. Both methods belong to the activity, and the task keeps no
 * result of its own.
 */
package es.solletor.clock7;

import android.os.AsyncTask;

final class IconLoadTask extends AsyncTask<Object, String, Void> {
    final TapToStartActivity activity;

    IconLoadTask(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Void doInBackground(Object... params) {
        activity.loadIcons();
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
