/*
 * Feeds a RecyclerView with puzzle cells, one per entry of the drawable array. Each cell shows the
 * Picasso-loaded image over the background resource at the same index and animates up from the
 * bottom when bound. Taps on a cell's item view pass through its ViewHolder to a listener set
 * during binding. That listener launches puzzleActivity or third_activity, depending on the
 * constructor flag, with the category string and the tapped position as extras.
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

public class HLVPuzzleAdaptor extends RecyclerView.Adapter<HLVPuzzleAdaptor.ViewHolder> {
    private Context context;
    private int[] drawable;
    private int[] backgroundArr;
    private ArrayList<Integer> alImage;
    private String typeStr;
    int lastPosition = -1;
    boolean isfromPuzzle;

    /**
     * bgArr is indexed with the same position as drawable, so it needs at least as many entries,
     * because getItemCount counts drawable only.
     */
    public HLVPuzzleAdaptor(Context context, int[] bgArr, int[] drawable, String typeStr, boolean frompuzzle) {
        this.context = context;
        this.typeStr = typeStr;
        this.drawable = drawable;
        this.backgroundArr = bgArr;
        isfromPuzzle = frompuzzle;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.puzzle_image_cell, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        Picasso.with(context).load(drawable[i]).into(viewHolder.imgThumbnail);
        // The background sits behind the image and pairs each picture with its backdrop at the
        // same index; for example, item 2 shows drawable[2] over backgroundArr[2].
        viewHolder.imgThumbnail.setBackgroundResource(backgroundArr[i]);
        // The listener is replaced on every bind, which keeps recycled holders launching with this
        // adapter's typeStr and flag.
        viewHolder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (isfromPuzzle) {
                    Intent intent = new Intent(context, puzzleActivity.class);
                    intent.putExtra("typeStr", typeStr);
                    // The int extra here differs from the String extra in the else branch ("" + 4
                    // gives "4"), so puzzleActivity and third_activity each read the position with
                    // a different type.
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
        // The slide-in runs on every bind, not only on first display.
        viewHolder.itemView.startAnimation(animation);
        lastPosition = i;

    }

    @Override
    public int getItemCount() {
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
            // getPosition() is evaluated at the moment of the tap, so the index sent on is the
            // holder's current one and not the value captured when the cell was bound.
            clickListener.onClick(view, getPosition());

        }
    }

    public interface ItemClickListener {
        public void onClick(View view, int position);

    }
}
