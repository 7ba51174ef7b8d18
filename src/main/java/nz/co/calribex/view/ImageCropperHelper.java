/*
 * Starts the uCrop cropping screen for a local file path or a URL, writing the cropped image next
 * to the source with "_cropped" inserted before the extension. Remote http(s) URLs are first
 * handed to an image picker, and the local copy's original path then takes the same route as a
 * file path. The crop options set green colours, PNG output, a maximum result size and an optional
 * square or height-to-width shape. uCrop returns the result to the given Activity, not to these
 * methods.
 */
package nz.co.calribex.view;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.yalantis.ucrop.UCrop;

import java.util.List;

import nz.co.calribex.R;
import nz.co.calribex.util.ImagePickerHelper;

public class ImageCropperHelper {
    /**
     * Passes aspectRatio as false, so only the square flag can constrain the shape.
     */
    private static void openImageCropper(Uri sourceUri, Activity activity, int maxWidth, int maxHeight, boolean square) {
        openImageCropper(sourceUri, activity, maxWidth, maxHeight, square, false);
    }

    private static void openImageCropper(Uri sourceUri, Activity activity, int maxWidth, int maxHeight, boolean square, boolean aspectRatio) {
        Uri outputUri = getCroppedUri(sourceUri);
        UCrop.Options options = new UCrop.Options();
        options.setActiveWidgetColor(ContextCompat.getColor(activity, R.color.green));
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.green));
        options.setStatusBarColor(ContextCompat.getColor(activity, R.color.green_dark));
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        // The square flag takes precedence when both square and aspectRatio are true.
        if (square) {
            options.withAspectRatio(1, 1);
        } else if (aspectRatio) {
            // The float cast avoids integer division: for 400x300, 300/400 would be 0 as ints, but
            // as floats it gives a 1:0.75 ratio.
            options.withAspectRatio(1, (float) maxHeight / maxWidth);
        }
        options.withMaxResultSize(maxWidth, maxHeight);

        UCrop.of(sourceUri, outputUri).withOptions(options).start(activity);
    }

    public static void openImageCropperWithFilePath(String path, final Activity activity, int maxWidth, int maxHeight, boolean square, boolean aspectRatio) {
        openImageCropper(uri(path), activity, maxWidth, maxHeight, square, aspectRatio);
    }

    public static void openImageCropperWithUrl(String url, final Activity activity, int maxWidth, int maxHeight, boolean square) {

        final Uri uri = Uri.parse(url);
        // The "http" substring matches both http and https schemes; anything else is cropped
        // straight from the URI.
        if (uri.getScheme().toLowerCase().contains("http")) {

            ImagePicker imagePicker = ImagePickerHelper.createImagePicker(activity);
            imagePicker.setImagePickerCallback(new ImagePickerCallback() {
                @Override
                public void onImagesChosen(List<ChosenImage> list) {

                    // Only the first chosen image is cropped.
                    openImageCropperWithFilePath(list.get(0).getOriginalPath(), activity, maxWidth, maxHeight, square, false);

                }

                @Override
                public void onError(String s) {
                }
            });
            // The URL is handed to the picker as the data of an Intent with no action.
            imagePicker.submit(new Intent(null, uri));
        } else {
            openImageCropper(uri, activity, maxWidth, maxHeight, square);
        }
    }

    private static Uri uri(String path) {
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_FILE)
                .authority("")
                .path(path)
                .build();

    }

    private static Uri getCroppedUri(Uri uri) {
        String url = uri.getPath();
        // Splits at the last dot, e.g. "/x/photo.jpg" becomes "/x/photo_cropped.jpg"; a path with
        // no dot makes substring throw StringIndexOutOfBoundsException.
        String path = url.substring(0, url.lastIndexOf('.')) +
                "_cropped" + url.substring(url.lastIndexOf('.'));
        return uri.buildUpon()
                .path(path)
                .build();
    }
}
