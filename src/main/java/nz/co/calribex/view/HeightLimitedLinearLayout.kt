/*
 * A LinearLayout whose measured height is capped at half of what getScreenHeight reports; only the
 * height spec passed to the normal measure pass changes, and the width spec is passed through
 * unchanged.
 */
package nz.co.calribex.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import nz.co.calribex.util.getScreenHeight

class HeightLimitedLinearLayout : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)


    /**
     * Recomputed on every access, so a change in the reported screen height applies at the next
     * measure.
     */
    private val maxHeight: Int get() = getScreenHeight(context) / 2

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measureSpec = heightMeasureSpec
        if (maxHeight > 0) {
            val hSize = MeasureSpec.getSize(heightMeasureSpec)
            val hMode = MeasureSpec.getMode(heightMeasureSpec)

            // Example with maxHeight 1000: AT_MOST 1500 becomes AT_MOST 1000, EXACTLY 800 stays
            // EXACTLY 800, EXACTLY 1200 becomes EXACTLY 1000, and UNSPECIFIED becomes AT_MOST
            // 1000.
            measureSpec = when (hMode) {
                MeasureSpec.AT_MOST -> MeasureSpec.makeMeasureSpec(
                    hSize.coerceAtMost(maxHeight),
                    MeasureSpec.AT_MOST
                )
                MeasureSpec.UNSPECIFIED -> MeasureSpec.makeMeasureSpec(
                    maxHeight,
                    MeasureSpec.AT_MOST
                )
                MeasureSpec.EXACTLY -> MeasureSpec.makeMeasureSpec(
                    hSize.coerceAtMost(maxHeight),
                    MeasureSpec.EXACTLY
                )
                else -> measureSpec
            }
        }

        super.onMeasure(widthMeasureSpec, measureSpec)
    }
}
