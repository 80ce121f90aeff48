/*
 * Puzzle list screen that may first show the interstitial levelActivity loaded, then fills a
 * sideways-scrolling two-row grid with the puzzle pictures and backgrounds. The ad is shown only
 * when levelActivity's static field is set and at least config.AdLoadTime milliseconds have passed
 * since the time stored under "adtime1". The "typeStr" level received from levelActivity goes
 * unchanged to HLVPuzzleAdaptor, together with both arrays.
 */
package com.quavarix.android.learnabc.puzzle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quavarix.android.learnabc.HLVPuzzleAdaptor;
import com.quavarix.android.learnabc.R;
import com.quavarix.android.learnabc.animation;
import com.quavarix.android.learnabc.config;

public class puzzleListActivity extends AppCompatActivity {

    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;

    /**
     * Same 26 pictures in the same order as puzzleActivity's array, but a separate copy, so any
     * edit must be made in both to keep each index on the same picture.
     */
    private int[] puzzleimgArr = new int[] {R.drawable.peocock,
            R.drawable.nest, R.drawable.animal_sixteen_in, R.drawable.animal_thirteen_in,
            R.drawable.color, R.drawable.horse,R.drawable.icecrem,
            R.drawable.lion,R.drawable.queen, R.drawable.rat, R.drawable.shape9, R.drawable.shapes, R.drawable.ship, R.drawable.tree,
            R.drawable.umbrella, R.drawable.veg_sixteen_in, R.drawable.vest, R.drawable.watch, R.drawable.xray, R.drawable.yak,
            R.drawable.zebra,R.drawable.animal_twe_one_in,R.drawable.animal_twe_two_in, R.drawable.apple
          ,R.drawable.ball, R.drawable.bird_four_in};

    /**
     * Matches puzzleActivity's background array entry for entry; the five backgrounds repeat every
     * five indices.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        animation.hidestatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puzzlelist_layout);

        Intent intent = getIntent();
        String typeStr=intent.getStringExtra("typeStr");

        // Example: with the ad stamped at time T, opening this screen at T + d shows it only when
        // d >= config.AdLoadTime; the null check covers a missing ad object.
        if (levelActivity.mInterstitialAd != null
                && (System.currentTimeMillis() - config.getDefaults("adtime1", this)) >= config.AdLoadTime) {
            levelActivity.mInterstitialAd.show();
        }


        mRecyclerView = findViewById(R.id.recycler_view);

        // Declares that the RecyclerView's own size does not change with the adapter's contents,
        // which lets it skip some layout passes.
        mRecyclerView.setHasFixedSize(true);


        //layout manager
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.HORIZONTAL, false));

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //data adapter
        mAdapter = new HLVPuzzleAdaptor(this, bgArr,puzzleimgArr,typeStr, true);
        mRecyclerView.setAdapter(mAdapter);
    }
}
