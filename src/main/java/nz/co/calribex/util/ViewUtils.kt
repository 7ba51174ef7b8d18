package nz.co.calribex.util

import android.app.ProgressDialog
import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

infix fun ViewGroup.inflate(layoutRes: Int): View = inflate(layoutRes, false)

fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

fun Context.inflate(layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean): View =
    LayoutInflater.from(this).inflate(layoutRes, root, attachToRoot)

@JvmName("inflateWith")
fun inflate(context: Context, layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean): View =
    context.inflate(layoutRes, root, attachToRoot)

fun Context.dpToPixel(dp: Float): Int = UiUtils.dpToPixel(dp, this)

@JvmName("dpToPixelWith")
fun dpToPixel(context: Context, dp: Float): Int = context.dpToPixel(dp)

fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

/**
 * Runs the action once, after the view's next layout pass, which it asks for.
 */
fun onLayout(view: View, action: () -> Unit) {
    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
    view.requestLayout()
}

/**
 * Shows the HTML; with onClick, tapping a link hands its URL to onClick instead of opening it.
 */
fun TextView.setHtml(html: String, onClick: ((url: String) -> Unit)? = null) {
    val text = SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY))
    if (onClick != null) {
        text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(ClickHandlerSpan(span.url, context, onClick), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        TextUtils.prepareSpanText(this)
    }
    this.text = text
}

@JvmName("setHtmlOf")
fun setHtml(textView: TextView, html: String, onClick: ((url: String) -> Unit)? = null) =
    textView.setHtml(html, onClick)

/**
 * Sets the given sizes in the view's layout params and leaves the others as they are.
 */
fun View.setLayoutSize(width: Int? = null, height: Int? = null) {
    val params = layoutParams ?: return
    width?.let { params.width = it }
    height?.let { params.height = it }
    layoutParams = params
}

/**
 * Sets the given margins and leaves the others as they are; a view without margin layout params
 * is left alone.
 */
fun View.setMargin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    left?.let { params.leftMargin = it }
    top?.let { params.topMargin = it }
    right?.let { params.rightMargin = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

/**
 * A spinner that cannot be cancelled; show and dismiss it around the work.
 */
fun getDefaultProgressProgressDialog(context: Context): ProgressDialog =
    ProgressDialog(context).apply {
        isIndeterminate = true
        setCancelable(false)
    }

data class Padding(val left: Int, val top: Int, val right: Int, val bottom: Int)

fun View.getPadding(): Padding = Padding(paddingLeft, paddingTop, paddingRight, paddingBottom)

fun View.setPadding(padding: Padding) = setPadding(padding.left, padding.top, padding.right, padding.bottom)
