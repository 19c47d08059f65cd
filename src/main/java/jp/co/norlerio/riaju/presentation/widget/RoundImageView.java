package jp.co.norlerio.riaju.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import jp.co.norlerio.riaju.R;

/**
 * An ImageView whose content is limited to where a mask drawable is drawn. The mask is read from
 * index 0 of the RoundImageView styleable.
 */
public class RoundImageView extends ImageView {

    Paint maskPaint;

    Paint layerPaint;

    Drawable maskDrawable;

    Rect bounds;
    RectF boundsF;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        layerPaint = new Paint();
        maskPaint = new Paint();

        // Ensure that the parts of the content that extend beyond the mask's
        // non-transparent area don't contribute to the drawn output
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        // Get data from the attribute set, in this case just the drawable reference
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // A missing attribute leaves maskDrawable null, and then no mask is drawn.
        maskDrawable = a.getDrawable(0);
        a.recycle();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        layerPaint = new Paint();
        maskPaint = new Paint();

        // Ensure that the parts of the content that extend beyond the mask's
        // non-transparent area don't contribute to the drawn output
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        // Get data from the attribute set, in this case just the drawable reference
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        maskDrawable = a.getDrawable(0);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // onDraw uses these bounds for both layers and for the mask, so it relies on a size change
        // having happened first.
        bounds = new Rect(0, 0, w, h);
        boundsF = new RectF(bounds);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Create a layer to draw the view's content into
        int totalCount = canvas.saveLayer(boundsF, layerPaint, 12);

        // Draw the mask
        if (maskDrawable != null) {
            maskDrawable.setBounds(bounds);
            maskDrawable.draw(canvas);
        }

        // Draw the content
        canvas.saveLayer(boundsF, maskPaint, 0);
        super.onDraw(canvas);

        // Restore the canvas
        canvas.restoreToCount(totalCount);
    }
}
