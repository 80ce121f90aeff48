/*
 * Level picker screen that loads a full-screen interstitial ad and opens the puzzle list for one
 * of two levels. The ad sits in a static field so puzzleListActivity can show it later. Each load
 * is stamped under "adtime1", and puzzleListActivity checks that stamp before showing the ad.
 * Tapping either layout starts puzzleListActivity with a "typeStr" extra of "1" or "2".
 */
package com.quavarix.android.learnabc.puzzle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.quavarix.android.learnabc.R;
import com.quavarix.android.learnabc.animation;
import com.quavarix.android.learnabc.config;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class levelActivity extends AppCompatActivity {
    /**
     * Static so other screens reach this instance; each onCreate replaces it, and readers must
     * null-check it.
     */
    public static InterstitialAd mInterstitialAd;
    private void loadInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        animation.hidestatusBar(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.level_layout);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen_ad));
        loadInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Requests a fresh ad at once so the next show call has a loaded ad instead of the
                // one just used.
                loadInterstitial();

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Records when the ad finished loading; puzzleListActivity subtracts this from the
                // current time to decide whether to show it.
                config.setDefaults("adtime1",System.currentTimeMillis(),levelActivity.this);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });


        LinearLayout one_img=findViewById(R.id.one_img);
        LinearLayout two_img=findViewById(R.id.two_img);

        one_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(levelActivity.this,puzzleListActivity.class);
                // puzzleActivity turns "1" into a 2x2 grid; any other value gives 3x3.
                intent.putExtra("typeStr","1");
                startActivity(intent);
            }
        });
        two_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(levelActivity.this,puzzleListActivity.class);
                intent.putExtra("typeStr","2");
                startActivity(intent);
            }
        });

    }
}
