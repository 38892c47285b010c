package es.solletor.clock7;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

/**
 * Moves a preview of the clock up and down; the wallpaper draws the clock at the stored margin.
 */
public final class Clock_Space_Activity extends Activity {
    Context context;
    View clockView;
    View clockBackView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_space);
        context = this;
        clockView = findViewById(R.id.clock);
        clockBackView = findViewById(R.id.clock_back);
        SeekBar seekBar = findViewById(R.id.margin);
        seekBar.setOnSeekBarChangeListener(new MarginSeekListener(this));
        // The listener is attached first, so moving the bar to the stored margin goes through it.
        seekBar.setProgress(Prefs.getMargin(this));
    }
}
