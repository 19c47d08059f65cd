// Stand-in for ArcLayout's com.ogaclejapan.arclayout.ArcLayout (com.ogaclejapan.arclayout:library, not served): a ViewGroup that lays its children out on an arc.
// Layout attributes (res/values/attrs_arclayout.xml): arc_origin (top|bottom|left|right|center, where the arc's centre sits),
// arc_radius (the layout's size from that centre) and arc_axisRadius (the distance of the children's centres from it).
package com.ogaclejapan.arclayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import jp.co.norlerio.riaju.R;

public class ArcLayout extends ViewGroup {

    private final int origin;
    private final int radius;
    private final int axisRadius;

    // Makes the layout from a layout file.
    public ArcLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Makes the layout from a layout file with a default style.
    public ArcLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcLayout, defStyleAttr, 0);
        float density = getResources().getDisplayMetrics().density;
        origin = a.getInt(R.styleable.ArcLayout_arc_origin, Gravity.CENTER);
        radius = a.getDimensionPixelSize(R.styleable.ArcLayout_arc_radius, Math.round(144 * density));
        axisRadius = a.getDimensionPixelSize(R.styleable.ArcLayout_arc_axisRadius, radius * 3 / 4);
        a.recycle();
    }

    // Measures the children freely, and itself as the arc's box (twice the radius across a centred axis, once from an edge).
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(free, free);
        }
        int width = isCentered(origin & Gravity.HORIZONTAL_GRAVITY_MASK, Gravity.LEFT, Gravity.RIGHT) ? radius * 2 : radius;
        int height = isCentered(origin & Gravity.VERTICAL_GRAVITY_MASK, Gravity.TOP, Gravity.BOTTOM) ? radius * 2 : radius;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    // Centres the visible children at even steps along the arc that opens from the origin into the layout.
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int horizontal = origin & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = origin & Gravity.VERTICAL_GRAVITY_MASK;
        int width = r - l;
        int height = b - t;
        int originX = horizontal == Gravity.LEFT ? 0 : horizontal == Gravity.RIGHT ? width : width / 2;
        int originY = vertical == Gravity.TOP ? 0 : vertical == Gravity.BOTTOM ? height : height / 2;
        // Angles in degrees, clockwise from the right (y grows downwards).
        float start;
        float sweep;
        boolean centerX = isCentered(horizontal, Gravity.LEFT, Gravity.RIGHT);
        boolean centerY = isCentered(vertical, Gravity.TOP, Gravity.BOTTOM);
        if (centerX && centerY) {
            start = 0;
            sweep = 360;
        } else if (centerX) {
            start = vertical == Gravity.TOP ? 0 : 180;
            sweep = 180;
        } else if (centerY) {
            start = horizontal == Gravity.LEFT ? 270 : 90;
            sweep = 180;
        } else {
            start = vertical == Gravity.TOP ? (horizontal == Gravity.LEFT ? 0 : 90) : (horizontal == Gravity.LEFT ? 270 : 180);
            sweep = 90;
        }

        int visible = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) visible++;
        }
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            double angle = Math.toRadians(start + sweep * (index + 0.5f) / visible);
            int centerXOfChild = originX + (int) Math.round(axisRadius * Math.cos(angle));
            int centerYOfChild = originY + (int) Math.round(axisRadius * Math.sin(angle));
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            child.layout(centerXOfChild - childWidth / 2, centerYOfChild - childHeight / 2,
                    centerXOfChild - childWidth / 2 + childWidth, centerYOfChild - childHeight / 2 + childHeight);
            index++;
        }
    }

    // True when a gravity axis is neither of its two edges.
    private static boolean isCentered(int axisGravity, int firstEdge, int secondEdge) {
        return axisGravity != firstEdge && axisGravity != secondEdge;
    }
}
