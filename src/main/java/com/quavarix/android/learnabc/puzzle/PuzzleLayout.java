package com.quavarix.android.learnabc.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The puzzle: a picture cut into squareNumber x squareNumber pieces, shown shuffled in a square
 * grid across the view's width. Swiping a piece toward a neighbouring cell swaps the two; once
 * every piece stands in its own cell, the OnCompleteCallback is called.
 *
 * The child at index i stands in cell i (row-major); each piece's tag is the cell it belongs in.
 */
public class PuzzleLayout extends ViewGroup {

    public interface OnCompleteCallback {
        void onComplete();
    }

    private int squareNumber = 1;
    private OnCompleteCallback onCompleteCallback;
    private boolean completed;
    private float downX, downY;

    public PuzzleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCompleteCallback(OnCompleteCallback onCompleteCallback) {
        this.onCompleteCallback = onCompleteCallback;
    }

    /**
     * Cuts the drawable into squareNumber x squareNumber equal pieces and lays them out in an
     * order that is never already solved.
     */
    public void setImage(int drawable, int squareNumber) {
        this.squareNumber = squareNumber;
        completed = false;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawable);
        int pieceWidth = bitmap.getWidth() / squareNumber;
        int pieceHeight = bitmap.getHeight() / squareNumber;
        List<View> pieces = new ArrayList<>();
        for (int cell = 0; cell < squareNumber * squareNumber; cell++) {
            ImageView piece = new ImageView(getContext());
            piece.setScaleType(ImageView.ScaleType.FIT_XY);
            piece.setImageBitmap(Bitmap.createBitmap(bitmap, (cell % squareNumber) * pieceWidth,
                    (cell / squareNumber) * pieceHeight, pieceWidth, pieceHeight));
            piece.setTag(cell);
            pieces.add(piece);
        }
        do {
            Collections.shuffle(pieces);
            removeAllViews();
            for (View piece : pieces) {
                addView(piece);
            }
        } while (isSolved());
    }

    private boolean isSolved() {
        for (int cell = 0; cell < getChildCount(); cell++) {
            if ((int) getChildAt(cell).getTag() != cell) {
                return false;
            }
        }
        return true;
    }

    private int cellSize() {
        return getWidth() / squareNumber;
    }

    /**
     * The grid's top edge: the grid is centred in the view's height.
     */
    private int gridTop() {
        return Math.max(0, (getHeight() - cellSize() * squareNumber) / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? width : MeasureSpec.getSize(heightMeasureSpec);
        int cellSpec = MeasureSpec.makeMeasureSpec(width / squareNumber, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = cellSize();
        int top = gridTop();
        for (int cell = 0; cell < getChildCount(); cell++) {
            int left = (cell % squareNumber) * size;
            int cellTop = top + (cell / squareNumber) * size;
            getChildAt(cell).layout(left, cellTop, left + size, cellTop + size);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            swipe(event.getX() - downX, event.getY() - downY);
        }
        return true;
    }

    /**
     * Swaps the piece under the touch's start with its neighbour in the swipe's main direction.
     * A tap, a touch outside the grid or a swipe toward the grid's edge changes nothing.
     */
    private void swipe(float dx, float dy) {
        int size = cellSize();
        if (completed || size == 0
                || Math.max(Math.abs(dx), Math.abs(dy)) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            return;
        }
        int column = (int) (downX / size);
        int row = (int) Math.floor((downY - gridTop()) / size);
        if (column >= squareNumber || row < 0 || row >= squareNumber) {
            return;
        }
        int toColumn = column;
        int toRow = row;
        if (Math.abs(dx) > Math.abs(dy)) {
            toColumn += dx > 0 ? 1 : -1;
        } else {
            toRow += dy > 0 ? 1 : -1;
        }
        if (toColumn < 0 || toColumn >= squareNumber || toRow < 0 || toRow >= squareNumber) {
            return;
        }
        swap(row * squareNumber + column, toRow * squareNumber + toColumn);
        if (isSolved()) {
            completed = true;
            if (onCompleteCallback != null) {
                onCompleteCallback.onComplete();
            }
        }
    }

    private void swap(int cell, int otherCell) {
        int first = Math.min(cell, otherCell);
        int second = Math.max(cell, otherCell);
        View firstPiece = getChildAt(first);
        View secondPiece = getChildAt(second);
        removeViewAt(second);
        removeViewAt(first);
        addView(secondPiece, first);
        addView(firstPiece, second);
    }
}
