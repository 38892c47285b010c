package es.solletor.clock7;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The actions of MainActivity's dialog.
 */
final class DialogActions {
    /** Asks Android to set this app's live wallpaper. */
    static void apply(Context context) {
        // Opens the system preview for MyWallpaperService. The user still confirms the wallpaper
        // there.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(context, MyWallpaperService.class));
        context.startActivity(intent);
    }
}
