/*
 * A text span drawn as a rounded box in the background colour, with an optional 1-pixel outline in
 * the stroke colour, and the text drawn over it in the text colour. getSize reserves the measured
 * text width plus extraSpace and widens the line's font metrics by half of extraSpace above and
 * below; draw fills the box and centres the text horizontally.
 */
package nz.co.calribex.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

class RoundedBackgroundSpan(
    @param:ColorInt private val textColor: Int,
    @param:ColorInt private val backgroundColor: Int,
    @ColorInt private val strokeColor: Int? = null,
    private val extraSpace: Float = 0F
) : ReplacementSpan() {
    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // The box runs from the font's top to its bottom around the baseline y; its width adds
        // extraSpace truncated to Int, matching getSize.
        val rect = RectF(
            x,
            y + paint.fontMetricsInt.top.toFloat(),
            x + measureText(paint, text, start, end) + extraSpace.toInt(),
            y + paint.fontMetricsInt.bottom.toFloat()
        )

        paint.color = backgroundColor
        canvas.drawRoundRect(rect, CORNER_RADIUS.toFloat(), CORNER_RADIUS.toFloat(), paint)

        // The outline pass switches the shared paint to STROKE, then sets it back to FILL so the
        // text below is filled.
        strokeColor?.let {
            paint.style = Paint.Style.STROKE
            paint.color = it
            paint.strokeWidth = 1F
            canvas.drawRoundRect(rect, CORNER_RADIUS.toFloat(), CORNER_RADIUS.toFloat(), paint)
            paint.style = Paint.Style.FILL
        }

        // The paint is left with the text colour after drawing.
        paint.color = textColor
        canvas.drawText(text, start, end, x + extraSpace / 2, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        fm?.also {
            // Integer division halves the truncated space: extraSpace 5F gives 2 pixels on each
            // side.
            it.top = paint.fontMetricsInt.top - extraSpace.toInt() / 2
            it.ascent = paint.fontMetricsInt.ascent - extraSpace.toInt() / 2
            it.descent = paint.fontMetricsInt.descent + extraSpace.toInt() / 2
            it.bottom = paint.fontMetricsInt.bottom + extraSpace.toInt() / 2
        }
        // Example: text width 40.4 with extraSpace 10F reserves 40 + 10 = 50 pixels, and draw
        // starts the text 5 pixels in.
        return (paint.measureText(text, start, end)).roundToInt() + extraSpace.toInt()
    }

    private fun measureText(paint: Paint, text: CharSequence?, start: Int, end: Int): Float {
        return paint.measureText(text, start, end)
    }

    companion object {
        private const val CORNER_RADIUS = 8
    }
}
