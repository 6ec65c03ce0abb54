package com.prireria.food.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioButton;

/**
 * RadioButton with a red number badge at the top right of its top drawable.
 * The badge shows while the number is above 0 and the padding is not negative, so
 * setBadgePadding(-20) hides it. Sizes and offsets are in px; a text size of 0 or less means
 * 10sp.
 */
public class BadgeRadioButton extends RadioButton {
    private int badgeNumber;
    private int badgeOffX;
    private int badgeOffY;
    private int badgePadding = -1;
    private float badgeTextSize = -1;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeRadioButton(Context context) {
        super(context);
        init();
    }

    public BadgeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public BadgeRadioButton setBadgeNumber(int number) {
        badgeNumber = number;
        invalidate();
        return this;
    }

    /** Distance leftwards from the right edge of the top drawable. */
    public BadgeRadioButton setBadgeOffX(int offX) {
        badgeOffX = offX;
        invalidate();
        return this;
    }

    /** Distance downwards from the top padding. */
    public BadgeRadioButton setBadgeOffY(int offY) {
        badgeOffY = offY;
        invalidate();
        return this;
    }

    public BadgeRadioButton setBadgePadding(int padding) {
        badgePadding = padding;
        invalidate();
        return this;
    }

    public BadgeRadioButton setBadgeTextSize(float textSize) {
        badgeTextSize = textSize;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeNumber <= 0 || badgePadding < 0) {
            return;
        }
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        textPaint.setTextSize(badgeTextSize > 0 ? badgeTextSize
                : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float height = fm.descent - fm.ascent + badgePadding;
        float width = Math.max(height, textPaint.measureText(text) + badgePadding);
        Drawable top = getCompoundDrawables()[1];
        float right = getWidth() / 2f + (top != null ? top.getBounds().width() / 2f : 0) - badgeOffX;
        float cx = Math.min(right, getWidth() - width / 2f);
        float cy = getPaddingTop() + height / 2f + badgeOffY;
        canvas.drawRoundRect(new RectF(cx - width / 2f, cy - height / 2f, cx + width / 2f, cy + height / 2f),
                height / 2f, height / 2f, badgePaint);
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
