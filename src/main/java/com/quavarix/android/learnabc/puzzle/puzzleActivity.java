/*
 * Puzzle screen that cuts one picture into a square grid, places it over a background and reacts
 * when the player solves it. onCreate reads the "position" and "typeStr" extras. It uses position
 * as the same index into the picture and background arrays, and turns typeStr into the grid size
 * passed to PuzzleLayout.setImage. It also loads its own interstitial ad, which the completion
 * callback shows after a toast.
 */
package com.quavarix.android.learnabc.puzzle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.quavarix.android.learnabc.R;
import com.quavarix.android.learnabc.animation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class puzzleActivity extends AppCompatActivity {
    /**
     * Index into both arrays; it is 0 when the extra is absent and must lie in 0..25 because each
     * array holds 26 entries.
     */
    int position=0;
    /**
     * Pieces per side: 2 gives 4 pieces, 3 gives 9.
     */
    int squarenumber=2;
    private int[] puzzleimgArr = new int[] {R.drawable.peocock,
            R.drawable.nest, R.drawable.animal_sixteen_in, R.drawable.animal_thirteen_in,
            R.drawable.color, R.drawable.horse,R.drawable.icecrem,
            R.drawable.lion,R.drawable.queen, R.drawable.rat, R.drawable.shape9, R.drawable.shapes, R.drawable.ship, R.drawable.tree,
            R.drawable.umbrella, R.drawable.veg_sixteen_in, R.drawable.vest, R.drawable.watch, R.drawable.xray, R.drawable.yak,
            R.drawable.zebra,R.drawable.animal_twe_one_in,R.drawable.animal_twe_two_in, R.drawable.apple
            ,R.drawable.ball, R.drawable.bird_four_in};

    /**
     * Backgrounds repeat in a cycle of five, so index i uses puzzlebg_(i % 5 + 1); for example
     * position 7 pairs the lion picture with puzzlebg_3.
     */
    private int[] bgArr = new int[] {R.drawable.puzzlebg_1,
            R.drawable.puzzlebg_2, R.drawable.puzzlebg_3, R.drawable.puzzlebg_4,
            R.drawable.puzzlebg_5,R.drawable.puzzlebg_1,
            R.drawable.puzzlebg_2, R.drawable.puzzlebg_3, R.drawable.puzzlebg_4,
            R.drawable.puzzlebg_5,R.drawable.puzzlebg_1,
            R.drawable.puzzlebg_2, R.drawable.puzzlebg_3, R.drawable.puzzlebg_4,
            R.drawable.puzzlebg_5,R.drawable.puzzlebg_1,
            R.drawable.puzzlebg_2, R.drawable.puzzlebg_3, R.drawable.puzzlebg_4,
            R.drawable.puzzlebg_5,R.drawable.puzzlebg_1,
            R.drawable.puzzlebg_2, R.drawable.puzzlebg_3, R.drawable.puzzlebg_4,
            R.drawable.puzzlebg_5,R.drawable.puzzlebg_1};

    PuzzleLayout activity_swipe_card;
    /**
     * Static, so this overwrites the instance from any earlier puzzle screen; levelActivity keeps
     * its own separate field.
     */
    public static InterstitialAd mInterstitialAd;
    private void loadInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        animation.hidestatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puzzle_layout);
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        String typeStr=intent.getStringExtra("typeStr");
        activity_swipe_card=findViewById(R.id.activity_swipe_card);
        activity_swipe_card.setBackgroundResource(bgArr[position]);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen_ad));
        loadInterstitial();

        // Only the exact string "1" chooses the small grid; "2" or any other value yields 3.
        if(typeStr.equals("1"))
            squarenumber=2;
        else
            squarenumber=3;
        activity_swipe_card.setImage(puzzleimgArr[position], squarenumber);
        activity_swipe_card.setOnCompleteCallback(new PuzzleLayout.OnCompleteCallback() {
            @Override
            public void onComplete() {
                Toast.makeText(puzzleActivity.this, "Completed! Try New",
                        Toast.LENGTH_LONG).show();
                // Shows the ad requested in onCreate.
                mInterstitialAd.show();
            }
        });

    }
}
