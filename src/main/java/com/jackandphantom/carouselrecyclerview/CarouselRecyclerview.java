package com.jackandphantom.carouselrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A horizontal carousel list that tells a listener which item has settled in its centre. */
public class CarouselRecyclerview extends RecyclerView {

    /** Told the adapter position of the item that stopped in the centre of the carousel. */
    public interface OnSelectItem {
        void onItemSelected(int position);
    }

    private OnSelectItem itemSelectListener;

    public CarouselRecyclerview(Context context) {
        this(context, null);
    }

    public CarouselRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemSelectListener(OnSelectItem listener) {
        this.itemSelectListener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && itemSelectListener != null) {
            int position = getSelectedPosition();
            if (position != NO_POSITION) {
                itemSelectListener.onItemSelected(position);
            }
        }
    }

    /** The adapter position of the child nearest to the centre of the list. */
    public int getSelectedPosition() {
        int center = getWidth() / 2;
        int best = NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getChildAdapterPosition(child);
            }
        }
        return best;
    }
}
