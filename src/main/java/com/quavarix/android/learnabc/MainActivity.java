/*
 * Home screen that shows twelve blinking category tiles and prepares a shared interstitial ad.
 * onCreate builds the ad, gives it its unit id, starts loading it, and attaches a listener that
 * records the load time through config and reloads after each close. Eleven tiles each send a
 * numeric category code, "1" through "11", to second_activity under the typeStr extra. The puzzle
 * tile instead opens levelActivity.
 */
package com.quavarix.android.learnabc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.quavarix.android.learnabc.puzzle.levelActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so the interstitial created in onCreate can be reached as
     * MainActivity.mInterstitialAd; each onCreate replaces it with a new instance.
     */
    public static InterstitialAd mInterstitialAd;


    /**
     * Requests an ad with a default AdRequest; the result arrives through the AdListener attached
     * in onCreate.
     */
    private void loadInterstitial() {

        mInterstitialAd.loadAd(
                new AdRequest.Builder()
                        .build()
        );
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        animation.hidestatusBar(MainActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_main);
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id has to be in place before the first loadAd call just below.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen_ad));
        loadInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadInterstitial();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                //set time when ad loaded
                config.setDefaults("adtime", System.currentTimeMillis(), MainActivity.this);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        ImageView abcImg = findViewById(R.id.abc_img);
        ImageView onetwo_img = findViewById(R.id.onetwo_img);
        ImageView shape_img = findViewById(R.id.shape_img);
        ImageView color_img = findViewById(R.id.color_img);
        ImageView animal_img = findViewById(R.id.animal_img);
        ImageView bird_img = findViewById(R.id.bird_img);
        ImageView fruit_img = findViewById(R.id.fruit_img);
        ImageView veg_img = findViewById(R.id.veg_img);
        ImageView flower_img = findViewById(R.id.flower_img);
        ImageView month_img = findViewById(R.id.month_img);
        ImageView day_img = findViewById(R.id.day_img);
        ImageView puzzle_img = findViewById(R.id.puzzle_img);

        // The blink is started on all twelve tiles before any click handling is wired.
        animation.setBlinkAnimation(abcImg);
        animation.setBlinkAnimation(onetwo_img);
        animation.setBlinkAnimation(shape_img);
        animation.setBlinkAnimation(color_img);
        animation.setBlinkAnimation(animal_img);
        animation.setBlinkAnimation(bird_img);
        animation.setBlinkAnimation(fruit_img);
        animation.setBlinkAnimation(veg_img);
        animation.setBlinkAnimation(flower_img);
        animation.setBlinkAnimation(month_img);
        animation.setBlinkAnimation(day_img);
        animation.setBlinkAnimation(puzzle_img);



        // Each listener is attached only when the layout contains that id, so a tile missing from
        // the layout stays inert instead of failing here.
        if (abcImg != null) {
            abcImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Category codes follow tile order, from "1" for the ABC tile through "11" for
                    // the day tile; the string, not its position, is what travels to the next
                    // screen.
                    gotosecond("1");

                }
            });
        }
        if (onetwo_img != null) {
            onetwo_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotosecond("2");

                }
            });
        }
        if (shape_img != null) {
            shape_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotosecond("3");

                }
            });
        }
        if (color_img != null) {
            color_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotosecond("4");

                }
            });
        }
        if (animal_img != null) {
            animal_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotosecond("5");

                }
            });
        }
        if (bird_img != null) {
            bird_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotosecond("6");

                }
            });
        }
        if (fruit_img != null) {
            fruit_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotosecond("7");

                }
            });
        }
        if (veg_img != null) {
            veg_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotosecond("8");

                }
            });
        }
        if (flower_img != null) {
            flower_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotosecond("9");

                }
            });
        }
        if (month_img != null) {
            month_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Codes "10" and "11" are two-character strings, so whatever reads typeStr
                    // sees the whole code and not only a single digit.
                    gotosecond("10");

                }
            });
        }
        if (day_img != null) {
            day_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotosecond("11");

                }
            });
        }
        // The puzzle tile skips second_activity and opens levelActivity with no extras.
        if (puzzle_img != null) {
            puzzle_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, levelActivity.class);
                    startActivity(intent);

                }
            });
        }
    }

    /**
     * Every category tile goes through this method, which sends the code under the typeStr key,
     * the same key the adapters use when they open the next screens.
     */
    private void gotosecond(String typeStr) {
        Intent intent = new Intent(this, second_activity.class);
        intent.putExtra("typeStr", typeStr);
        startActivity(intent);
    }
}
