package nz.co.calribex.ui.common

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Dialog whose window takes nine tenths of the screen width and the height its content needs, as
 * soon as it is shown.
 */
abstract class AutoSizeDialogFragment : DialogFragment() {

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        val width = (resources.displayMetrics.widthPixels * 0.9f).toInt()
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
