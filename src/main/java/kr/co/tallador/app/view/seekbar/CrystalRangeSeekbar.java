/*
 * Custom view that turns horizontal touches into a selected minimum and maximum on a stepped value
 * range, drawn as a grey track with a highlighted segment and two round thumbs. The setters only
 * store numbers and neither redraw nor notify, so apply() must follow them to snap the start
 * values into the selection and publish it. toX and toValue map between values and the padded
 * track, and both drawing and touch handling rely on them. Every selection change passes through
 * notifyChanged.
 */
package kr.co.tallador.app.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 최소/최대 두 개의 thumb 로 범위를 고르는 SeekBar. 값은 steps 단위로 움직이고 서로를 넘지 않습니다.
 */
public class CrystalRangeSeekbar extends View {

    private static final int THUMB_NONE = -1;
    private static final int THUMB_MIN = 0;
    private static final int THUMB_MAX = 1;

    private float mMinValue = 0;
    private float mMaxValue = 100;
    private float mSteps = 1;
    private float mMinStartValue = 0;
    private float mMaxStartValue = 100;
    private float mSelectedMin = 0;
    private float mSelectedMax = 100;
    /**
     * The thumb dragged in the current gesture. It is set on ACTION_DOWN and reset on UP and
     * CANCEL; while it is THUMB_NONE, moves do nothing.
     */
    private int mPressedThumb = THUMB_NONE;

    private final float mThumbRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeSeekbarChangeListener mListener;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels. It also insets the track at both ends so thumbs at the extremes stay
        // inside the view.
        mThumbRadius = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setMinValue(float minValue) {
        mMinValue = minValue;
    }

    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
    }

    public void setSteps(float steps) {
        mSteps = steps;
    }

    public void setMinStartValue(float minStartValue) {
        mMinStartValue = minStartValue;
    }

    public void setMaxStartValue(float maxStartValue) {
        mMaxStartValue = maxStartValue;
    }

    /** setMinStartValue / setMaxStartValue 값을 선택값으로 적용 */
    public void apply() {
        mSelectedMin = snap(mMinStartValue);
        // Raising max to at least min keeps min <= max even when the start values arrive reversed.
        mSelectedMax = Math.max(mSelectedMin, snap(mMaxStartValue));
        notifyChanged();
    }

    public Number getSelectedMinValue() {
        return mSelectedMin;
    }

    public Number getSelectedMaxValue() {
        return mSelectedMax;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        mListener = listener;
    }

    private float snap(float value) {
        // Rounds to the nearest step counted from mMinValue, then clamps into range: with 0..100
        // and steps of 10, 37 becomes 40 and 104 becomes 100.
        float stepped = mMinValue + Math.round((value - mMinValue) / mSteps) * mSteps;
        return Math.max(mMinValue, Math.min(mMaxValue, stepped));
    }

    private float barLeft() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float barWidth() {
        // Floored at 1 so that toValue never divides by zero when padding and thumbs fill the
        // width.
        return Math.max(1, getWidth() - getPaddingRight() - mThumbRadius - barLeft());
    }

    private float toX(float value) {
        float range = mMaxValue - mMinValue;
        // An empty range puts every value at the track's left end rather than dividing by zero.
        return barLeft() + (range == 0 ? 0 : (value - mMinValue) / range * barWidth());
    }

    private float toValue(float x) {
        // Inverse of toX, then snapped, so touches beyond the track clamp to the ends: the track's
        // midpoint on 0..100 with steps of 1 gives 50.
        return snap(mMinValue + (x - barLeft()) / barWidth() * (mMaxValue - mMinValue));
    }

    private void notifyChanged() {
        invalidate();
        if (mListener != null) {
            mListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mThumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - toX(mSelectedMin));
                float toMax = Math.abs(x - toX(mSelectedMax));
                // The nearer thumb wins. On a tie, as when both thumbs sit on one spot, touching
                // left of them grabs min and anything else grabs max, so stacked thumbs can be
                // pulled apart either way.
                mPressedThumb = toMin < toMax || (toMin == toMax && x < toX(mSelectedMin)) ? THUMB_MIN : THUMB_MAX;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float value = toValue(x);
                // Each thumb is clamped against the other, and only real changes notify: with max
                // at 40, dragging min to 60 leaves it at 40.
                if (mPressedThumb == THUMB_MIN && Math.min(value, mSelectedMax) != mSelectedMin) {
                    mSelectedMin = Math.min(value, mSelectedMax);
                    notifyChanged();
                } else if (mPressedThumb == THUMB_MAX && Math.max(value, mSelectedMin) != mSelectedMax) {
                    mSelectedMax = Math.max(value, mSelectedMin);
                    notifyChanged();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mPressedThumb = THUMB_NONE;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mPressedThumb = THUMB_NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Track and thumbs share one centre line a radius below the top padding, which matches the
        // height from onMeasure.
        float centerY = getPaddingTop() + mThumbRadius;
        float minX = toX(mSelectedMin);
        float maxX = toX(mSelectedMax);

        mPaint.setStrokeWidth(mThumbRadius / 3);
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(barLeft(), centerY, barLeft() + barWidth(), centerY, mPaint);
        mPaint.setColor(Color.parseColor("#25C6FF"));
        canvas.drawLine(minX, centerY, maxX, centerY, mPaint);
        canvas.drawCircle(minX, centerY, mThumbRadius, mPaint);
        canvas.drawCircle(maxX, centerY, mThumbRadius, mPaint);
    }
}
