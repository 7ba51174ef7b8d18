/*
 * Child fragment that finds an optional progress_container view once its view is created and shows
 * or hides it to signal loading. When the layout has no such view, showLoading does nothing and
 * isLoading returns false.
 */
package nz.co.calribex.ui.common;

import android.os.Bundle;
import android.view.View;

import nz.co.calribex.R;

/**
 * A child Fragment that can show or hide its progress container to indicate loading.
 */
public abstract class ProgressChildFragment extends ChildFragment {

	private View mProgressContainer;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Null when the layout has no progress_container.
		mProgressContainer = view.findViewById(R.id.progress_container);
	}

	public void showLoading(boolean loading) {
		if (mProgressContainer != null) {
			// GONE rather than INVISIBLE, so the hidden container takes no layout space.
			mProgressContainer.setVisibility(loading ? View.VISIBLE : View.GONE);
		}
	}

	public boolean isLoading() {
		return mProgressContainer != null && mProgressContainer.getVisibility() == View.VISIBLE;
	}

}
