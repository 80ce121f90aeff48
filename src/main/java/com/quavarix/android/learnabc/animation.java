package com.quavarix.android.learnabc;

import android.app.Activity;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Helpers that every screen calls: full screen without the status bar, the home tiles' blink, and
 * the number held by an extra.
 */
public class animation {

    /**
     * Called before super.onCreate, so the window is full screen from its first frame.
     */
    public static void hidestatusBar(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Fades the tile out and in again, for as long as it is shown.
     */
    public static void setBlinkAnimation(ImageView imageView) {
        Animation blink = new AlphaAnimation(1.0f, 0.5f);
        blink.setDuration(800);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(blink);
    }

    /**
     * The number that str holds, or 0 when it holds none (null included).
     */
    public static int strToInt(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
