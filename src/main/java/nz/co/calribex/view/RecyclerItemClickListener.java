package nz.co.calribex.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports single taps on a RecyclerView's items to an OnRecyclerViewItemClickListener with the
 * item's view and adapter position. Scrolls and flings are not taps.
 */
public class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {
    private final OnRecyclerViewItemClickListener mListener;
    private final GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, OnRecyclerViewItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        // Every event goes to the detector, so it sees the whole gesture.
        boolean isTap = mGestureDetector.onTouchEvent(e);
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (isTap && child != null && mListener != null) {
            int position = recyclerView.getChildAdapterPosition(child);
            // A row that is being removed has no adapter position.
            if (position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(child, position);
            }
        }
        // The touch still goes on to the item, so its own pressed state and listeners work.
        return false;
    }
}
