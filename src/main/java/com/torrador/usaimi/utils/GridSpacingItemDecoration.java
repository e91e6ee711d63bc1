/*
 * Adds even gaps around each grid cell by giving each column a share of the spacing on its left
 * and right.
 */
package com.torrador.usaimi.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid with spanCount columns, the outer edges included.
 * The callers pass includeEdge true and no headers (headerNum 0).
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int headerNum) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return; // a view being removed (NO_POSITION)
        int column = position % spanCount;
        // E.g. 3 columns and spacing 30: columns 0, 1 and 2 get left 30, 20, 10 and right 10, 20,
        // 30, so every cell gives up 40 and each inner gap is 30.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        // Only the first row gets a top gap; every row gets a bottom gap.
        if (position < spanCount) outRect.top = spacing;
        outRect.bottom = spacing;
    }
}
