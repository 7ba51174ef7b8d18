/*
 * Lets a fragment offer a photo-source menu (camera, gallery, an optional Facebook profile image
 * and an optional remove entry), then routes the outcome back to a delegate fragment. Each public
 * entry point records the delegate first, and onMenuSelected asks MainActivity for runtime
 * permissions, keeping the action to run once they are granted. The picker that was opened is kept
 * in imagePicker so that onResult can hand camera and gallery results to it. In single-image mode
 * the picked image goes to the cropper, and the crop result comes back through onResult as well.
 * Images, cancellations, removals and errors reach the delegate only if it implements the matching
 * interface, so the host has to forward its activity results to onResult.
 */
package nz.co.calribex.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import com.kbeanie.multipicker.api.CameraImagePicker
import com.kbeanie.multipicker.api.ImagePicker
import com.kbeanie.multipicker.api.Picker
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.entity.ChosenImage
import com.kbeanie.multipicker.core.ImagePickerImpl
import com.yalantis.ucrop.UCrop
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import nz.co.calribex.R
import nz.co.calribex.activity.MainActivity
import nz.co.calribex.view.ImageCropperHelper
import timber.log.Timber

/**
 * isFacebookPicker adds the profile-image menu entry; isMultiple turns on multi-select in the
 * gallery and skips cropping by choosing imagePickerCallback instead of
 * preCropImagePickerCallback.
 */
class ImagePickerHelper(private val parent: Fragment, private val isFacebookPicker: Boolean, private val isMultiple: Boolean) {

    /**
     * Cast once at construction, so the helper must be created while parent is attached to a
     * MainActivity, or the cast throws.
     */
    private var activity: MainActivity = parent.activity as MainActivity

    /**
     * Assigned by openCamera or openStorage just before pickImage and read again in onResult, so
     * it must still hold the picker that was opened when the device or camera result arrives.
     */
    private lateinit var imagePicker: ImagePickerImpl
    /**
     * Set by showPopupMenu, takePicture and pickFromGallery before any picker work; every later
     * callback is checked against this fragment's interfaces.
     */
    private lateinit var imagePickerDelegate: Fragment
    var cropSquare = false
    var restrictCropAspectRatio = false

    /**
     * Holds the code returned by the last MainActivity.requestPermission call; 0 means the
     * permissions were already granted and nothing will come back through onResult.
     */
    private var permissionRequestCode: Int = 0
    /**
     * The action waiting for permission; it is replaced on each request, so only the most recent
     * request can be completed.
     */
    private var grantedAction: (() -> Unit)? = null
    private var maxCropWidth = 1200
    private var maxCropHeight = 1200

    fun setMaxCropSize(width: Int, height: Int) {
        maxCropWidth = width
        maxCropHeight = height
    }

    interface RemoveListener {
        fun onRemove()
    }

    interface CancelledListener {
        fun cancelled()
    }

    @JvmOverloads
    fun showPopupMenu(
        context: Context,
        anchor: View,
        imagePickerDelegate: Fragment,
        showDelete: Boolean = false
    ) {
        this.imagePickerDelegate = imagePickerDelegate
        PopupMenu(context, anchor).apply {
            setOnMenuItemClickListener { pickerMenuSelected(it) }
            setupPickerMenu(this.menu, showDelete)
        }.show()
    }

    fun takePicture(imagePickerDelegate: Fragment) {
        this.imagePickerDelegate = imagePickerDelegate
        onMenuSelected(CONTEXT_MENU_CAMERA)
    }

    fun pickFromGallery(imagePickerDelegate: Fragment) {
        this.imagePickerDelegate = imagePickerDelegate
        onMenuSelected(CONTEXT_MENU_PICKER)
    }

    private fun setupPickerMenu(menu: Menu, showDelete: Boolean) {
        if (isFacebookPicker)
            menu.add(0, CONTEXT_MENU_FACEBOOK, 0, R.string.menu_photo_from_facebook)
        menu.add(0, CONTEXT_MENU_CAMERA, 0, R.string.menu_photo_from_camera)
        menu.add(0, CONTEXT_MENU_PICKER, 0, R.string.menu_photo_from_library)
        if (showDelete) {
            menu.add(0, CONTEXT_MENU_REMOVE, 0, R.string.menu_photo_remove)
        }
    }

