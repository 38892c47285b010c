/*
 * Caches a row's icon and text views so recycled rows skip view lookups.
 */
package es.solletor.clock7;

import android.widget.ImageView;
import android.widget.TextView;

final class AppViewHolder {
    ImageView icon;
    TextView label;
}
