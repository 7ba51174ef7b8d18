/*
 * Image-loading listener that shows the given progress bar when a load starts. It hides the bar
 * with GONE when the load completes, fails or is cancelled, so the bar is visible only while an
 * image is loading.
 */
package nz.co.calribex.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ProgressBarImageLoadingListener implements ImageLoadingListener {

    private final ProgressBar mProgressBar;

    public ProgressBarImageLoadingListener(ProgressBar progressBar) {
        super();
        mProgressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // GONE rather than INVISIBLE, so the hidden bar also gives up its layout space.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        mProgressBar.setVisibility(View.GONE);
    }
}
