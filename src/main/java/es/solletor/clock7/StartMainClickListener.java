/*
 * Saves the size of the activity's saved apps list as the app count. It then starts the main
 * screen and finishes this activity so that it leaves the back stack.
 */
package es.solletor.clock7;

import android.content.Intent;
import android.view.View;

final class StartMainClickListener implements View.OnClickListener {
    final TapToStartActivity activity;

    StartMainClickListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Prefs.setAppCount(activity.context, activity.savedApps.size());

        Intent startMain = new Intent(activity.context, MainActivity.class);
        activity.startActivity(startMain);
        activity.finish();
    }
}
