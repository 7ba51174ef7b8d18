/*
 * Opens a post's video in the app of the site that hosts it when possible, and otherwise through
 * UrlService.openUrl. openVideo picks a path from videoInfo.type. The YouTube path launches a deep
 * link and catches ActivityNotFoundException. The Facebook and Vimeo paths first ask
 * PackageManager whether the app is installed and enabled. Any other type, and each failed check,
 * opens the video URL with no tracking URL.
 */
package nz.co.calribex.ui.message

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import nz.co.calribex.model.Post
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.util.orFalse

class VideoOpenHelper(val activity: Activity, val urlService: UrlService, val navigator: Navigator) {


    /**
     * The match is exact and case-sensitive, so a type such as "YouTube" takes the else branch.
     */
    fun openVideo(videoInfo: Post.VideoInfo) = when(videoInfo.type){
        "youtube" -> openYoutube(videoInfo)
        "facebook" -> openFacebook(videoInfo)
        "vimeo" -> openVimeo(videoInfo)
        else -> urlService.openUrl(videoInfo.url, null)
    }

    private fun openYoutube(videoInfo: Post.VideoInfo){
        try {
            val youtubeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + videoInfo.id))
            activity.startActivity(youtubeIntent)
        } catch (ex: ActivityNotFoundException) {
            urlService.openUrl(videoInfo.url, null)
        }
    }

    private fun openFacebook(videoInfo: Post.VideoInfo) {
        val packageManager = activity.packageManager
        val url = videoInfo.url
        try {
            val applicationInfo = packageManager?.getApplicationInfo("com.facebook.katana", 0)
            // An app that is installed but disabled takes the fallback path.
            val isInstalled = applicationInfo?.enabled.orFalse()

            if (isInstalled) {
                val facebookIntent = Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=$url"))
                activity.startActivity(facebookIntent)
                // Returning here keeps the fallback below from opening the URL a second time.
                return
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // App not installed: fall back to the plain URL below
        }

        urlService.openUrl(url, null)
    }

    public fun openVimeo(videoInfo: Post.VideoInfo) {
        val packageManager = activity.packageManager
        val url = videoInfo.url
        try {
            val applicationInfo = packageManager?.getApplicationInfo("com.vimeo.android.videoapp", 0)
            val isInstalled = applicationInfo?.enabled.orFalse()

            if (isInstalled) {
                // Unlike the Facebook link, the Vimeo link uses the video id rather than its URL.
                val vimeoIntent = Intent(Intent.ACTION_VIEW, Uri.parse("vimeo://app.vimeo.com/videos/" + videoInfo.id))
                activity.startActivity(vimeoIntent)
                return
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // App not installed: fall back to the plain URL below
        }

        urlService.openUrl(url, null)
    }
}
