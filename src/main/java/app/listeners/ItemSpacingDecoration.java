/*
 * Adds fixed pixel offsets around each RecyclerView item, with an extra top gap once an item is
 * past the first three adapter positions.
 */
package app.listeners;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int absoluteAdapterPosition;
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
        if (childViewHolder != null) {
            absoluteAdapterPosition = childViewHolder.getAbsoluteAdapterPosition();
        } else {
            // A missing view holder gives -1, so that item gets no top offset from this method.
            absoluteAdapterPosition = -1;
        }
        // Example: position 2 gets 9 on the left, right and bottom, and position 3 additionally
        // gets 18 on top.
        rect.left = 9;
        rect.right = 9;
        rect.bottom = 9;
        // Items past the first row of three get extra spacing above
        if (absoluteAdapterPosition >= 3) {
            rect.top = 18;
        }
    }
}
