/*
 * Feeds a RecyclerView with one image cell per entry of the drawable resource array. Each image is
 * loaded through Picasso and slides in with the up_from_bottom animation as its cell is bound.
 * Every ViewHolder forwards taps on its whole item view to an ItemClickListener that is installed
 * during binding. That listener opens puzzleActivity when the adapter was built for puzzles and
 * third_activity otherwise, passing along the category string and the tapped position.
 */
package com.quavarix.android.learnabc;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.quavarix.android.learnabc.puzzle.puzzleActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HLVAdaptor extends RecyclerView.Adapter<HLVAdaptor.ViewHolder> {
    private Context context;
    private int[] drawable;
    private ArrayList<Integer> alImage;
    private String typeStr;
    int lastPosition = -1;
    boolean isfromPuzzle;

    /**
     * typeStr is passed on unchanged to whichever activity a tap opens, and frompuzzle picks that
     * same activity for every item in this adapter.
     */
    public HLVAdaptor(Context context, int[] drawable, String typeStr, boolean frompuzzle) {
        this.context = context;
        this.typeStr = typeStr;
        this.drawable = drawable;
        isfromPuzzle = frompuzzle;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.image_cell, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        Picasso.with(context).load(drawable[i]).into(viewHolder.imgThumbnail);
        // A fresh listener is installed on each bind, so a recycled holder routes taps with this
        // adapter's settings rather than stale ones.
        viewHolder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position) {

                if (isfromPuzzle) {
                    Intent intent = new Intent(context, puzzleActivity.class);
                    intent.putExtra("typeStr", typeStr);
                    // puzzleActivity receives the position as an int extra, while the other branch
                    // sends it as a String (position 3 becomes "3"), so each receiver has to read
                    // the matching type.
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, third_activity.class);
                    intent.putExtra("typeStr", typeStr);
                    intent.putExtra("position", "" + position);
                    context.startActivity(intent);
                }

            }
        });
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
        // The animation replays on every bind, including rebinds of cells scrolled back into view.
        viewHolder.itemView.startAnimation(animation);
        lastPosition = i;

    }

    @Override
    public int getItemCount() {
        // The count depends on the drawable array alone, so a zero-length array shows an empty
        // list.
        return drawable.length;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imgThumbnail;
        private ItemClickListener clickListener;


        public ViewHolder(View itemView) {
            super(itemView);

            imgThumbnail = itemView.findViewById(R.id.img_thumbnail);
            itemView.setOnClickListener(this);
        }

        public void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;

        }

        @Override
        public void onClick(View view) {
            // The position is read from the holder at tap time, not captured at bind time, so it
            // reflects where the item sits when the user taps.
            clickListener.onClick(view, getPosition());

        }
    }

    public interface ItemClickListener {
        public void onClick(View view, int position);

    }
}
