/*
 * Shows a list of images in one horizontally scrolling row. setImages hands the list to the inner
 * Adapter, which loads each image's URL with a progress bar at the set aspect ratio. On a tap it
 * passes the whole list and the tapped position to the ImageService given through setImageService.
 * setDisableScrolling stops scrolling by reporting no scroll range and by not intercepting
 * touches.
 */
package nz.co.calribex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import nz.co.calribex.R;
import nz.co.calribex.model.Image;
import nz.co.calribex.ui.message.ImageService;
import nz.co.calribex.util.ImageUtils;
import nz.co.calribex.util.UiUtils;

public class HorizontalImageRecyclerView extends RecyclerView {
	/**
	 * An inner class, not a static one, so rows can read the outer view's aspect ratio and image
	 * service.
	 */
	class Adapter extends RecyclerView.Adapter<ViewHolder> {
		private List<Image> mImages = new ArrayList<>();

		public void setImages(List<Image> images) {
			// Keeps the caller's list itself, not a copy, and rebinds all rows.
			this.mImages = images;
			notifyDataSetChanged();
		}

		public void releaseBitmaps() {
			// An empty list removes every row, so no view goes on showing an image.
			setImages(new ArrayList<>());
		}

		@NonNull
		@Override
		public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list_item, parent, false));
		}

		@Override
		public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
			Image image = mImages.get(position);
			// The ratio is read at bind time, so setImageAspectRatio only affects rows bound after
			// it is called.
			holder.imageView.setAspectRatioEnabled(true);
			holder.imageView.setAspectRatio(mImageAspectRatio);
			// With three images, positions 0 and 1 get a 2dp right margin and position 2 gets
			// none.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.imageView.getLayoutParams();
			// Gap after every image except the last one
			params.setMargins(0, 0, position == mImages.size() - 1 ? 0 : UiUtils.dpToPixel(2f), 0);

			ImageUtils.displayImage(image.url, holder.imageView, holder.progressBar);
			holder.imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// Uses the service held at the time of the click, so setImageService must have
					// been called before any tap.
					mImageService.openImage(mImages, position);
				}
			});
		}

		@Override
		public int getItemCount() {
			return mImages.size();
		}
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.image_view)
		AspectRatioImageView imageView;
		@BindView(R.id.progress_bar)
		ProgressBar progressBar;

		public ViewHolder(View itemView) {
			super(itemView);
			// ButterKnife fills imageView and progressBar from itemView through the generated
			// binding.
			ButterKnife.bind(this, itemView);
		}
	}

	private Adapter mAdapter;
	private ImageService mImageService;
	private float mImageAspectRatio = 1f;
	private boolean mDisableScrolling;

	public HorizontalImageRecyclerView(Context context) {
		super(context);
		init();
	}

	public HorizontalImageRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HorizontalImageRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		return super.onTouchEvent(e);
	}

	private void init() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

		setHasFixedSize(true);
		setLayoutManager(layoutManager);

		mAdapter = new Adapter();
		setAdapter(mAdapter);
	}

	public void setDisableScrolling(boolean disableScrolling) {
		mDisableScrolling = disableScrolling;
	}

	@Override
	public int computeHorizontalScrollRange() {
		if (mDisableScrolling) {
			// A zero range leaves nothing to scroll.
			return 0;
		} else {
			return super.computeHorizontalScrollRange();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (mDisableScrolling) {
			// Not intercepting leaves the touch stream with the child views, so the list does not
			// start a drag.
			return false;
		} else {
			return super.onInterceptTouchEvent(e);
		}
	}


	public void setImageAspectRatio(float imageAspectRatio) {
		mImageAspectRatio = imageAspectRatio;
	}

	public void setImages(List<Image> images) {
		mAdapter.setImages(images);
	}

	public void setImageService(ImageService imageService) {
		mImageService = imageService;
	}

	/**
	 * Releases bitmaps resources used by the adapter
	 */
	public void releaseBitmaps() {
		if (mAdapter != null) {
			mAdapter.releaseBitmaps();
		}
	}
}