    private fun openCamera() {
        try {
            // The camera picker is built on the delegate's parent fragment rather than on the
            // delegate itself.
            val cameraPicker = CameraImagePicker(imagePickerDelegate.parentFragment)
            cameraPicker.setImagePickerCallback(if (isMultiple) imagePickerCallback else preCropImagePickerCallback)

            // Stored before pickImage so that onResult can later call submit on this same picker.
            this.imagePicker = cameraPicker
            initImagePicker()
            cameraPicker.pickImage()
        } catch (e: Exception) {
            Timber.e(e, "Unable to open picker")
        }

    }

    private fun openStorage() {

        try {
            // createImagePicker also moves the library's cache to the internal app directory
            // through makeApi30Compatible.
            val imagePicker = createImagePicker(imagePickerDelegate.parentFragment)
            if (isMultiple) imagePicker.allowMultiple()
            imagePicker.setImagePickerCallback(if (isMultiple) imagePickerCallback else preCropImagePickerCallback)
            // set image picker to instance variable here to facilitate onActivityResult
            this.imagePicker = imagePicker
            initImagePicker()
            imagePicker.pickImage()

        } catch (e: Exception) {
            Timber.e(e, "Unable to open picker")
        }

    }

    private fun initImagePicker() {
        // Thumbnails are turned off for both pickers, since only the original path is used further
        // on.
        imagePicker.shouldGenerateThumbnails(false)
    }

