/*
 * Loads images into views through Universal Image Loader's singleton, passing each URL through
 * UrlUtils.getUrl first. Every option set starts from defaultDisplayImageOptionsBuilder, which
 * caches in memory and on disk, honours EXIF orientation and shows a transparent drawable while
 * loading. Two option sets are built once when the class loads and then shared; the rest are built
 * per call. The Post avatar method picks an announcement image or an organisation logo, or else
 * falls back to the User variant, which hands off to Identicon.
 */
package nz.co.calribex.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import nz.co.calribex.R;
import nz.co.calribex.model.Post;
import nz.co.calribex.model.User;
import nz.co.calribex.ui.multiple_accounts.Account;
import nz.co.calribex.view.ProgressBarImageLoadingListener;

import timber.log.Timber;

public class ImageUtils {
    /**
     * Uses the avatar drawable for the loading, empty-URI and failure states, so a missing or
     * broken avatar URL still shows the default avatar.
     */
    private static final DisplayImageOptions ROUNDED_DISPLAY_IMAGE_OPTIONS =
            getDisplayImageOptions(R.drawable.ic_avatar);
    /**
     * Placeholder 0 means no resource is set, so these options keep only the transparent loading
     * drawable from the default builder.
     */
    private static final DisplayImageOptions BASIC_DISPLAY_IMAGE_OPTIONS =
            getDisplayImageOptions(0);

    /**
     * Exceptions thrown while starting the load are logged and swallowed, so a bad avatar URL
     * never reaches the caller; a failure during the load itself shows the avatar drawable through
     * the rounded options.
     */
    public static void displayAvatarImage(String url, ImageView avatar) {
        try {
            ImageLoader.getInstance().displayImage(UrlUtils.getUrl(url), avatar,
                    ROUNDED_DISPLAY_IMAGE_OPTIONS);
        } catch (Exception e) {
            Timber.e(e, "Error loading avatar image");
        }
    }

    public static void displayAvatarImage(User user, ImageView avatar, ImageView pin, TextView nameTextView) {
        // A null user returns without touching any view, so the views keep whatever they showed
        // before.
        if (user == null)
            return;

        if (pin != null) {
            ImageUtils.displayImage(user.getPinUrl(), pin);
        }
        Identicon.bindAvatarImage(user, avatar, nameTextView);
    }

    public static void displayAvatarImage(Account account, ImageView avatar, ImageView pin, TextView nameTextView) {
        if (account == null)
            return;

        Identicon.bindAvatarImage(account.getAvatar(), avatar, nameTextView);
        // Only Account.User supplies a pin URL here; for other account types the pin view is left
        // as it is.
        if (account instanceof Account.User) {
            ImageUtils.displayImage(((Account.User)account).getUser().getPinUrl(), pin);
        }
    }

    public static void displayAvatarImage(Post post, ImageView avatar, ImageView pin, TextView nameTextView) {

        String avatarUrl = null;

        // The announcement check runs first, so an announcement posted by an organisation still
        // gets the fixed announcement image rather than the logo.
        if (post.category != null && "calribex-announcement".equals(post.category.slug)) {
            avatarUrl = "/bundles/neighbourlystatic/img/sticky-announce.png";
        } else if (post.fromOrganisation != null && !TextUtils.isEmpty(post.fromOrganisation.slug)) {
            // A non-empty slug selects the logo, but if logoUrl is null the method still falls
            // through to the post's user below.
            avatarUrl = post.fromOrganisation.logoUrl;
        }

        if (avatarUrl != null) {
            // This branch does not use Identicon.bindAvatarImage, so Identicon.restoreViews is
            // called on the avatar and name views before the URL image is loaded.
            Identicon.restoreViews(avatar, nameTextView);
            displayAvatarImage(avatarUrl, avatar);
            if (pin != null) {
                ImageUtils.displayImage(post.getAvatarPinUrl(), pin);
            }
        } else {
            displayAvatarImage(post.user, avatar, pin, nameTextView);
        }
    }

    public static void displayImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(UrlUtils.getUrl(url), imageView, BASIC_DISPLAY_IMAGE_OPTIONS);
    }

    public static void displayImage(String url, ImageView imageView, int placeHolder) {
        ImageLoader.getInstance().displayImage(UrlUtils.getUrl(url), imageView, getDisplayImageOptions(placeHolder));
    }

    public static void displayImage(String url, ImageView imageView, ProgressBar progressBar) {
        DisplayImageOptions displayImageOptions = defaultDisplayImageOptionsBuilder()
                .showImageOnLoading(new ColorDrawable(Color.TRANSPARENT))
                .build();

        ImageLoader.getInstance().displayImage(
                UrlUtils.getUrl(url),
                imageView,
                displayImageOptions,
                new ProgressBarImageLoadingListener(progressBar));
    }

    public static void displayImage(String url, ImageView imageView, ProgressBar progressBar, int placeholderWidth, int placeholderHeight) {
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setColor(Color.TRANSPARENT);
        placeholder.setShape(GradientDrawable.RECTANGLE);
        // The size is set only when both values are positive; for example, 300 and 200 give a
        // transparent 300×200 rectangle, while 0 for either leaves the drawable unsized.
        if (placeholderWidth > 0 && placeholderHeight > 0) {
            placeholder.setSize(placeholderWidth, placeholderHeight);
        }

        DisplayImageOptions displayImageOptions = defaultDisplayImageOptionsBuilder()
                .showImageOnLoading(placeholder)
                .build();

        ImageLoader.getInstance().displayImage(
                UrlUtils.getUrl(url),
                imageView,
                displayImageOptions,
                new ProgressBarImageLoadingListener(progressBar));
    }

    public static DisplayImageOptions getDisplayImageOptions(int placeholder) {
        DisplayImageOptions.Builder displayImageOptionsBuilder = defaultDisplayImageOptionsBuilder();
        // A non-zero resource id replaces the transparent loading drawable and is also shown for
        // empty URIs and load failures.
        if (placeholder != 0) {
            displayImageOptionsBuilder.showImageOnLoading(placeholder);
            displayImageOptionsBuilder.showImageForEmptyUri(placeholder);
            displayImageOptionsBuilder.showImageOnFail(placeholder);
        }

        return displayImageOptionsBuilder.build();
    }

    public static DisplayImageOptions.Builder defaultDisplayImageOptionsBuilder() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(new ColorDrawable(Color.TRANSPARENT))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true);
    }
}
