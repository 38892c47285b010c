/*
 * Saves the seek bar's value as the clock margin preference and applies it at once. The value
 * becomes the top margin of both the clock view and its backing view, with 1-pixel margins on the
 * other sides.
 */
package es.solletor.clock7;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

final class MarginSeekListener implements SeekBar.OnSeekBarChangeListener {
	final Clock_Space_Activity activity;

	MarginSeekListener(Clock_Space_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
        Prefs.setMargin(activity.context, progress);

        // Copying the current params keeps the view's width and height, which are then rewrapped
        // as RelativeLayout params carrying the new margins.
        ViewGroup.MarginLayoutParams cellMargin = new ViewGroup.MarginLayoutParams(
				activity.clockView.getLayoutParams());
		cellMargin.setMargins(1, progress, 1, 1);
		RelativeLayout.LayoutParams cellLLParams = new RelativeLayout.LayoutParams(
				cellMargin);
		activity.clockView.setLayoutParams(cellLLParams);

		cellMargin = new ViewGroup.MarginLayoutParams(activity.clockBackView.getLayoutParams());
		cellMargin.setMargins(1, progress, 1, 1);
		cellLLParams = new RelativeLayout.LayoutParams(cellMargin);
		activity.clockBackView.setLayoutParams(cellLLParams);
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

}
