/*
 * Builds the list screen for one category: the "typeStr" extra holds a code from 1 to 11, and code
 * minus one picks the row of picture arrays that a two-row, sideways-scrolling grid shows through
 * HLVAdaptor. It also creates this screen's own interstitial, whose every load stores its time
 * under "adtime", and it shows MainActivity's interstitial when at least config.AdLoadTime has
 * passed since the time stored there.
 */
package com.quavarix.android.learnabc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Lists every picture of the category given by the "typeStr" extra; a tapped cell opens
 * third_activity for that item.
 */
public class second_activity extends AppCompatActivity {
    /**
     * Shown by third_activity, once config.AdLoadTime has passed since "adtime".
     */
    public static InterstitialAd mInterstitialAd;

    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;

    /**
     * mInterstitialAd must already be assigned, since this only requests the next ad from it.
     */
    private void loadInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        animation.hidestatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_layout);

        Intent intent = getIntent();
        String typeStr = intent.getStringExtra("typeStr");

        // The static field is replaced on every onCreate, so other screens always read the ad of
        // the latest list screen.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen_ad));
        loadInterstitial();
        // The listener is set after loadAd and still receives this load's onAdLoaded, because that
        // report is posted to the main thread's queue and runs only after onCreate returns.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Loading again as soon as an ad closes keeps a loaded ad ready for the next
                // show() on another screen.
                loadInterstitial();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // This stored time is what the interval checks compare with: an ad loaded at t may
                // next be shown at t + config.AdLoadTime or later.
                config.setDefaults("adtime", System.currentTimeMillis(), second_activity.this);
            }
        });

        // The null check lets this screen open when MainActivity never ran in this process. Worked
        // numbers: with "adtime" at 1000 and now at 60999, the gap is 59999 ms, which is under
        // 60000, so nothing shows; at 61000 the gap is 60000 and the ad shows. The check reads the
        // time stored before this screen's own load, whose report is still queued.
        if (MainActivity.mInterstitialAd != null
                && (System.currentTimeMillis() - config.getDefaults("adtime", this)) >= config.AdLoadTime) {
            MainActivity.mInterstitialAd.show();
        }

        // The same arrays that third_activity shows, in the order of the category codes, so that
        // cell i opens item i.
        int[][] pictures = {third_activity.abcArr, third_activity.numberArr, third_activity.shapeArr,
                third_activity.colorArr, third_activity.animalArr, third_activity.birdArr,
                third_activity.fruitArr, third_activity.vegArr, third_activity.flowerArr,
                third_activity.monthArr, third_activity.dayArr};

        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        // With a horizontal orientation, the span count of 2 gives two rows that scroll left and
        // right.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Each code selects the array one below it, so "6" picks index 5, birdArr, and cell i of
        // the grid opens item i of that array.
        mAdapter = new HLVAdaptor(this, pictures[animation.strToInt(typeStr) - 1], typeStr, false);
        mRecyclerView.setAdapter(mAdapter);
    }
}
