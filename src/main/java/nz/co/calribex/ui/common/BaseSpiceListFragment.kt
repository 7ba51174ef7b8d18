/*
 * Applies the same SpiceManager lifecycle to a ListFragment: the hosting MainActivity creates the
 * manager lazily, onStart starts it and onStop stops it before the superclass call.
 */
package nz.co.calribex.ui.common

import androidx.fragment.app.ListFragment
import com.octo.android.robospice.SpiceManager
import nz.co.calribex.activity.MainActivity
import nz.co.calribex.util.Utils

abstract class BaseSpiceListFragment : ListFragment() {
    val spiceManager: SpiceManager  by lazy {
        (activity as MainActivity).newSpiceManager()
    }

    override fun onStart() {
        super.onStart()
        spiceManager.start()
    }

    override fun onStop() {
        spiceManager.stop()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        Utils.expectWeaklyReachable(this, "onDestroy() called")
    }


}
