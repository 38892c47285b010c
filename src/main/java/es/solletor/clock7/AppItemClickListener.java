/*
 * Reacts to a tap on a list row. It looks up the app at the row's position in the activity's apps
 * list and passes that app's package name and label to the activity's selection handler.
 */
package es.solletor.clock7;

import android.view.View;
import android.widget.AdapterView;

final class AppItemClickListener implements AdapterView.OnItemClickListener {
    final TapToStartActivity activity;

    AppItemClickListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes apps directly, so apps must hold the same order as the rows shown.
        activity.onAppSelected(activity.apps.get(position).getPackageName(),
                activity.apps.get(position).getLabel());
    }

}
