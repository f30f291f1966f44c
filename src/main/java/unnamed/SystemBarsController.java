package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Hides a window's system bars and lets a swipe show them for a while (androidx's
 * WindowInsetsControllerCompat): built on the platform controller (API 30+) or on the window.
 */
public class SystemBarsController {
    public Window window;
    public final InsetsViewHolder viewHolder;
    private final WindowInsetsControllerCompat controller;

    public SystemBarsController(WindowInsetsController platformController, InsetsViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        this.controller = WindowInsetsControllerCompat.toWindowInsetsControllerCompat(platformController);
    }

    public SystemBarsController(Window window, InsetsViewHolder viewHolder) {
        this.window = window;
        this.viewHolder = viewHolder;
        this.controller = new WindowInsetsControllerCompat(window, viewHolder.view != null ? viewHolder.view : window.getDecorView());
    }

    public void hideBars() {
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    public void setTransientBehavior() {
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
