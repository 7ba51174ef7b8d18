package nz.co.calribex.util.analytics

import androidx.fragment.app.Fragment

object ScreenNameHelper {

    /**
     * The provided name of a ScreenNameProvider, else the @ScreenName of the object's class; null
     * when there is neither, and then the screen is not tracked.
     */
    @JvmStatic
    fun getScreenName(screen: Any?): String? = when (screen) {
        null -> null
        is ScreenNameProvider -> screen.provideScreenName()
        else -> screen.javaClass.getAnnotation(ScreenName::class.java)?.value
    }

    /**
     * The URL the screen was opened from, stored by Route under "UTM_PARAMS".
     */
    @JvmStatic
    fun getUtmParams(fragment: Fragment): String? = fragment.arguments?.getString("UTM_PARAMS")
}
