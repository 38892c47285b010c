/*
 * Holds one app's package name, label and activity name, each starting as an empty string. It also
 * keeps two shared static lists of such items, and any caller can swap either list out through the
 * static setters.
 */
package es.solletor.clock7;

import java.util.ArrayList;

public final class AppItem {

	public static ArrayList<AppItem> items = new ArrayList();
	public static ArrayList<AppItem> savedItems = new ArrayList();
    String packageName = "";
    String label = "";
    String activityName = "";

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through AppItem.items.
     */
    public static void setItems(final ArrayList<AppItem> items) {
        AppItem.items = items;
    }
    public static void setSavedItems(final ArrayList<AppItem> items) {
        AppItem.savedItems = items;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setPackageName(final String name) {
        this.packageName = name;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(final String name) {
        this.label = name;
    }

    public final void setActivityName(final String name) {
        this.activityName = name;
    }
}