    private fun onMenuSelected(menuItemId: Int): Boolean {

        return when (menuItemId) {
            CONTEXT_MENU_CAMERA -> {

                //requires WRITE_EXTERNAL_STORAGE for OSs before android 10
                val permissions = mutableListOf(Manifest.permission.CAMERA)
                // Below Android 10 (API 29), storage write permission is requested together with
                // CAMERA.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }

                // The lambda runs either at once, when requestPermission gets code 0, or later
                // from onResult when a grant arrives with the matching code.
                requestPermission(permissions.toTypedArray()) {
                    openCamera()
                }

                true
            }
            CONTEXT_MENU_PICKER -> {

                // From Android 10 the gallery opens with no permission request.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    requestPermission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        openStorage()
                    }
                } else {
                    openStorage()
                }

                true
            }
            CONTEXT_MENU_FACEBOOK -> {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    requestPermission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        openFacebookPhoto()
                    }
                } else {
                    openFacebookPhoto()
                }

                true
            }
            CONTEXT_MENU_REMOVE -> {
                onRemove()
                true
            }
            else -> false
        }
    }

    /**
     * Takes the URL delivered by LoginInfo.pullFbProfileImgUrl, follows its redirects and opens
     * the cropper on the final URL; the crop result then arrives in onResult under
     * UCrop.REQUEST_CROP.
     */
    private fun openFacebookPhoto() {

        LoginInfo.pullFbProfileImgUrl(parent) { url ->
            Timber.d("camera image path: %s", url.toString())

            UrlUtils.followRedirects(Uri.parse(url.toString())) { redirectUrl ->
                ImageCropperHelper.openImageCropperWithUrl(
                    redirectUrl,
                    activity,
                    maxCropWidth,
                    maxCropHeight,
                    this.cropSquare
                )
            }
        }
    }

    private fun pickerMenuSelected(item: MenuItem): Boolean {
        return onMenuSelected(item.itemId)
    }

    private fun requestPermission(permissions: Array<String>, grantedAction: () -> Unit) {
        this.grantedAction = grantedAction
        val permissionRequests =
            permissions.map { permission -> MainActivity.PermissionRequest(permission) }
        permissionRequestCode = activity.requestPermission(permissionRequests.toTypedArray())
        // A code of 0 runs the action at once; any other code is kept so that onResult can match
        // the grant or denial that comes later.
        if (permissionRequestCode == 0) grantedAction.invoke()
    }

    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Branch order matters: permission results are matched on resultCode before any
        // requestCode check, so a grant or denial is never mistaken for a picker or crop result.
        when {
            resultCode == MainActivity.RESULT_PERMISSION_GRANTED -> {
                if (requestCode == permissionRequestCode) grantedAction?.invoke()
            }
            resultCode == MainActivity.RESULT_PERMISSION_DENIED -> {
                // A denial is reported as a cancellation only when an action was waiting.
                if (requestCode == permissionRequestCode && grantedAction != null) onCancelled()
            }
            requestCode == Picker.PICK_IMAGE_DEVICE || requestCode == Picker.PICK_IMAGE_CAMERA -> {
                when (resultCode) {
                    Activity.RESULT_CANCELED -> onCancelled()
                    // submit gives the intent back to the picker, which then calls whichever
                    // ImagePickerCallback was set when it was opened.
                    Activity.RESULT_OK -> this.imagePicker.submit(data)
                }
            }
            requestCode == UCrop.REQUEST_CROP -> when (resultCode) {
                Activity.RESULT_OK -> {

                    val image = ChosenImage().apply {
                        try {
                            originalPath =
                                URLDecoder.decode("${UCrop.getOutput(data!!)}", "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            // If UTF-8 decoding is unavailable, the raw Uri string is used
                            // unchanged.
                            originalPath = "${UCrop.getOutput(data!!)}"
                        } catch (e: Exception) {
                            Timber.e(e, "Error getting image")
                            // Other failures are logged and then rethrown to the caller of
                            // onResult.
                            throw e
                        }
                    }

                    Timber.d("Cropped image: %s", image.originalPath)
                    onImagesChosen(ArrayList<ChosenImage>().apply { add(image) })
                }
                Activity.RESULT_CANCELED -> onCancelled()
                // A crop error produces no callback to the delegate.
                UCrop.RESULT_ERROR -> Unit
            }

        }

    }

    private fun onCancelled() {
        if (imagePickerDelegate is CancelledListener) {
            (imagePickerDelegate as CancelledListener).cancelled()
        }
    }

    private fun onRemove() {
        if (imagePickerDelegate is RemoveListener) {
            (imagePickerDelegate as RemoveListener).onRemove()
        }
    }

    private fun onImagesChosen(chosenImageList: List<ChosenImage>) {

        for (chosenImage in chosenImageList) {
            if (!chosenImage.originalPath.startsWith("http") && !chosenImage.originalPath.startsWith(
                    "file:"
                )
            ) {
                chosenImage.originalPath =
                    String.format("file://%s", chosenImage.originalPath)
            }
        }

        // Delivery is posted to the UI thread through the delegate's activity; if that activity is
        // null, nothing is delivered.
        if (imagePickerDelegate is ImagePickerCallback) {
            imagePickerDelegate
                .activity
                ?.runOnUiThread {
                    // The delegate is read again when the posted block runs, so the result goes to
                    // whichever delegate is set at that moment.
                    val delegate = imagePickerDelegate as? ImagePickerCallback
                    delegate?.onImagesChosen(chosenImageList)
                }
        }
    }

    /**
     * Used in multi-select mode: the library's results go straight to onImagesChosen without
     * cropping.
     */
    private val imagePickerCallback = object : ImagePickerCallback {

        override fun onImagesChosen(list: List<ChosenImage>) {
            this@ImagePickerHelper.onImagesChosen(list)
        }

        override fun onError(reason: String) {
            if (imagePickerDelegate is ImagePickerCallback) (imagePickerDelegate as ImagePickerCallback).onError(
                reason
            )
        }
    }

    /**
     * Used in single mode: exactly one image opens the cropper with the current size and aspect
     * settings, while an empty list or several images throw.
     */
    private val preCropImagePickerCallback = object : ImagePickerCallback {

        override fun onImagesChosen(list: List<ChosenImage>) {

            // crop first
            when (list.size) {
                0 -> throw RuntimeException("no images chosen")
                1 -> ImageCropperHelper.openImageCropperWithFilePath(
                    list[0].originalPath,
                    this@ImagePickerHelper.activity,
                    maxCropWidth,
                    maxCropHeight,
                    cropSquare,
                    this@ImagePickerHelper.restrictCropAspectRatio
                )
                else -> throw RuntimeException("cropping of multiple images is not supported")
            }

        }

        override fun onError(reason: String) {
            if (imagePickerDelegate is ImagePickerCallback) (imagePickerDelegate as ImagePickerCallback).onError(
                reason
            )
        }
    }

    companion object {

        /**
         * Menu item ids, which must stay distinct because onMenuSelected dispatches on them.
         */
        const val CONTEXT_MENU_CAMERA = 22
        const val CONTEXT_MENU_PICKER = 12
        const val CONTEXT_MENU_REMOVE = 42
        const val CONTEXT_MENU_FACEBOOK = 32


        /**
         * Create a default Image picker for a fragment. Any multi-select values may be set
         * before use.
         */
        @JvmStatic
        fun createImagePicker(fragment: Fragment?) = ImagePicker(fragment).makeApi30Compatible()

        /**
         * Create a default Image picker for an activity. Any multi-select values may be set
         * before use.
         */
        @JvmStatic
        fun createImagePicker(activity: Activity?) = ImagePicker(activity).makeApi30Compatible()

    }
}
