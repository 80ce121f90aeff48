/*
 * Shows one item from a chosen learning category on its own screen. onCreate reads a category
 * number and an index from the launching Intent, sets a background, loads the matching picture
 * into center_img and speaks the matching phrase through a TextToSpeech engine once that engine
 * reports ready. One second later a chain of three view animations runs (zoom-out, then zoom-in,
 * then wiggle). Each animation is started from the previous one's end callback, and the screen
 * closes itself one second after the last. The speech engine lives from onCreate to onDestroy:
 * onPause cuts off any phrase still playing, and onDestroy shuts the engine down.
 */
package com.quavarix.android.learnabc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

import java.util.Locale;

/**
 * Each category pairs a static array of drawable ids with a String array of phrases, and both are
 * read at the same arrPos. Entry n of an image array must therefore describe entry n of its phrase
 * array, so an item has to be added to or removed from both arrays at the same place. For example,
 * days have 7 entries in each array, and colors and shapes have 12 in each.
 */
public class third_activity extends AppCompatActivity {
    /**
     * Target for both the loaded picture and all three animations; it is assigned in onCreate
     * before the one-second timer can start any of them.
     */
    ImageView center_img;
    /**
     * Created in onCreate and used by onPause and onDestroy, so those two callbacks rely on
     * onCreate having already assigned it.
     */
    private TextToSpeech speech;
    /**
     * Index of the item being shown, read from the "position" extra; kept as a field because the
     * speech listener reads it after onCreate has returned.
     */
    int arrPos;
    /*Array for ABC Images */
    static int[] abcArr = {R.drawable.apple, R.drawable.ball, R.drawable.cat, R.drawable.doll, R.drawable.elephant,
            R.drawable.fish, R.drawable.grapes, R.drawable.horse, R.drawable.icecrem, R.drawable.joker, R.drawable.kite,
            R.drawable.lion, R.drawable.monkey, R.drawable.nest, R.drawable.orang, R.drawable.peocock, R.drawable.queen,
            R.drawable.rat, R.drawable.ship, R.drawable.tree, R.drawable.umbrella, R.drawable.vest, R.drawable.watch,
            R.drawable.xray, R.drawable.yak, R.drawable.zebra};
    /*Array for Number Images */
    static int[] numberArr = {R.drawable.one_in, R.drawable.two_in, R.drawable.three_in, R.drawable.four_in,
            R.drawable.five_in, R.drawable.six_in, R.drawable.seven_in, R.drawable.eight_in, R.drawable.nine_in,
            R.drawable.ten_in, R.drawable.eleven_in, R.drawable.twelve_in, R.drawable.thirteen_in, R.drawable.fourteen_in,
            R.drawable.fifteen_in, R.drawable.sixteen_in, R.drawable.seventeen_in, R.drawable.eighteen_in, R.drawable.nineteen_in,
            R.drawable.twenty_in, R.drawable.twentyone_in, R.drawable.twentytwo_in, R.drawable.twentythree_in, R.drawable.twentyfour_in,
            R.drawable.twentyfive_in, R.drawable.twentysix_in, R.drawable.twentyseven_in, R.drawable.twentyeight_in, R.drawable.twentynine_in,
            R.drawable.thiry_in, R.drawable.thiryone_in, R.drawable.thirytwo_in, R.drawable.thirythree_in, R.drawable.thiryffour_in,
            R.drawable.thiryfive_in, R.drawable.thirysix_in, R.drawable.thiryseven_in, R.drawable.thiryeight_in, R.drawable.thirtynine,
            R.drawable.fourty_in, R.drawable.fourtyone_in, R.drawable.fourtytwo_in, R.drawable.fourtythree_in, R.drawable.fourtyffour_in,
            R.drawable.fourtyfive_in, R.drawable.fourtysix_in, R.drawable.fourtyseven_in, R.drawable.fourtyeight_in, R.drawable.fourtynine_in,
            R.drawable.fifty};
    /*Array for colors */
    static int[] colorArr = {R.drawable.red, R.drawable.blue, R.drawable.green, R.drawable.yellow,
            R.drawable.orange, R.drawable.pink, R.drawable.brown, R.drawable.purple, R.drawable.maroon,
            R.drawable.white, R.drawable.gray, R.drawable.black};
    /*Array for shape */
    static int[] shapeArr = {R.drawable.cone, R.drawable.cylinder, R.drawable.cube, R.drawable.pyramid,
            R.drawable.sphere, R.drawable.rectangle, R.drawable.square, R.drawable.triangle, R.drawable.circle,
            R.drawable.oval, R.drawable.star, R.drawable.heart};
    /*Array for ABC String */
    private String[] abcStrArr = {"A for Apple", "B for Ball", "C for Cat", "D for Doll", "E for Elephant",
            "F for Fish", "G for Grapes", "H for Horse", "I for Ice-cream", "J  for Joker", "K for Kite",
            "L for Lion", "M for Monkey", "N for Nest", "O for Orange", "P for Peocock", "Q for Queen",
            "R  for Rat", "S for Ship", "T for Tree", "U for Umbrella", "V for Vest", "W for Watch",
            "X for X-ray", "Y for Yak", "Z for Zebra"};
    /*Array for Number String */
    private String[] numStrArr = {"One Elephant", "Two Monkeys", "Three Peacocks", "Four Sparrows", "Five Mouses",
            "Six Lollipops", "Seven Balloons", "Eight Boats", "Nine Tigers", "Ten shoes",
            "Eleven", "Twelve", "Thirteen", "Fourteen Cows", "Fifteen Trees",
            "Sixteen Apples", "Seventeen Dogs", "Eighteen Frogs", "Nineteen Balls", "Twenty Chocolates",
            "Twenty One Butterflies", "Twenty Two Bees", "Twenty Three Strawberrys", "Twenty Four Ducks", "Twenty Five Hearts",
            "Twenty Six Triangles", "Twenty Seven Buckets", "Twenty Eight Discs", "Twenty Nine Rings", "Thirty Keys",
            "Thirty One Watches", "Thirty Two Mouses", "Thirty Three MicroPhones", "Thirty Four Roses", "Thirty Five Tomatoes",
            "Thirty Six Liefs", "Thirty Seven Bulbs", "Thirty Eight Cups", "Thirty Nine", "Fourty Sharpeners",
            "Fourty One Marbles", "Fourty two Toys", "Fourty Three Cubes", "Fourty Four Fishes", "Fourty Five Lunchboxes",
            "Fourty Six Eggs", "Fourty Seven Books", "Fourty eight snakes", "Fourty Nine Pigs", "Fifty"};
    /*Array for Color String */
    private String[] colorStrArr = {"Red color", "Blue color", "Green color", "Yellow color",
            "Orange color", "Pink color", "Brown color", "Purple color", "Maroon color",
            "White color", "Gray color", "Black color"};
    /*Array for shape String */
    private String[] shapeStrArr = {"Cone", "Cylinder", "Cube", "Pyramid",
            "Sphere", "Rectangle", "Square", "Triangle", "Circle", "Oval", "Star", "Heart"};
    /*Array for Animal Images */
    static int[] animalArr = {R.drawable.animal_one_in, R.drawable.animal_three_in, R.drawable.animal_four_in,
            R.drawable.animal_five_in, R.drawable.animal_six_in, R.drawable.animal_seven_in, R.drawable.animal_eight_in, R.drawable.animal_nine_in,
            R.drawable.animal_ten_in, R.drawable.animal_eleven_in, R.drawable.animal_twelve_in, R.drawable.animal_thirteen_in,
            R.drawable.animal_fourteen_in, R.drawable.animal_fifteen_in, R.drawable.animal_sixteen_in, R.drawable.animal_seventen_in,
            R.drawable.animal_eighteen_in, R.drawable.animal_nineteen_in, R.drawable.animal_twenty_in, R.drawable.animal_twe_one_in,
            R.drawable.animal_twe_two_in, R.drawable.animal_twe_three_in, R.drawable.animal_twe_quavarix_in, R.drawable.animal_twe_five_in,};
    /*Array for Animal String */
    private String[] animStrArr = {"Buffalo", "Camel", "Cheetah", "Cow", "Crocodile", "Deer",
            "Dog", "Donkey", "Elephant", "Goat", "Hen", "Hippopotamus", "Horse",
            "Leopard", "Lion", "Monkey", "Rabbit", "Rat", "Sheep", "Snake", "Squirrel", "Tiger", "bull", "Whale",};
    /*Array for Birds Images */
    static int[] birdArr = {R.drawable.bird_one_in, R.drawable.bird_three_in, R.drawable.bird_four_in,
            R.drawable.bird_five_in, R.drawable.bird_six_in, R.drawable.bird_seven_in, R.drawable.bird_eight_in, R.drawable.bird_nine_in,
            R.drawable.bird_ten_in, R.drawable.bird_eleven_in, R.drawable.bird_twelve_in, R.drawable.bird_thirteen_in,
            R.drawable.bird_fourteen_in, R.drawable.bird_fifteen_in, R.drawable.bird_sixteen_in, R.drawable.bird_seventeen_in,
            R.drawable.bird_eighteen_in, R.drawable.bird_ninteen_in, R.drawable.bird_twenty_in, R.drawable.bird_twentyone_in,
            R.drawable.bird_twentythree_in, R.drawable.bird_twentyfour_in, R.drawable.bird_twentyfive_in,};
    /*Array for Birds String */
    private String[] birdStrArr = {"Avian", "Bulbul", "Cock", "Crow", "Cuckoo", "Curlew", "Eagle",
            "Everglades", "Flamingo", "Hornbill", "Kingfisher", "Book", "Myna", "Owl", "Parrot",
            "Passenger-pigeon", "Peacock", "Pelican", "Pigeon", "Quail", "Robin", "Shelduck", "Sparrow",};
   /*Array for Days Images */
    static int[] dayArr = {R.drawable.day_one, R.drawable.day_two, R.drawable.day_three, R.drawable.day_four,
            R.drawable.day_five, R.drawable.day_six, R.drawable.day_seven};
    /*Array for Days String */
    private String[] dayStrArr = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    /*Array for Flower Images */
    static int[] flowerArr = {R.drawable.flower_one_in, R.drawable.flower_two_in, R.drawable.flower_three_in,
            R.drawable.flower_four_in, R.drawable.flower_five_in, R.drawable.flower_six_in,
            R.drawable.flower_seven_in, R.drawable.flower_eight_in, R.drawable.flower_nine_in,
            R.drawable.flower_ten_in, R.drawable.flower_eleven_in};
    /*Array for Flower String */
    private String[] floStrArr = {"Chamomile", "Chrysanthemum", "Dahila", "Flora", "flor", "Geranium",
            "Lily", "Lotus", "Reslight", "Rose", "Sunflower"};
    /*Array for Fruits Images */
    static int[] fruitArr = {R.drawable.fruit_one_in, R.drawable.fruit_three_in, R.drawable.fruit_four_in,
            R.drawable.fruit_five_in, R.drawable.fruit_six_in, R.drawable.fruit_seven_in, R.drawable.fruit_eight_in,
            R.drawable.fruit_nine_in, R.drawable.fruit_ten_in, R.drawable.fruit_eleven_in, R.drawable.fruit_twelve_in,
            R.drawable.fruit_thirteen_in, R.drawable.fruit_fourteen_in, R.drawable.fruit_fifteen_in,
            R.drawable.fruit_sixteen_in, R.drawable.fruit_seventeen_in, R.drawable.fruit_eighteen_in,
            R.drawable.fruit_nineteen_in, R.drawable.fruit_twenty_one_in, R.drawable.fruit_twenty_two_in,
            R.drawable.fruit_twenty_thre_in, R.drawable.fruit_twenty_five_in, R.drawable.fruit_twenty_six_in};
    /*Array for Fruits String */
    private String[] fruitStrArr = {"Apple", "Avocado", "Banana", "Blackberry", "Cherry",
            "Custard", "Daragon", "Grape", "Guava", "Jackfruit", "Kivi", "Litchis",
            "Mango", "Orange", "Passion", "Peach", "Pear", "Pepaya", "Pomegranate",
            "Apricote", "Raspberry", "Stoberry", "Watermelon"};
    /*Array for Months Images */
    static int[] monthArr = {R.drawable.month_one, R.drawable.month_two, R.drawable.month_three,
            R.drawable.month_four, R.drawable.month_five, R.drawable.month_six,
            R.drawable.month_seven, R.drawable.month_eight, R.drawable.month_nine,
            R.drawable.month_ten, R.drawable.month_eleven, R.drawable.month_twelve};
    /*Array for Months String */
    private String[] monthStrArr = {"January", "February", "March", "April", "May", "June",
            "July", "Augest", "September", "Octomber", "Nuvember", "December"};
    /*Array for Vegetables Images */
    static int[] vegArr = {R.drawable.veg_one_in, R.drawable.veg_two_in, R.drawable.veg_three_in,
            R.drawable.veg_four_in, R.drawable.veg_five_in, R.drawable.veg_six_in, R.drawable.veg_seven_in,
            R.drawable.veg_eight_in, R.drawable.veg_nine_in, R.drawable.veg_ten_in, R.drawable.veg_eleven_in,
            R.drawable.veg_twelve_in, R.drawable.veg_thirteen_in, R.drawable.veg_fourteen_in,
            R.drawable.veg_fifteen_in, R.drawable.veg_sixteen_in, R.drawable.veg_seventeen_in,
            R.drawable.veg_eighteen_in, R.drawable.veg_nineteen_in, R.drawable.veg_twenty_in,
            R.drawable.veg_twenty_one_in, R.drawable.veg_twenty_two_in, R.drawable.veg_twenty_three_in,
            R.drawable.veg_twenty_four_in, R.drawable.veg_twenty_five_in, R.drawable.veg_twenty_six_in,
            R.drawable.veg_twenty_seven_in, R.drawable.veg_twenty_eight_in, R.drawable.veg_thirty_in};
    /*Array for Vegetables String */
    private String[] vegStrArr = {"Barbati", "Beetroot", "Bitter gourd", "Bok choy", "Bottle gaurd", "Brinjal",
            "Brocolli", "Cabbage", "carrot", "Chilli", "Cucumber", "Drumstick", "Guar", "Kale", "Ladies finger",
            "Onion", "Parseley", "Parwel", "Potato", "Pea Pods", "Pepper", "Pumpkin", "Radies", "Ridge gourd",
            "Snake gourd", "Sugar queen", "sweet potato", "swiss chard", "Zuchini"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        animation.hidestatusBar(third_activity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_layout);
        Intent intent = getIntent();
        // Both values arrive as String extras named "typeStr" and "position" and are converted
        // with animation.strToInt below, so a caller must put both under exactly these keys.
        String typeStr = intent.getStringExtra("typeStr");
        String position = intent.getStringExtra("position");
        // Picks the category: 1 letters, 2 numbers, 3 shapes, 4 colors, 5 animals, 6 birds, 7
        // fruits, 8 vegetables, 9 flowers, 10 months, 11 days. A value outside 1 to 11 matches no
        // branch here or in the listener, so nothing loads and nothing is spoken, yet the timed
        // animations and finish still run. It is final because the anonymous listener captures it.
        final int typeInt = animation.strToInt(typeStr);
        // Must lie between 0 and the chosen array's length minus one. For example, typeStr "11"
        // with position "3" loads day_four and speaks "Wednesday", while position "7" is past the
        // seven day entries and throws ArrayIndexOutOfBoundsException.
        arrPos = animation.strToInt(position);
        // Root view of third_layout; only its background changes, according to the category.
        RelativeLayout rLayout = findViewById(R.id.main_relative);
        center_img = findViewById(R.id.center_img);

        /*Get time and show ad*/
        if (second_activity.mInterstitialAd != null
                && (System.currentTimeMillis() - config.getDefaults("adtime", third_activity.this)) >= config.AdLoadTime) {
            // Runs only when at least config.AdLoadTime milliseconds have passed since the time
            // stored under "adtime". This screen reads that time but never writes it, and it uses
            // the interstitial held statically by second_activity, which a restored process lacks.
            second_activity.mInterstitialAd.show();
        }

        /*Text To Speech*/
        speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            // Called when the engine has finished starting. The phrase is spoken here rather than
            // right after construction because the engine cannot speak until it reports ready. If
            // status is ERROR, all setup is skipped and the screen stays silent.
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    String lang = Locale.getDefault().getCountry();
                    Locale l = new Locale(lang);
                    //Passed language
                    if (speech.isLanguageAvailable(l) >= 0) {
                        speech.setLanguage(Locale.US);
                    } else {
                        speech.setLanguage(l);
                    }
                    // US English is set last, after whichever branch ran above, so it is the
                    // language the phrases are spoken in. Pitch 1.0 is the normal pitch, and a
                    // rate of 0.7 is seventy percent of normal speed.
                    speech.setLanguage(Locale.US);
                    //Passed Voice Pitch
                    speech.setPitch(1.0f);
                    //Pased Voice Speed
                    speech.setSpeechRate(0.7f);
                    //Applied Speech
                    if (typeInt == 1) {
                        // QUEUE_FLUSH drops anything already queued, so only this phrase plays.
                        // The index matches the picture: typeInt 1 with arrPos 2 shows the cat
                        // drawable and says "C for Cat".
                        speech.speak(abcStrArr[arrPos], TextToSpeech.QUEUE_FLUSH, null);
                    } else if (typeInt == 2) {
                        // Numbers read numStrArr, whose fifty entries run in step with the fifty
                        // numberArr drawables; arrPos 0 is "One Elephant".
                        speech.speak(numStrArr[arrPos], TextToSpeech.QUEUE_FLUSH, null);
                    } else if (typeInt == 3) {
                        speech.speak(shapeStrArr[arrPos], TextToSpeech.QUEUE_FLUSH, null);
                    } else if (typeInt == 4) {
                        speech.speak(colorStrArr[arrPos], TextToSpeech.QUEUE_FLUSH, null);
                    } else if (typeInt == 5) {
                        // Animals use animStrArr with the same index as animalArr; both have
                        // twenty-four entries, so arrPos 23 is "Whale".
                        speech.speak(animStrArr[arrPos], TextToSpeech.QUEUE_FLUSH, null);
                    } else if (typeInt == 6) {
                        speech.speak(birdStrArr[arrPos], TextToSpeech.QUEUE_FLUSH, null);
                    } else if (typeInt == 7) {
                        speech.speak(fruitStrArr[arrPos], TextToSpeech.QUEUE_FLUSH, null);
                    } else if (typeInt == 8) {
                        speech.speak(vegStrArr[arrPos], TextToSpeech.QUEUE_FLUSH, null);
                    } else if (typeInt == 9) {
                        speech.speak(floStrArr[arrPos], TextToSpeech.QUEUE_FLUSH, null);
                    } else if (typeInt == 10) {
                        // Months and days index a calendar list from 0, so arrPos 0 is "January"
                        // for type 10 and "Sunday" for type 11.
                        speech.speak(monthStrArr[arrPos], TextToSpeech.QUEUE_FLUSH, null);
                    } else if (typeInt == 11) {
                        speech.speak(dayStrArr[arrPos], TextToSpeech.QUEUE_FLUSH, null);
                    }
                }
            }
        });
        /*Apply image and back images according to selection*/
        if (typeInt == 1) {
            // Backgrounds are shared between categories: bg1 for letters and numbers, bg3 for
            // shapes and colors, bg4 for animals, vegetables and days, bg5 for birds and flowers,
            // and bg6 for fruits and months.
            rLayout.setBackgroundResource(R.drawable.bg1);
            // Picasso decodes the drawable off the main thread and sets it on center_img when it
            // is ready, so the picture can appear a moment after the background.
            Picasso.with(third_activity.this).load(abcArr[arrPos]).into(center_img);
        } else if (typeInt == 2) {
            rLayout.setBackgroundResource(R.drawable.bg1);
            Picasso.with(third_activity.this).load(numberArr[arrPos]).into(center_img);
        } else if (typeInt == 3) {
            rLayout.setBackgroundResource(R.drawable.bg3);
            // Shapes and colors share bg3 but read different image arrays; type 3 uses shapeArr
            // and type 4 uses colorArr.
            Picasso.with(third_activity.this).load(shapeArr[arrPos]).into(center_img);
        } else if (typeInt == 4) {
            rLayout.setBackgroundResource(R.drawable.bg3);
            Picasso.with(third_activity.this).load(colorArr[arrPos]).into(center_img);
        } else if (typeInt == 5) {
            rLayout.setBackgroundResource(R.drawable.bg4);
            // Animals read animalArr at arrPos, the same index the listener uses for animStrArr.
            Picasso.with(third_activity.this).load(animalArr[arrPos]).into(center_img);
        } else if (typeInt == 6) {
            rLayout.setBackgroundResource(R.drawable.bg5);
            Picasso.with(third_activity.this).load(birdArr[arrPos]).into(center_img);
        } else if (typeInt == 7) {
            rLayout.setBackgroundResource(R.drawable.bg6);
            Picasso.with(third_activity.this).load(fruitArr[arrPos]).into(center_img);
        } else if (typeInt == 8) {
            rLayout.setBackgroundResource(R.drawable.bg4);
            Picasso.with(third_activity.this).load(vegArr[arrPos]).into(center_img);
        } else if (typeInt == 9) {
            rLayout.setBackgroundResource(R.drawable.bg5);
            // Flowers have eleven entries in each array, so positions 0 to 10 are valid here.
            Picasso.with(third_activity.this).load(flowerArr[arrPos]).into(center_img);
        } else if (typeInt == 10) {
            rLayout.setBackgroundResource(R.drawable.bg6);
            Picasso.with(third_activity.this).load(monthArr[arrPos]).into(center_img);
        } else if (typeInt == 11) {
            rLayout.setBackgroundResource(R.drawable.bg4);
            // Days have seven drawables in Sunday-first order, matching dayStrArr.
            Picasso.with(third_activity.this).load(dayArr[arrPos]).into(center_img);
        }
        // The Handler is created on the main thread, so the runnable runs there after 1000 ms.
        // This gives the image time to load before the chain starts. The screen stays up for this
        // second, plus the three animation durations set in the anim resources, plus one more
        // second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Begins the chain: zoom-out, then zoom-in, then wiggle, then the delayed finish.
                zoomoutAnimation();
            }
        }, 1000);

    }

    @Override
    public void onPause() {
        // Checking isSpeaking means stop is only called when a phrase is in progress, such as when
        // the user leaves mid-phrase. If onInit has not run yet, nothing is speaking and stop is
        // skipped.
        if (speech.isSpeaking()) {
            // Cuts the phrase off so it does not keep playing after this screen has lost the
            // foreground.
            speech.stop();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the engine that onCreate started; each visit to this screen creates a new one,
        // so every instance must be shut down here.
        speech.shutdown();
        super.onDestroy();
    }

    /**
     * Loads zoom_out_animation again on each call and plays it on center_img; its end callback
     * starts the zoom-in step.
     */
    private void zoomoutAnimation() {
        final Animation zoomOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoom_out_animation);
        center_img.startAnimation(zoomOutAnimation);
        // Registering the listener just after startAnimation still catches the end, because the
        // animation only advances on later frames drawn on this same thread.
        zoomOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            // Only the end event matters for the chain, so the start callback is left empty.
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // The repeat callback is left empty; the chain advances only when the animation ends.
            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Second step; it begins only when the zoom-out is fully over, so the two never
                // overlap on the same view.
                zoominAnimation();
            }
        });
    }

    /**
     * Plays zoom_in_animation on center_img; it runs only from the zoom-out end callback, never
     * directly from onCreate.
     */
    private void zoominAnimation() {
        final Animation zoomInAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoom_in_animation);
        center_img.startAnimation(zoomInAnimation);
        // Same pattern as the zoom-out step: the listener links this animation's end to the
        // wiggle.
        zoomInAnimation.setAnimationListener(new Animation.AnimationListener() {

            // Start is ignored here as well; only the end event moves the chain on.
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // Repeat is ignored; the chain waits for this animation's end.
            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Third and last animation step.
                wiggleAnimation();
            }
        });
    }

    /**
     * Final step: plays wiggle_animation, then schedules the activity to close.
     */
    private void wiggleAnimation() {
        final Animation wiggleAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.wiggle_animation);
        center_img.startAnimation(wiggleAnimation);
        // Unlike the two earlier listeners, this one's end callback starts no further animation;
        // it ends the chain with the closing timer.
        wiggleAnimation.setAnimationListener(new Animation.AnimationListener() {

            // No work on start; only the end callback acts.
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // No work on repeat; only the end callback acts.
            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            // Runs once the wiggle is over, so the finished image stays still for the last second
            // before the screen closes.
            @Override
            public void onAnimationEnd(Animation animation) {
                // Close the screen shortly after the last animation
                new Handler().postDelayed(new Runnable() {
                    // The one-second delay is posted on the main thread, like the opening delay in
                    // onCreate.
                    @Override
                    public void run() {
                        // Closes the activity, which returns the user to whichever screen started
                        // it and leads on to onPause and onDestroy, where the speech engine is
                        // stopped and shut down.
                        finish();
                    }
                }, 1000);
            }
        });

    }
}
