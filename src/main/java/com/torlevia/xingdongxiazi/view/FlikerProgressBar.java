/*
 * Custom view drawn in two passes per frame. onDraw outlines the rounded rect and fills it up to
 * the progress width by clipping. It then writes the centred percentage twice: once in the bar
 * colour, and once in white under the same clip. Attributes from the FlikerProgressBar styleable
 * fix the border, radius, colours and text size at construction. After that only setProgress
 * changes the view, and each call triggers a redraw.
 */
package com.torlevia.xingdongxiazi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.torlevia.xingdongxiazi.R;

/**
 * A rounded progress bar with its percentage written in the middle. The bar and the text take
 * loadingColor while loading and stopColor once progress reaches 100; the text turns white where
 * the filled part lies under it.
 */
public class FlikerProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private final float borderWidth;
    private final float radius;
    private final int loadingColor;
    private final int stopColor;

    /**
     * 0 to 100.
     */
    private float progress;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlikerProgressBar);
        // The defaults are a 1 dp border and 12 sp text, both converted with the current display
        // metrics.
        borderWidth = array.getDimension(R.styleable.FlikerProgressBar_borderWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        radius = array.getDimension(R.styleable.FlikerProgressBar_radius, 0);
        loadingColor = array.getColor(R.styleable.FlikerProgressBar_loadingColor, Color.parseColor("#EC6F48"));
        stopColor = array.getColor(R.styleable.FlikerProgressBar_stopColor, Color.parseColor("#EB5938"));
        paint.setTextSize(array.getDimension(R.styleable.FlikerProgressBar_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())));
        // Recycled once all values have been read; the array must not be read after this.
        array.recycle();
    }

    /**
     * Sets the progress, 0 to 100, and redraws.
     */
    public void setProgress(float progress) {
        // Capped at 100 so the filled width never exceeds the view's width.
        this.progress = Math.min(progress, 100);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = progress >= 100 ? stopColor : loadingColor;
        // Inset by half the stroke width, because the border is centred on the rect's edge and
        // would otherwise be cut off by the view bounds.
        float half = borderWidth / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // For example, a width of 300 px at progress 40 fills 120 px.
        float filled = getWidth() * progress / 100;

        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        // The clip trims the same rounded rect to the filled width, so the fill keeps the rounded
        // left end.
        canvas.clipRect(0, 0, filled, getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        canvas.restore();

        // The cast truncates, so 99.9 shows as 99%, and only 100 shows as 100%, matching the
        // switch to stopColor.
        String text = (int) progress + "%";
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float x = (getWidth() - paint.measureText(text)) / 2;
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // just enough to centre the glyphs vertically.
        float y = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, x, y, paint);
        canvas.save();
        canvas.clipRect(0, 0, filled, getHeight());
        // Only the part of the text over the filled region is redrawn in white, which gives the
        // two-coloured label.
        paint.setColor(Color.WHITE);
        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }
}
