/*
 * Checks that the package's launch intent resolves to MainActivity and that the started home
 * screen runs full screen. Each of its twelve tiles must carry a picture, a click listener and the
 * alpha blink, and the screen must have stored a positive "adtime".
 */
package com.quavarix.android.learnabc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsHomeWithItsTilesAndStoresTheAdLoadTime() {
        // Resolved from the launcher entry in the app's manifest.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quavarix.android.learnabc");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        int[] tiles = {R.id.abc_img, R.id.onetwo_img, R.id.shape_img, R.id.color_img, R.id.animal_img,
                R.id.bird_img, R.id.fruit_img, R.id.veg_img, R.id.flower_img, R.id.month_img,
                R.id.day_img, R.id.puzzle_img};
        for (int tile : tiles) {
            ImageView view = activity.findViewById(tile);
            assertNotNull(view.getDrawable());
            assertTrue(view.hasOnClickListeners());
            // setBlinkAnimation starts an AlphaAnimation, so its presence shows that each tile
            // blinks.
            assertTrue(view.getAnimation() instanceof AlphaAnimation);
        }
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // getDefaults returns 0 when nothing is stored, so a value above zero shows that a load
        // time was written during setup.
        assertTrue(config.getDefaults("adtime", activity) > 0);
    }
}
