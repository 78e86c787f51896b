/*
 * Draws a grey full ring and, over it, a blue arc that starts at twelve o'clock and sweeps
 * mProgress percent of a circle. setProgress stores the value and triggers a redraw. The stroke
 * width scales with the view's smaller side, so the ring fits any size.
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
 * A ring whose arc follows the progress, 0 to 100.
 */
public class CircularProgressView extends View {

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setColor(Color.parseColor("#DDDDDD"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#1E88E5"));
    }

    public void setProgress(int progress) {
        // The value is not clamped: 150 would sweep 540 degrees, which draws as a full circle.
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a 240 px square view gets a 20 px stroke.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        mBackPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeWidth(stroke);
        // Inset by one stroke width on each side. The stroke is centred on the oval's edge, so the
        // half that lies outside the oval still stays inside the view.
        mOval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(mOval, 0, 360, false, mBackPaint);
        // -90 starts the arc at the top. 360f keeps the maths in float, so a progress of 37 sweeps
        // 133.2 degrees instead of a truncated int.
        canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mProgressPaint);
    }
}
