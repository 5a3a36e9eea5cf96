/*
 * Spaces the items of a grid RecyclerView. Each item's left and right insets are split by its
 * column so every column gets the same total inset, and every row after the first gets
 * verticalSpacing above it.
 */
package pelsaren.review.generator.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing decoration.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int verticalSpacing;
    private int horizontalSpacing;


    public GridSpacingDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With spanCount 3 and spacing 30, columns get left/right insets of 0/20, 10/10 and 20/0:
        // each adds up to 20, and neighbouring columns are 30 apart.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // Positions below spanCount form the first row and get no space above.
        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }

}
