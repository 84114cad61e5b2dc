package com.roworkshop.andro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.Task;

/**
 * The on-screen joystick: a ring with a knob. The game surface under it reads the touches; it
 * places the knob through knobX and knobY, offsets in pixels from the centre, runs task when set,
 * and redraws the view.
 */
public class JoystickView extends View {
    /** The knob's radius, which its travel keeps from the view's edge. */
    public int knobMargin;
    public int knobX;
    public int knobY;
    /** Run by the owner each time it moves the knob. */
    public Task task;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public JoystickView(Context context) {
        this(context, null);
    }

    public JoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        knobMargin = (int) (24 * context.getResources().getDisplayMetrics().density);
        ringPaint.setColor(0x80404040);
        knobPaint.setColor(0xE0E0E0E0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, Math.min(cx, cy), ringPaint);
        canvas.drawCircle(cx + knobX, cy + knobY, knobMargin, knobPaint);
    }
}
