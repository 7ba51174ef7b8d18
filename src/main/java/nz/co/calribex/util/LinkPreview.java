/*
 * Builds link preview cards by fetching a page's title, description, image and canonical URL in
 * the background and binding them into views held only through weak references. load normalises
 * the URL, hides the card and tags the parent layout with the target URL. It then binds a cached
 * LinkInfo or starts a LoadPreviewTask. The task caches its result under the normalised URL and
 * binds it only if the parent's tag still matches, so a recycled view now showing another link is
 * left alone. Hosts outside a fixed suffix list are fetched only when their reported size is known
 * and within MAX_SIZE.
 */
package nz.co.calribex.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import de.jetwick.snacktory.HtmlFetcher;
import de.jetwick.snacktory.JResult;

import java.lang.ref.WeakReference;

import nz.co.calribex.R;

import timber.log.Timber;

/**
 * Link Preview system
 */
public class LinkPreview {
    public static final String TAG = "LinkPreview";
    /**
     * 1024 * 100 = 102,400, compared against the content length reported by
     * UrlUtils.getContentLength.
     */
    public static final int MAX_SIZE = 1024 * 100;

    /**
     * Created on the first getInstance call and then reused, so all callers share one cache.
     */
    private static LinkPreview sInstance;
    /**
     * sizeOf is not overridden, so the limit of 1,048,576 counts entries rather than bytes; keys
     * are URLs after load has normalised them.
     */
    private LruCache<String, LinkInfo> mCache = new LruCache<>(1024 * 1024);
    private final DisplayImageOptions mImageOptions = ImageUtils.getDisplayImageOptions(R.drawable.ic_photo);

    public static LinkPreview getInstance() {
        if (sInstance == null)
            sInstance = new LinkPreview();
        return sInstance;
    }

    private boolean isBareDomainUrl(String url) {
        // a URL without any path, e.g. http://abc.co.nz
        Uri uri = Uri.parse(url);
        return TextUtils.isEmpty(uri.getPath());
    }

    public void load(String url, String targetUrl, TextView titleTextView, TextView descTextView,
            ImageView imageView,
            TextView urlTextView, LinearLayout parent,
            CardView cardView, boolean forceSmallImage) {
        if (isBareDomainUrl(url))
            url = url + "/";
        if (url.endsWith(".")) {
            url = url.substring(0, url.length() - 1); // strip "."
        }

        WeakReferenceViewHolder viewHolder =
                new WeakReferenceViewHolder(titleTextView, descTextView, imageView, urlTextView, parent, cardView);
        LinkInfo info = mCache.get(url);

        // The card stays hidden unless bindView later shows it, so a failed fetch, a rejected size
        // or an invalid LinkInfo leaves no empty card.
        cardView.setVisibility(View.GONE); // hide it by default

        // The tag must be set before binding or starting the task, because LoadPreviewTask
        // compares it with its own target URL to detect that the views were reused.
        parent.setTag(targetUrl);
        if (info != null) {
            bindView(info, viewHolder, forceSmallImage);
        } else {
            loadAsync(url, targetUrl, viewHolder, forceSmallImage);
        }
    }

    /**
     * Binds a supplied LinkInfo directly, with no URL normalisation and no cache use; neither the
     * card visibility nor the parent's tag is changed first.
     */
    public void load(LinkInfo linkInfo,
            TextView titleTextView, TextView descTextView,
            ImageView imageView,
            TextView urlTextView, LinearLayout parent,
            CardView cardView, boolean forceSmallImage) {
        WeakReferenceViewHolder viewHolder =
                new WeakReferenceViewHolder(titleTextView, descTextView, imageView, urlTextView, parent, cardView);
        bindView(linkInfo, viewHolder, forceSmallImage);
    }

