/*
 * Link span that passes its URL to a handler instead of URLSpan's default opening, and is drawn in
 * the theme accent colour without an underline.
 */
package nz.co.calribex.util

import android.content.Context
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import nz.co.calribex.R

class ClickHandlerSpan(url: String, private val context: Context,
                       val handler: (url: String) -> Unit) : URLSpan(url) {
    override fun onClick(widget: View) {
        handler(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = UiUtils.getColor(context, R.attr.colorAccent)
    }
}
