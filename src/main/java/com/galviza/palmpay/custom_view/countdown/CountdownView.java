/*
 * Draws a countdown as "HHh MMmin SSs", centred in a TextView-based view. setCountdownTime cancels
 * any earlier Timer and TimerTask, builds a fresh CountdownController holding a new CountdownTime,
 * and schedules its task once a second. onCountdownTimeDraw stores an incoming CountdownTime only
 * when its tag matches the view's tag, and onDraw formats currentTime through getCountdownString.
 * onDetachedFromWindow stops the scheduled work.
 */
package com.galviza.palmpay.custom_view.countdown;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import countdown.timer.CountdownController;
import countdown.timer.TimerBase;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 文字倒计时
 * summary: CountdownView
 */
public class CountdownView extends TextView implements CountdownTime.OnCountdownTimeListener {
    public Paint paint;
    public CountdownTime currentTime;
    public TimerBase timerHolder;
    public String tag;//view标志

    public CountdownView(Context context) {
        super(context);
        initPaint();
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Reuses the TextView's own paint from getPaint, so its size and colour follow the text
     * attributes; every constructor calls this because onMeasure and onDraw use paint without a
     * null check.
     */
    public final void initPaint() {
        paint = getPaint();
        paint.setTextSize(this.getTextSize());
        paint.setColor(getCurrentTextColor());
        paint.setStrokeWidth(1);
    }

    /**
     * A positive time starts a new countdown. Zero or less keeps the current timer and only sets
     * the current countdown's seconds to 0, if one exists, and that draws as "00h 00min 00s".
     */
    public void setCountdownTime(int time) {
        if (timerHolder == null) {
            timerHolder = new CountdownController();
        }
        // The new CountdownTime also gets the tag "", so the two tags match and
        // onCountdownTimeDraw accepts its updates.
        tag = "";
        if (time <= 0) {
            if (currentTime != null) {
                currentTime.remainingSeconds2 = 0;
            }
        } else {
            CountdownTime.OnCountdownTimeListener listener = new WeakReference<>(this).get();
            if (timerHolder.timerTask != null) {
                timerHolder.timerTask.cancel();
            }
            if (timerHolder.timer != null) {
                timerHolder.timer.cancel();
            }
            // A java.util.Timer or TimerTask that has been cancelled cannot be scheduled again, so
            // a new controller is built instead of reusing the old one.
            timerHolder = new CountdownController();
            CountdownController controller = (CountdownController) timerHolder;
            controller.countdownTime = new CountdownTime(time, "", listener, controller);
            // 1秒后开始，每秒触发一次
            controller.timer.schedule(controller.timerTask, 1000L, 1000L);
            currentTime = controller.countdownTime;
        }
        postInvalidate();
    }

    @Override
    public void onCountdownTimeDraw(CountdownTime millis) {
        // Updates that carry another tag are ignored; postInvalidate is used because, unlike
        // invalidate, it may be called off the UI thread.
        if (TextUtils.equals(tag, millis.tag)) {
            currentTime = millis;
            postInvalidate();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The controller stays in timerHolder, so after reattaching the view shows the last value
        // without ticking until setCountdownTime runs again.
        super.onDetachedFromWindow();
        if (timerHolder != null) {
            TimerTask task = timerHolder.timerTask;
            if (task != null) {
                task.cancel();
            }
            Timer timer = timerHolder.timer;
            if (timer != null) {
                timer.cancel();
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default width fits the zero reading, so wrap_content sizes the view for two-digit
        // hours, minutes and seconds.
        int defaultWidth = (int) paint.measureText("00h 00min 00s");
        int resultWidth, measureMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (measureMode == MeasureSpec.EXACTLY) {
            //match_parent , accurate
            resultWidth = measureWidth;
        } else if (measureMode == MeasureSpec.AT_MOST) {
            //wrap_content
            resultWidth = Math.min(defaultWidth, measureWidth);
        } else {
            //UNSPECIFIED
            resultWidth = defaultWidth;
        }

        Paint.FontMetricsInt defaultMetrics = paint.getFontMetricsInt();
        int defaultHeight = defaultMetrics.bottom - defaultMetrics.top;
        int resultHeight, measureModeH = MeasureSpec.getMode(heightMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (measureModeH == MeasureSpec.EXACTLY) {
            //match_parent , accurate
            resultHeight = measureHeight;
        } else if (measureModeH == MeasureSpec.AT_MOST) {
            //wrap_content
            resultHeight = Math.min(defaultHeight, measureHeight);
        } else {
            //UNSPECIFIED
            resultHeight = defaultHeight;
        }
        setMeasuredDimension(resultWidth, resultHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        String temp = "";
        if (currentTime == null) {
            temp = "00h 00min 00s";
        } else {
            temp = getCountdownString();
        }
        Rect bounds = new Rect();
        paint.getTextBounds(temp, 0, temp.length(), bounds);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Centres the font box vertically: with height 100, top -40 and bottom 10, baseline = (100
        // - 10 - 40) / 2 + 40 = 65, so the text spans 25 to 75.
        int baseline = (getMeasuredHeight() - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
        canvas.drawText(temp, getMeasuredWidth() / 2 - bounds.width() / 2, baseline, paint);
    }

    /**
     * Splits remainingSeconds2 into hours, minutes and seconds, kept in fields inherited from
     * CountdownBase, then pads each part below 10 with a leading 0; 3725 gives 1, 2 and 5 and
     * returns "01h 02min 05s".
     */
    private String getCountdownString() {
        int seconds = currentTime.remainingSeconds2;
        if (seconds < 0) {
            return "00h 00min 00s";
        }
        // 拆分为时、分、秒
        if (seconds >= 3600) {
            if ((currentTime.totalSeconds = seconds / 3600) > 0) {
                int rest = seconds % 3600;
                currentTime.remainingSeconds = rest / 60;
                currentTime.intervalSeconds = rest % 60;
            } else {
                currentTime.remainingSeconds = 0;
                currentTime.remainingSeconds2 = seconds % 3600;
            }
        } else {
            // Under an hour the hours are 0, so 59 formats as "00h 00min 59s" and 0 as "00h 00min
            // 00s".
            currentTime.totalSeconds = 0;
            currentTime.remainingSeconds = seconds / 60;
            currentTime.intervalSeconds = seconds % 60;
        }
        StringBuilder builder = new StringBuilder();
        if (currentTime.totalSeconds < 10) {
            builder.append(0).append(currentTime.totalSeconds).append("h");
        } else {
            builder.append(currentTime.totalSeconds).append("h");
        }

        if (currentTime.remainingSeconds < 10) {
            builder.append(" ").append(0).append(currentTime.remainingSeconds).append("min");
        } else {
            builder.append(" ").append(currentTime.remainingSeconds).append("min");
        }

        if (currentTime.intervalSeconds < 10) {
            builder.append(" ").append(0).append(currentTime.intervalSeconds).append("s");
        } else {
            builder.append(" ").append(currentTime.intervalSeconds).append("s");
        }

        return builder.toString();

    }
}
