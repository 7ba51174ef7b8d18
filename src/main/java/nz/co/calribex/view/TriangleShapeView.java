/*
 * View that fills a right triangle with a color read from its attributes, white by default.
 */
package nz.co.calribex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import nz.co.calribex.R;

public class TriangleShapeView extends View {
    private int mColor = Color.WHITE;
    private Path mPath = new Path();
    private Paint mPaint = new Paint();

    public TriangleShapeView(Context context) {
        super(context);
    }

    public TriangleShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TriangleShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TriangleShapeView);
        // Index 0 is the first attribute of the TriangleShapeView styleable. The one-argument
        // constructor skips this method and keeps white.
        mColor = array.getColor(0, Color.WHITE);
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Height isn't used, so the triangle is width by width. For a width of 40 the corners are
        // (0,0), (40,0) and (40,40), the top-right half of a square. In a view shorter than it is
        // wide, the lower part is clipped.
        int width = getWidth();
        // The path and paint are reused across draws, so the path is cleared before it is rebuilt.
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(width, 0);
        mPath.lineTo(width, width);
        mPath.lineTo(0, 0);
        mPath.close();

        mPaint.setColor(mColor);
        canvas.drawPath(mPath, mPaint);
    }
}