    protected void loadAsync(final String url, String targetUrl, WeakReferenceViewHolder viewHolder, boolean forceSmallImage) {

        final LoadPreviewTask task = new LoadPreviewTask(viewHolder, url, targetUrl, forceSmallImage);
        // Hosts matched by the suffix list below skip the content-length check and are fetched at
        // once.
        if (isSafeDomains(url)) {
            task.execute();
            return;
        }

        UrlUtils.getContentLength(Uri.parse(url), new Action<Integer>() {
            @Override
            public void call(Integer size) {
                // A null or zero size counts as unreported and drops the preview, as does a size
                // above MAX_SIZE; for example, 150,000 is rejected and 80,000 goes ahead.
                if (size == null || size == 0) {
                    Timber.d("url:%s size not reported", url);
                    return;
                } else if (size > MAX_SIZE) {
                    Timber.d("url:%s size of %d is over %d", url, size, MAX_SIZE);
                    return;
                }
                try {
                    Timber.d("url:%s, size:%d", url, size);
                    task.execute();
                } catch (OutOfMemoryError e) {
                    System.gc();
                }
            }
        });
    }

    private boolean isSafeDomains(String url) {
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host))
            return false;

        return host.endsWith("youtube.com")
                || host.endsWith("stuff.co.nz")
                || host.endsWith("facebook.com")
                || host.endsWith("trademe.co.nz");
    }

    protected void bindView(final LinkInfo linkInfo,
            final WeakReferenceViewHolder viewHolder,
            final boolean forceSmallImage) {
        // Nothing is shown when the parent view has been collected or the info has no title,
        // description or image, so the card stays hidden.
        if (viewHolder.isCleared() || linkInfo.isInvalid()) {
            return;
        }

        viewHolder.container.get().setVisibility(View.VISIBLE); // show view

        if (TextUtils.isEmpty(linkInfo.title)) {
            viewHolder.title.get().setVisibility(View.GONE);
            // Without a title, the description may take four lines instead of two.
            viewHolder.description.get().setMaxLines(4);
        } else {
            viewHolder.title.get().setVisibility(View.VISIBLE);
            // Text goes through Html.fromHtml so that markup and entities in the extracted title
            // and description render as formatted text.
            viewHolder.title.get().setText(Html.fromHtml(linkInfo.title));
            viewHolder.description.get().setMaxLines(2);
        }

        if (TextUtils.isEmpty(linkInfo.description))
            viewHolder.description.get().setVisibility(View.GONE);
        else {
            viewHolder.description.get().setVisibility(View.VISIBLE);
            viewHolder.description.get().setText(Html.fromHtml(linkInfo.description));
        }

        viewHolder.url.get().setText(linkInfo.url);
        viewHolder.url.get().setVisibility(TextUtils.isEmpty(linkInfo.url) ? View.GONE : View.VISIBLE);

        // preset, small image
        showLargeImage(viewHolder, false);

        if (TextUtils.isEmpty(linkInfo.imageUrl)) {
            viewHolder.image.get().setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().displayImage(linkInfo.imageUrl, viewHolder.image.get(), mImageOptions,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (viewHolder.isCleared())
                                return;

                            if (loadedImage == null) {
                                viewHolder.image.get().setVisibility(View.GONE);
                            } else {

                                int minDimen = viewHolder.container.get()
                                        .getResources()
                                        .getDimensionPixelSize(R.dimen.preview_small_dimen);

                                // Both sides must exceed preview_small_dimen: if that resolves to
                                // 200 px, a 640×360 bitmap goes large while a 640×150 one stays
                                // small, and forceSmallImage overrides the choice.
                                boolean largeImage = loadedImage.getWidth() > minDimen
                                        && loadedImage.getHeight() > minDimen;
                                showLargeImage(viewHolder, largeImage && !forceSmallImage);
                                viewHolder.image.get().setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onLoadingFailed(String imageUrl, View view, FailReason failReason) {

                            if (viewHolder.isCleared()) {
                                return;
                            }

                            viewHolder.image.get().setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Switches the parent between a vertical layout with a full-width image of
     * preview_large_height and a horizontal layout with a square image that is preview_small_dimen
     * on each side.
     */
    protected void showLargeImage(final WeakReferenceViewHolder viewHolder, boolean largeImage) {
        LinearLayout parent = viewHolder.parent.get();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.image.get().getLayoutParams();

        int minDimen = parent.getResources().getDimensionPixelSize(R.dimen.preview_small_dimen);

        if (largeImage) {
            parent.setOrientation(LinearLayout.VERTICAL);
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = parent.getResources().getDimensionPixelSize(R.dimen.preview_large_height);
        } else {
            parent.setOrientation(LinearLayout.HORIZONTAL);
            params.width = minDimen;
            params.height = minDimen;
        }
    }

    /**
     * Holds every preview view through a weak reference so pending fetches and image loads do not
     * keep the views alive; only parent is tested to decide whether the holder is cleared.
     */
    static class WeakReferenceViewHolder {
        final WeakReference<TextView> title;
        final WeakReference<TextView> url;
        final WeakReference<TextView> description;
        final WeakReference<ImageView> image;
        final WeakReference<LinearLayout> parent;
        final WeakReference<CardView> container;

        public WeakReferenceViewHolder(TextView titleTextView, TextView descTextView, ImageView imageView,
                TextView urlTextView, LinearLayout parent, CardView cardView) {
            this.title = new WeakReference<>(titleTextView);
            this.description = new WeakReference<>(descTextView);
            this.image = new WeakReference<>(imageView);
            this.parent = new WeakReference<>(parent);
            this.url = new WeakReference<>(urlTextView);
            this.container = new WeakReference<>(cardView);
        }

        public boolean isCleared() {
            return parent.get() == null;
        }

        /**
         * Two holders are equal when their parents are equal, or when both parents have been
         * collected.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            WeakReferenceViewHolder that = (WeakReferenceViewHolder)o;

            if (parent.get() != null) {
                return parent.get().equals(that.parent.get());
            } else {
                return that.parent.get() == null;
            }
        }

        @Override
        public int hashCode() {
            return parent.get() != null ? parent.get().hashCode() : 0;
        }
    }

    public static class LinkInfo {
        String title;
        String description;
        String imageUrl;
        String url;

        public LinkInfo(String imageUrl, String title, String description, String url) {
            this.imageUrl = imageUrl;
            this.title = title;
            this.description = description;
            this.url = url;
        }

        /**
         * A url alone does not make the info valid; it needs at least one of title, description or
         * image URL.
         */
        boolean isInvalid() {
            return TextUtils.isEmpty(title) && TextUtils.isEmpty(description) && TextUtils.isEmpty(imageUrl);
        }
    }

    class LoadPreviewTask extends AsyncTask<Void, Void, LinkInfo> {
        private final WeakReferenceViewHolder mViewHolder;
        private String mTrackingUrl;
        private String mUrl;
        private final boolean mForceSmallImage;

        public LoadPreviewTask(WeakReferenceViewHolder viewHolder, String url, String trackingUrl, boolean forceSmallImage) {
            mViewHolder = viewHolder;
            mTrackingUrl = trackingUrl;
            mForceSmallImage = forceSmallImage;
            mUrl = url;
        }

        @Override
        protected void onPostExecute(LinkInfo info) {
            // A null result, which comes from any fetch exception, is not cached, so the next load
            // for that URL tries again.
            if (info == null)
                return;

            // The result is cached before the view check, so later loads can use it even when
            // these views are gone.
            mCache.put(mUrl, info);

            if (mViewHolder.parent.get() == null) // cleared?
                return;

            // Binds only when the parent's tag still equals this task's target URL; if the row was
            // rebound to another link in the meantime, the tag differs and the result is dropped.
            if (mTrackingUrl.equals(mViewHolder.parent.get().getTag()))
                bindView(info, mViewHolder, mForceSmallImage);
        }

        @Override
        protected LinkInfo doInBackground(Void... voids) {

            try {
                HtmlFetcher fetcher = new HtmlFetcher();
                fetcher.setUserAgent("AppMobileBot/1 (+http://www.app.example/)");
                fetcher.setReferrer(null);
                // Fetches with a 30-second timeout and maps the extracted image, title,
                // description and canonical URL into a LinkInfo; any exception yields null.
                JResult result = fetcher.fetchAndExtract(mUrl, 30000, true);
                return new LinkInfo(result.getImageUrl(), result.getTitle(), result.getDescription(), result.getCanonicalUrl());
            } catch (Exception e) {
                return null;
            }
        }
    }
}
