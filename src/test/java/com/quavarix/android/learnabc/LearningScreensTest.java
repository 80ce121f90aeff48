/*
 * Robolectric tests that walk the learning screens: they click a view, catch the intent that the
 * click started and build the next activity from it, going from the home tiles to a category list
 * and then to a single card. They check the extras handed along, the item counts, the card's
 * picture, background and speech, and its timed close. They also cover the ad-interval rule and
 * screens started without the screens before them. The puzzle tests reuse click, start and
 * tapCell.
 */
package com.quavarix.android.learnabc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LearningScreensTest {

    /**
     * Returns the intent that the click started, or null when it started none; reading it takes it
     * off the shadow's queue, so a second read sees the next one.
     */
    public static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The assertion makes sure the intent targets the class about to be built; setup() then takes
     * the activity through its creation and resume steps.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Home, then the tile, then the list of that category. */
    static second_activity openList(int tile) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        return start(second_activity.class, click(home, tile));
    }

    /**
     * The position must already be laid out on screen; otherwise findViewHolderForAdapterPosition
     * returns null and the test throws.
     */
    public static Intent tapCell(Activity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void eachTileOpensTheListOfItsCategory() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tile codes follow the order of second_activity's picture arrays: abc is 1, bird is 6 and
        // day is 11.
        assertEquals("1", click(home, R.id.abc_img).getStringExtra("typeStr"));
        assertEquals("6", click(home, R.id.bird_img).getStringExtra("typeStr"));
        assertEquals("11", click(home, R.id.day_img).getStringExtra("typeStr"));
        assertEquals(second_activity.class.getName(),
                click(home, R.id.month_img).getComponent().getClassName());
    }

    @Test
    public void listShowsEveryPictureAndOpensTheTappedOne() {
        second_activity abc = openList(R.id.abc_img);
        RecyclerView recycler = abc.findViewById(R.id.recycler_view);
        assertEquals(26, recycler.getAdapter().getItemCount());
        Intent card = tapCell(abc, 3);
        assertEquals(third_activity.class.getName(), card.getComponent().getClassName());
        assertEquals("1", card.getStringExtra("typeStr"));
        // The learning list passes the position as the String "3", not as an int.
        assertEquals("3", card.getStringExtra("position"));
        // Cells bound by a scroll slide up into place.
        recycler.scrollBy(2000, 0);
        assertTrue(recycler.getChildAt(0).getAnimation() instanceof TranslateAnimation);

        second_activity days = openList(R.id.day_img);
        // The day category holds seven items.
        assertEquals(7, ((RecyclerView) days.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("11", tapCell(days, 5).getStringExtra("typeStr"));
    }

    /** Runs the main thread until Picasso, whose decoding runs on its own thread, has set a picture. */
    static Bitmap loadedPicture(ImageView view) throws InterruptedException {
        // The loop runs at most 500 rounds of 10 ms, about five seconds. The sleep gives the
        // decoding thread time, and idleFor runs the main-thread tasks that deliver the result; if
        // no picture ever arrives, the getBitmap call below throws.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static int centreColour(Bitmap bitmap) {
        // Samples one pixel, at half the width and a quarter of the height, and the tests compare
        // that single pixel with the resource's pixel instead of comparing whole bitmaps.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 4);
    }

    @Test
    public void cardShowsSpeaksAnimatesAndCloses() throws InterruptedException {
        ActivityController<third_activity> controller =
                Robolectric.buildActivity(third_activity.class, tapCell(openList(R.id.animal_img), 3)).setup();
        third_activity card = controller.get();

        Bitmap expected = BitmapFactory.decodeResource(card.getResources(), R.drawable.animal_five_in);
        assertEquals(centreColour(expected), centreColour(loadedPicture(card.findViewById(R.id.center_img))));
        assertEquals(R.drawable.bg4,
                shadowOf(card.findViewById(R.id.main_relative).getBackground()).getCreatedFromResId());

        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The card speaks once the TextToSpeech engine reports a successful init, so calling
        // onInit with SUCCESS by hand is what produces the spoken text.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Cow", speech.getLastSpokenText());

        // The card is still open after 2 s and finishing after 7 s in all, so its close falls
        // somewhere in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(card.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(card.isFinishing());
        // Destroying the card must shut down its TextToSpeech.
        controller.pause().stop().destroy();
        assertTrue(speech.isShutdown());
    }

    @Test
    public void numberFortyShowsTheFortyPicture() throws InterruptedException {
        // Positions start at zero, so "39" is the fortieth number.
        Intent intent = tapCell(openList(R.id.onetwo_img), 0).putExtra("position", "39");
        third_activity card = start(third_activity.class, intent);
        Bitmap expected = BitmapFactory.decodeResource(card.getResources(), R.drawable.fourty_in);
        assertEquals(centreColour(expected), centreColour(loadedPicture(card.findViewById(R.id.center_img))));
    }

    @Test
    public void screensRestoredWithoutTheScreenBeforeThemStillOpen() {
        Context app = RuntimeEnvironment.getApplication();
        // Nulling both statics copies a restored process in which the earlier screens never ran;
        // the test passes as long as neither screen throws while starting.
        second_activity.mInterstitialAd = null;
        start(third_activity.class, new Intent(app, third_activity.class).putExtra("typeStr", "3"));
        MainActivity.mInterstitialAd = null;
        start(second_activity.class, new Intent(app, second_activity.class).putExtra("typeStr", "3"));
    }

    @Test
    public void unknownTypeShowsAnEmptyCardThatStillCloses() {
        // A code that cannot be parsed leaves the picture empty and the background a plain colour,
        // yet the card still closes within 7 s.
        Intent intent = tapCell(openList(R.id.fruit_img), 0).putExtra("typeStr", "x");
        third_activity card = start(third_activity.class, intent);
        assertNull(((ImageView) card.findViewById(R.id.center_img)).getDrawable());
        assertTrue(card.findViewById(R.id.main_relative).getBackground() instanceof ColorDrawable);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(card.isFinishing());
    }

    @Test
    public void cardShowsAnAdOnlyOnceAdLoadTimeHasPassed() {
        Intent intent = tapCell(openList(R.id.color_img), 2);
        Context app = RuntimeEnvironment.getApplication();
        // loaded is the time stored when an ad loaded while the list was set up.
        long loaded = config.getDefaults("adtime", app);

        // Storing loaded - 60000 + 1000 puts the last load one second short of the interval, so no
        // ad is shown and the value must stay as stored.
        long recent = loaded - config.AdLoadTime + 1000;
        config.setDefaults("adtime", recent, app);
        start(third_activity.class, intent);
        assertEquals(recent, config.getDefaults("adtime", app));

        // A shown ad closes at once here, and its listener loads the next, which stores a new time.
        long due = loaded - config.AdLoadTime;
        config.setDefaults("adtime", due, app);
        start(third_activity.class, intent);
        assertNotEquals(due, config.getDefaults("adtime", app));
    }
}
