package nz.co.calribex.ui.common

import android.view.View
import android.view.ViewGroup
import nz.co.calribex.R
import nz.co.calribex.util.inflate
import nz.co.calribex.view.ProgressDisplay

class ContainerProgressDisplayProvider : ProgressDisplayProvider {

    /**
     * Call this to set the View that progress will be applied to.
     */
    lateinit var container: ViewGroup

    /**
     * Created on first use, so one display per provider; container must be set before showProgress
     * or isShowing is first called.
     */
    private val progress: ProgressDisplay by lazy {
        ContainerProgressDisplay()
    }

    override fun getProgressDisplay(): ProgressDisplay {
        return progress
    }

    /**
     * Utility class which will provide a hierarchy to overlay with.
     */
    inner class ContainerProgressDisplay: ProgressDisplay {

        /**
         * The overlay is inflated into container on first access only, even from isShowing; later
         * calls reuse the same view.
         */
        private val progressContainer: View by lazy {
            container.inflate(R.layout.progress_dialog_layout, true)
            container.findViewById<View>(R.id.progress_container)
        }

        override fun showProgress(show: Boolean) {
            progressContainer.visibility = if (show) View.VISIBLE else View.GONE
        }

        override fun isShowing(): Boolean {
            return progressContainer.visibility == View.VISIBLE
        }
    }

}
