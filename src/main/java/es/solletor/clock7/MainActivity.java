/*
 * Holds the app's main menu. open picks the screen to start from the tapped button's id, and
 * showApplyDialog builds a dialog whose buttons get separate listeners for applying the wallpaper
 * and for closing.
 */
package es.solletor.clock7;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The app's menu: backgrounds, clock position, settings, and setting the live wallpaper.
 */
public final class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /** Opens the screen of the tapped button. */
    public void open(View button) {
        // Any id other than backgrounds or clock_position falls through to MyWallpaperSettings,
        // which is how the settings button reaches it.
        Class<?> screen = button.getId() == R.id.backgrounds ? Back_Selection.class
                : button.getId() == R.id.clock_position ? Clock_Space_Activity.class
                : MyWallpaperSettings.class;
        startActivity(new Intent(this, screen));
    }

    /**
     * Builds a new dialog on every tap; LauncherTest checks that cancel only dismisses it and that
     * apply starts the live wallpaper chooser.
     */
    public void showApplyDialog(View button) {
        Dialog dialog = new Dialog(this);
        dialog.setTitle(R.string.set_wallpaper);
        dialog.setContentView(R.layout.dialog_apply);
        dialog.findViewById(R.id.apply).setOnClickListener(new ApplyClickListener(this, dialog));
        dialog.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }
}
