/*
 * Keeps the wallpaper's settings in a private SharedPreferences file named clock7. Every getter
 * passes its own default, which is returned while the key has never been written. Writers use
 * apply, so the disk write happens later, but reads in the same process see the new value at once.
 */
package es.solletor.clock7;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * The wallpaper's settings, kept in the app's SharedPreferences.
 */
public final class Prefs {
    /**
     * Android caches the SharedPreferences instance for each name, so fetching it on every call
     * returns the same object.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("clock7", Context.MODE_PRIVATE);
    }

    private static int get(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    private static void set(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getTextColor(Context context) {
        // Text and clock colours both default to white.
        return get(context, "textColor", Color.WHITE);
    }

    public static int getClockColor(Context context) {
        return get(context, "clockColor", Color.WHITE);
    }

    public static int getWallpaperNo(Context context) {
        return get(context, "wallpaperNo", 0);
    }

    public static void setWallpaperNo(Context context, int number) {
        set(context, "wallpaperNo", number);
    }

    public static int getCustomIndex(Context context) {
        // Returns -1 until a custom index has been stored.
        return get(context, "customIndex", -1);
    }

    public static void setCustomIndex(Context context, int index) {
        set(context, "customIndex", index);
    }

    public static String getCustomBitmap(Context context) {
        // Returns an empty string until a picked image has been stored; BackSelectionTest checks
        // that a cancelled pick leaves it like this.
        return prefs(context).getString("customBitmap", "");
    }

    public static void setCustomBitmap(Context context, String base64) {
        prefs(context).edit().putString("customBitmap", base64).apply();
    }

    public static int getClockSize(Context context) {
        // Size defaults are 400 for the clock and 60 for text.
        return get(context, "clockSize", 400);
    }

    public static int getTextSize(Context context) {
        return get(context, "textSize", 60);
    }

    public static int getMargin(Context context) {
        // Clock_Space_Activity loads this value into its seek bar; SettingsTest checks that moving
        // the bar stores it.
        return get(context, "margin", 0);
    }

    public static void setMargin(Context context, int margin) {
        set(context, "margin", margin);
    }

    public static int getTimeFormat(Context context) {
        // The time format defaults to 1.
        return get(context, "timeFormat", 1);
    }

    public static int getBatterySetting(Context context) {
        // Defaults to 0, which MyWallpaperSettings shows with the yes icon.
        return get(context, "battery", 0);
    }

    public static void setBatterySetting(Context context, int setting) {
        set(context, "battery", setting);
    }

    /**
     * LauncherTest checks that the start button stores the number of saved apps here.
     */
    public static void setAppCount(Context context, int count) {
        set(context, "appCount", count);
    }
}
