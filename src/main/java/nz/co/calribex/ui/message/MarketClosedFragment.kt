/*
 * Shows the notice that the market is closed and turns phrases in its two disclaimer texts into
 * tappable links. Three click spans each open a fixed page through UrlUtils, passing the host
 * activity and mNavigator, and each draws its link without an underline. In onViewCreated, the
 * second text gets one span on a single phrase. The third text gets a map of phrases to spans.
 * Both texts colour their links blue.
 */
package nz.co.calribex.ui.message

import android.app.Activity
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import nz.co.calribex.R
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.util.TextUtils
import nz.co.calribex.util.UrlUtils

class MarketClosedFragment : ChildFragment(), TitleProvider {
    private val requirementsSpan: ClickableSpan = object: ClickableSpan() {
        override fun onClick(widget: View) {
            // The activity cast is nullable, so a tap after the fragment has lost its activity
            // passes null on to openUrl.
            UrlUtils.openUrl("https://covid19.govt.nz/government-actions/covid-19-alert-level/",
                "", activity as Activity?, null, mNavigator, null)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false ;// this remove the underline
        }
    }

    private val contactSpan: ClickableSpan = object: ClickableSpan() {
        override fun onClick(widget: View) {
            UrlUtils.openUrl("https://www.localboard.example/contact-us",
                "", activity as Activity?, null, mNavigator, null)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false ;// this remove the underline
        }
    }

    private val helpSpan: ClickableSpan = object: ClickableSpan() {
        override fun onClick(widget: View) {
            UrlUtils.openUrl("https://www.localboard.example/help/show/18",
                "", activity as Activity?, null, mNavigator, null)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false ;// this remove the underline
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Maps each visible phrase to the span it should carry in the third text. The help and
        // contact spans are used only here.
        val spans = mapOf("these instructions" to helpSpan, "contact us" to contactSpan)
        requireView().findViewById<TextView>(R.id.textView2).setText(
            context?.let {
                TextUtils.setCustomLinks(
                    getString(R.string.covid_disclaimer_2),
                "these requirements",
                requirementsSpan,
                ContextCompat.getColor(it, R.color.blue),
                requireView().findViewById(R.id.textView2))
            })

        requireView().findViewById<TextView>(R.id.textView3).setText(
            context?.let {
                TextUtils.setCustomLinksMultiple(
                    getString(R.string.covid_disclaimer_3),
                spans,
                ContextCompat.getColor(it, R.color.blue),
                requireView().findViewById(R.id.textView3))
            }
        )
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getTitle(): String =
        this.getString(R.string.menu_market)
    override fun getLayoutRes(): Int =
        R.layout.fragment_market_closed
}
