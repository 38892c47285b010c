/*
 * Runs the activity's preload step on a worker thread and does nothing on the main thread when
 * done.
 */
package es.solletor.clock7;

import android.os.AsyncTask;

final class PreloadTask extends AsyncTask<Object, String, Void> {
    final TapToStartActivity activity;

    PreloadTask(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Void doInBackground(Object... params) {
        activity.preload();
        return null;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
