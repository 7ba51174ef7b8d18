/*
 * Shows the help menu as one section of five items. Each item has a localized title and a url
 * target, and the last target is a relative path. The menu's title comes from a string resource.
 * The toolbar colour is inverted for users who are not verified. sendEmail opens a feedback email
 * to support filled with user and device details, and does nothing when no user is logged in.
 */
package nz.co.calribex.ui.more

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build

import nz.co.calribex.R
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.analytics.ScreenName

import rx.Observable

@ScreenName("Help Menu Screen")
class HelpMenuFragment : NavigationMenuFragment(), TitleProvider {

    override fun getMenu(): Observable<Menu.Section> {
        // context!! means getMenu must only run while the fragment is attached.
        val section = Menu.Section(null, context = context!!)

        // A title falls back to an empty string when the section has no context.
        val topics = Menu.Item(title = section.context?.getString(R.string.menu_help_topics) ?: "", context = section.context)
        topics.url = "https://help.app.example/hc/en-nz"
        section.items.add(topics)

        val emailUs = Menu.Item(title = section.context?.getString(R.string.menu_help_email_us) ?: "", context = section.context)
        emailUs.url = "https://help.app.example/hc/en-nz/requests/new"
        section.items.add(emailUs)

        val usingApp = Menu.Item(title = section.context?.getString(R.string.menu_help_using_calribex) ?: "", context = section.context)
        usingApp.url = "https://help.app.example/hc/en-nz/categories/900001227203-Using-App"
        section.items.add(usingApp)

        val guidelines = Menu.Item(title = section.context?.getString(R.string.menu_help_guidelines_policies) ?: "", context = section.context)
        guidelines.url = "https://help.app.example/hc/en-nz/categories/900001269463-Guidelines-Policies"
        section.items.add(guidelines)

        val about = Menu.Item(title = section.context?.getString(R.string.menu_help_about) ?: "", context = section.context)
        about.url = "/about-us"
        section.items.add(about)

        return Observable.just(section)
    }

    fun sendEmail() {
        val user = LoginInfo.getUser()
        if (user != null) {
            // A missing neighbourhood gives a null argument, which String.format prints as the
            // text "null".
            val subject = String.format("Feedback from %s from %s", *arrayOf<Any?>(user.fullName, user.neighbourhood?.name))
            // The body starts with blank lines to leave space for the user's message, then lists
            // the user id prefixed with u, the SDK level, the device model and the app version.
            val body = String.format("\n\n\nSent by user u%s\nAndroid version %d\n%s\nApp version %s", *arrayOf<Any?>(user.id, Build.VERSION.SDK_INT, Build.MODEL, "5.24.1"))
            // SENDTO with a mailto URI limits the chooser to email apps.
            val email = Uri.fromParts("mailto", "support@app.example", null as String?)
            val intent = Intent("android.intent.action.SENDTO", email)
            intent.putExtra("android.intent.extra.EMAIL", arrayOf<String>("support@app.example"))
            intent.putExtra("android.intent.extra.SUBJECT", subject)
            intent.putExtra("android.intent.extra.TEXT", body)

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // When no app can handle the intent, the user gets an alert instead of a crash.
                AlertUtils.simpleMessageAlert(context, "No email client installed")
            }

        }
    }

    override fun getTitle(): String {
        return getString(R.string.menu_help)
    }

    override fun isToolbarColorInverted(): Boolean {
        return !LoginInfo.isVerified()
    }

}
