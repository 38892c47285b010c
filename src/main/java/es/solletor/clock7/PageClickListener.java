/*
 * Handles a tap on a background page. It records the chosen image and position and sets a result
 * intent carrying the image id. For the last page it then opens the system image picker; for any
 * other page it stores the wallpaper choice and finishes the selection screen. The custom index is
 * first set to the last position. Ordinary pages then move it to imageIds.length, one past any
 * valid position, so no preset page ever matches it.
 */
package es.solletor.clock7;

import android.content.Intent;
import android.view.View;

final class PageClickListener implements View.OnClickListener {
    final ImagePagerAdapter adapter;
    private final int position;

    PageClickListener(ImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        SelectedImage.imageId = adapter.imageIds[position];

        SelectedImage.position = position;
        Intent intent = new Intent();

        intent.putExtra("imageId", adapter.imageIds[position]);

        adapter.selection.selectedViewId = v.getId();
        adapter.selection.setResult(2, intent);

		Prefs.setCustomIndex(adapter.context, adapter.imageIds.length - 1);
		// The last page lets the user pick an image from the gallery
		if (position == adapter.imageIds.length - 1) {
			Prefs.setWallpaperNo(adapter.context, position);
			Intent pick = new Intent(Intent.ACTION_PICK);
			pick.setType("image/*");
			adapter.selection.startActivityForResult(pick,
					Back_Selection.PICK_IMAGE);
		} else {
			Prefs.setWallpaperNo(adapter.context, position);
			Prefs.setCustomIndex(adapter.context, adapter.imageIds.length);
			adapter.selection.finish();
		}
	}
}
