/*
 * Holds app settings in one injected SharedPreferences, each exposed as a delegated property that
 * reads and writes its own key with a default. The home location is stored as two float keys and
 * rebuilt into a Point on every read.
 */
package nz.co.calribex.util

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton
import nz.co.calribex.Config
import nz.co.calribex.model.map.Point
import nz.co.calribex.services.public_post.PostSort

@Singleton
class Prefs @Inject constructor(val sharedPreferences: SharedPreferences) {

    private val prefs = SharedPreferencesDelegate(sharedPreferences)

    /**
     * Declared val, so this class only reads the token.
     */
    val fcmRegistrationToken by prefs.string(name = "strC2DMRegistrationID", default = "")

    var devModeEnabled by prefs.boolean("dev_mode_enabled", false)
    var devModeHostName by prefs.string("dev_mode_host_name", Config.getHostName())
    var ignoreSSLError by prefs.boolean("dev_mode_ignore_ssl_error", false)
    var devModeProxyHostName by prefs.string("dev_mode_proxy_host_name", "")
    var devModeProxyPort by prefs.int("dev_mode_proxy_port", 8080)
    var devModeUseHTTPAuth by prefs.boolean("home_http_auth", false)

    var homePostSort : PostSort by SharedPreferencesDelegate.EnumDelegate(sharedPreferences, "home_post_sort", PostSort.REPLIED_AT, PostSort::class.java)

    private var homeLat: Float by prefs.float("home_lat", 0f)
    private var homeLon: Float by prefs.float("home_lon", 0f)

    var accountEnvironment by prefs.string("environment", "")

    /**
     * The getter never returns null. With nothing stored it yields a Point at 0,0, and setting
     * null writes 0 to both keys, so a cleared home reads back as 0,0.
     */
    var homePoint: Point?
        get() = Point().also {
            it.lat = homeLat
            it.lon = homeLon
        }
        set(value) {
            homeLat = value?.lat ?: 0f
            homeLon = value?.lon ?: 0f
        }
}
