/*
 * Runs the live wallpaper. Each engine stores the surface holder and size from onSurfaceChanged
 * and draws frames through ClockRenderer, reposting itself on a Handler every 1000 ms while
 * visible. The visibility and surface callbacks start or cancel that loop, and run first removes
 * any pending post so that at most one is queued.
 */
package es.solletor.clock7;

import android.graphics.Canvas;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper: draws the clock through ClockRenderer once a second while it is visible.
 */
public final class MyWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new ClockEngine();
    }

    final class ClockEngine extends Engine implements Runnable {
        private final ClockRenderer renderer = new ClockRenderer(MyWallpaperService.this);
        /**
         * A Handler built with no arguments posts to the looper of the thread that creates the
         * engine.
         */
        private final Handler handler = new Handler();
        private SurfaceHolder holder;
        private int width;
        private int height;
        private boolean visible;

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            this.holder = holder;
            this.width = width;
            this.height = height;
            // Draws a frame at once with the new size, even while hidden.
            run();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                run();
            } else {
                // Removing the pending post stops the loop until the engine is visible again.
                handler.removeCallbacks(this);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            visible = false;
            // Clearing the holder makes a later run skip drawing on the destroyed surface.
            this.holder = null;
            handler.removeCallbacks(this);
        }

        /** Draws one frame, then comes back in a second while visible. */
        @Override
        public void run() {
            // Without this, calling run from several callbacks could queue several posts and draw
            // more than once a second.
            handler.removeCallbacks(this);
            if (holder != null) {
                // lockCanvas can return null when the surface is not ready; that frame is then
                // skipped.
                Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    try {
                        // ClockRenderer.draw takes the height before the width.
                        renderer.draw(canvas, height, width);
                    } finally {
                        // finally unlocks the canvas even if drawing throws, so the surface is
                        // never left locked.
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            }
            if (visible) {
                handler.postDelayed(this, 1000);
            }
        }
    }
}
