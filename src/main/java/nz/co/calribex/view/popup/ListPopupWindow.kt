package nz.co.calribex.view.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow

/**
 * A popup that drops down from anchorView and holds any content view, never taller than
 * maxHeight (0 means no limit). A modal popup takes focus, so back and outside touches close it.
 */
class ListPopupWindow(context: Context) : PopupWindow(context) {

    var anchorView: View? = null

    var maxHeight: Int = 0

    var isModal: Boolean = false
        set(value) {
            field = value
            isFocusable = value
        }

    init {
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    override fun setContentView(contentView: View?) {
        // The frame caps the height also when the content grows after show(), e.g. once a list
        // has loaded.
        super.setContentView(contentView?.let { view ->
            MaxHeightFrameLayout(view.context) { maxHeight }.apply {
                addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            }
        })
    }

    /**
     * Does nothing without an anchorView.
     */
    fun show() {
        val anchor = anchorView ?: return
        showAsDropDown(anchor)
    }

    private class MaxHeightFrameLayout(context: Context, private val maxHeight: () -> Int) : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val limit = maxHeight()
            val spec = if (limit <= 0) {
                heightMeasureSpec
            } else when (MeasureSpec.getMode(heightMeasureSpec)) {
                MeasureSpec.UNSPECIFIED -> MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST)
                else -> MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(heightMeasureSpec).coerceAtMost(limit),
                    MeasureSpec.getMode(heightMeasureSpec)
                )
            }
            super.onMeasure(widthMeasureSpec, spec)
        }
    }
}
