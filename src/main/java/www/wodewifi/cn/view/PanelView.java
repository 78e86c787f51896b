/*
 * Draws a thick upper semicircle centred on the bottom edge, with eleven thin ticks inside it, one
 * every 18 degrees from left to right. Every size derives from the view's width and height, so the
 * dial scales with the view.
 */
package www.wodewifi.cn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The speed test's dial: a semicircle with a tick every 18 degrees, under the needle image.
 */
public class PanelView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#1E88E5"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = getWidth() / 20f;
        // The radius is the smaller of half the width and the full height, minus one stroke, so
        // the arc fits both ways.
        float radius = Math.min(getWidth() / 2f, getHeight()) - stroke;
        float cx = getWidth() / 2f;
        // The centre sits half a stroke above the bottom edge so the ends of the arc aren't cut
        // off.
        float cy = getHeight() - stroke / 2;
        mPaint.setStrokeWidth(stroke);
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(mOval, 180, 180, false, mPaint);
        mPaint.setStrokeWidth(stroke / 4);
        // Going from 0 to 180 inclusive in 18-degree steps gives 11 ticks, the first at the left
        // end and the last at the right.
        for (int angle = 0; angle <= 180; angle += 18) {
            // Adding 180 puts the ticks on the upper half, because canvas y grows downward; for
            // example, angle 90 gives 270 degrees, straight up.
            double rad = Math.toRadians(180 + angle);
            float inner = radius - stroke * 1.5f;
            // Each tick runs from 1.5 strokes to half a stroke inside the radius, so it ends at
            // the inner edge of the arc band.
            canvas.drawLine(cx + (float) Math.cos(rad) * inner, cy + (float) Math.sin(rad) * inner,
                    cx + (float) Math.cos(rad) * (radius - stroke / 2), cy + (float) Math.sin(rad) * (radius - stroke / 2), mPaint);
        }
    }
}
