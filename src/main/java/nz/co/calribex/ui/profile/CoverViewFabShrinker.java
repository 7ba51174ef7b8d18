/*
 * Scales a floating action button down as a RecyclerView scrolls its first item up, reaching zero
 * once that item has moved by the cover image height minus the normal FAB size. The constructor
 * registers a scroll listener and applies the scale at once, each scroll recomputes it, and
 * unregister removes the listener.
 */
package nz.co.calribex.ui.profile;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnykov.fab.FloatingActionButton;

import nz.co.calribex.R;

public class CoverViewFabShrinker {
  private final Context mContext;
  private final RecyclerView mRecyclerView;
  private final FloatingActionButton mFab;
  private final LinearLayoutManager mLayoutManager;

  public CoverViewFabShrinker(Context context, RecyclerView recyclerView,
                              FloatingActionButton fab) {
    mContext = context;
    mRecyclerView = recyclerView;
    mFab = fab;
    mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

    mRecyclerView.addOnScrollListener(mListener);
    updateFab();
  }

  public void unregister() {
    mRecyclerView.removeOnScrollListener(mListener);
  }

  private final RecyclerView.OnScrollListener mListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      updateFab();
    }
  };

  private void updateFab() {
    Resources resources = mContext.getResources();
    int firstPosition = mLayoutManager.findFirstVisibleItemPosition();

    // Once item 0 has scrolled out of view, the scale is left at its last value.
    if (firstPosition <= 0) {
      // A value of -1 means no item is visible, so distance is 0 and the button stays full size;
      // otherwise distance is how far item 0 sits above the list top.
      float distance = firstPosition == -1 ? 0 : -mLayoutManager.findViewByPosition(0).getY();
      float percentageSmallest = resources.getDimensionPixelSize(R.dimen.cover_image_height)
          - resources.getDimensionPixelSize(R.dimen.fab_size_normal);
      // Example: cover 200 px and FAB 56 px give 144; moving up 72 px gives scale 0.5, and 144 px
      // or more is clamped to 0.
      float scale = Math.max(1 - distance / percentageSmallest, 0);

      mFab.setScaleX(scale);
      mFab.setScaleY(scale);
    }
  }
}
