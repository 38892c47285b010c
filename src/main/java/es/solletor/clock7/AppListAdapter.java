/*
 * Binds a list of app items to rows inflated from one row layout, each row showing an icon and a
 * text. A new row gets a holder that caches its icon and text views, and its icon animation starts
 * once. A recycled row gets its holder back from the row's tag and skips the lookups. Icons come
 * from a separate list on the activity, which can hold fewer entries than the items.
 */
package es.solletor.clock7;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

final class AppListAdapter extends ArrayAdapter<AppItem> {
    final TapToStartActivity activity;
    ArrayList<AppItem> items = new ArrayList<AppItem>();
    Context context;
    int layoutResId = R.layout.adview_listitem;

    public AppListAdapter(final TapToStartActivity activity, Context context,
                          ArrayList<AppItem> items) {
        super(context, R.layout.adview_listitem, items);
        this.activity = activity;
        this.context = context;
		this.items = items;
	}

	@Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        View row = convertView;
        AppViewHolder holder = null;
        // A null convertView means the list has no row to recycle, so a row is inflated here;
        // otherwise the recycled row already carries its holder.
        if (row == null) {
            final LayoutInflater inflater = ((Activity) context)
                    .getLayoutInflater();
            row = inflater.inflate(this.layoutResId, parent, false);
            holder = new AppViewHolder();
            holder.icon = row.findViewById(R.id.appicon);
            holder.label = row.findViewById(R.id.appname);
            holder.icon.startAnimation(activity.iconAnimation);
            row.setTag(holder);
        } else {
            holder = (AppViewHolder) row.getTag();
        }

        AppItem app = items.get(position);
        holder.label.setText(app.getPackageName());
        // A position beyond the icon list gets no image; for example, with 3 icons loaded, row 5
        // shows none.
        holder.icon.setImageDrawable(position < activity.icons.size() ? activity.icons.get(position) : null);

        return row;
    }
}
