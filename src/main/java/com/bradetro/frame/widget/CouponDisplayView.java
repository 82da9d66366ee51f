/*
 * Draws a coupon-style separator over a ConstraintLayout: a dashed horizontal line a fixed
 * distance above the bottom edge, plus a filled circle centred on each side edge at that height.
 * Only half of each circle falls inside the view, which makes a notch. The colours and the line's
 * bottom margin come from XML attributes read once in the constructor. onDraw rebuilds the path
 * and the dash effect on every draw.
 */
package com.bradetro.frame.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bradetro.common.view.R;
import com.bradetro.frame.utils.DpUtil;

/**
 * 优惠劵显示效果view
 */
public class CouponDisplayView extends ConstraintLayout {

    private int colorCircle;
    private int colorLine;
    /**
     * Distance in pixels from the view's bottom to the dashed line, 40dp by default.
     */
    private int marginBottom;

    /**
     * Circle radius in pixels, fixed and not read from attributes.
     */
    private float radius = 20.0f;
    private Paint mPaint;
    private Paint linePaint;

    /**
     * Every constructor ends in the three-argument one, which reads the attributes and builds the
     * paints.
     */
    public CouponDisplayView(Context context) {
        this(context, null);
    }

    public CouponDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CouponDisplayView);
        colorCircle = a.getColor(R.styleable.CouponDisplayView_couponCircleColor,0xff000000);
        colorLine = a.getColor(R.styleable.CouponDisplayView_couponLineColor,0xff000000);
        marginBottom = a.getDimensionPixelSize(R.styleable.CouponDisplayView_couponLineMarginBottom, DpUtil.dp2px(40));
        a.recycle();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        // This colour is overwritten by colorCircle in onDraw before any circle is drawn.
        mPaint.setColor(0xFF000000);
        mPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setDither(true);
        linePaint.setColor(colorLine);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a height of 300px and marginBottom of 120px put the line at y=180.
        int lineY = getHeight()- marginBottom;
        Path path = new Path();
        // The line runs between the start and end paddings, while the circles below sit at x=0 and
        // x=width regardless of padding.
        path.moveTo(0 + getPaddingStart(), lineY);
        path.lineTo(getWidth() - getPaddingEnd(), lineY);
        // Dashes and gaps are 15px each, starting at phase 0.
        PathEffect effect = new DashPathEffect(new float[] { 15, 15, 15,15}, 0);
        linePaint.setPathEffect(effect);
        canvas.drawPath(path, linePaint);

        mPaint.setColor(colorCircle);
        // Centred on the left edge, so only its right half falls inside the view. The second
        // circle mirrors it on the right edge.
        canvas.drawCircle(0,lineY,radius,mPaint);
        canvas.drawCircle(getWidth(),lineY,radius,mPaint);
    }

}
