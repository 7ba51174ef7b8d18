package nz.co.calribex.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment

/**
 * A dialog without a title that takes most of the screen width and is as tall as its content.
 */
abstract class AutoSizeDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AppCompatDialog(requireContext(), theme).apply {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        }

    override fun onStart() {
        super.onStart()
        // 90% of the current screen width, read again on each start so rotation is followed.
        val width = (resources.displayMetrics.widthPixels * WIDTH_FRACTION).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private companion object {
        const val WIDTH_FRACTION = 0.9f
    }
}
