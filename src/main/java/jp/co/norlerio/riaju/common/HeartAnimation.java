/*
 * Draws an affection gauge bitmap and plays heart or burst animations from the last row of a list
 * toward a target rectangle. render builds a bar filled to a level clamped to 0..135, masks it
 * with one drawable and overlays another. attachLayoutListener waits for the list's next layout
 * and finds the talk_body text of the last visible row. For a non-negative level it flies two or
 * five heart views toward the target bounds; for a negative level it plays a pulsing burst and two
 * fading views. Each motion is a chain of AnimationSet stages collected in an AnimationItem and
 * started on an ImageView from the arrays given to the constructor.
 */
package jp.co.norlerio.riaju.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import jp.co.norlerio.riaju.R;

import timber.log.Timber;

public class HeartAnimation {
    /**
     * Only a level of exactly 15 sends five hearts; every other non-negative level sends two.
     */
    final private int BAR_COUNT = 15;
    /**
     * Upper clamp for the level in createGaugeBitmap; 135 fills the whole gauge.
     */
    final private int MAX_LEVEL = 135;

    /**
     * Start delays in ms, indexed by heart number, so with five hearts each starts 100 ms after
     * the previous one. animateBurst adds 400 to entries 1 and 2, giving 500 and 600.
     */
    private long delays[] = {0, 100, 200, 300, 400};
    private Context context;
    private ImageView[] heartViews;
    private ImageView[] burstViews;
    /**
     * Rectangle the animations fly toward: its centre x minus 10 and its top give every end point,
     * and its bottom sets the hearts' middle waypoint.
     */
    private Rect bounds;

    /**
     * コンストラクタ
     *
     * @param context
     * @param heartViews ハートViewの配列
     * @param boundsView バーストで飛ばすViewの配列
     * @param bounds Overlaid Viewの座標
     */
    public HeartAnimation(Context context, ImageView[] heartViews, ImageView[] boundsView, Rect bounds) {
        // The arrays are kept by reference. animateHearts reads up to five heartViews and
        // animateBurst reads burstViews 0 to 2, so the arrays must be at least that long.
        this.context = context;
        this.heartViews = heartViews;
        this.burstViews = boundsView;
        this.bounds = bounds;
    }

    /**
     * 好感度ゲージの表示用・非表示用背景画像を組み合わせてBitmapを生成
     *
     * @param level 好感度
     * @return Bitmap
     */
    @SuppressWarnings("ConstantConditions")
    public Bitmap render(int level) {
        // Both drawables are fetched on every call. The gauge drawable's intrinsic size sets the
        // bitmap size, and the mask is stretched to the same bounds.
        Drawable mask = getDrawable2(R.drawable.talk_gauge_bg_mask);
        Drawable gauge = getDrawable2(R.drawable.talk_gauge_transparent);

        Rect maskBounds = new Rect(0, 0, gauge.getIntrinsicWidth(), gauge.getIntrinsicHeight());
        RectF rectF = new RectF(maskBounds);
        // The base bitmap already holds the background colour and the level fill with its top
        // line.
        Bitmap baseImage = createGaugeBitmap(maskBounds, level);
        Canvas canvas = new Canvas(baseImage);

        Paint paint = new Paint();
        Paint maskPaint = new Paint();
        // DST_IN keeps the destination only where the source is opaque, so whatever is drawn into
        // this layer acts as a mask on the base image when the layer is merged back.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // count is the save depth before the masking layer; the mask drawn next goes into that
        // offscreen layer.
        int count = canvas.saveLayer(rectF, maskPaint, 12);
        mask.setBounds(maskBounds);
        mask.draw(canvas);
        // A second layer is pushed with a plain paint. restoreToCount(count) then pops both,
        // compositing the mask layer onto the base image with DST_IN so that pixels outside the
        // mask become transparent.
        canvas.saveLayer(rectF, paint, 12);
        canvas.restoreToCount(count);
        // The gauge drawable is drawn last, after the layers are closed, so it lies over the
        // masked result without being masked itself.
        gauge.setBounds(maskBounds);
        gauge.draw(canvas);
        return baseImage;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Drawable getDrawable2(int id) {
        // Picks Context.getDrawable or the older Resources.getDrawable according to
        // VersionCheck.f().
        return VersionCheck.f() ? context.getDrawable(id) : context.getResources().getDrawable(id);
    }

    /**
     * 好感度に対応する高さの好感度ゲージ背景画像を生成
     *
     * @param bounds  好感度ゲージのイメージ画像の位置
     * @param level 好感度
     * @return Bitmap
     */
    private Bitmap createGaugeBitmap(Rect bounds, int level) {
        // Out-of-range levels are clamped, so -5 draws like 0 and 200 draws like 135.
        if (level < 0) level = 0;
        else if (level > (MAX_LEVEL)) level = MAX_LEVEL;

        Bitmap baseImage = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(baseImage);
        canvas.drawColor(Color.parseColor("#cccccc"));
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ff4b55"));
        paint.setAntiAlias(true);
        Paint paintLine = new Paint();
        paintLine.setColor(Color.parseColor("#511800"));
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setStrokeWidth(3);
        paintLine.setAntiAlias(true);

        int height = bounds.height();
        // bar_height is a twelfth of the height, by integer division, and is added on top of the
        // proportional fill.
        final int bar_height = height / 12;
        int y;
        // Example: height 120 gives bar_height 10, and level 45 fills 120 × 45 / 135 = 40, so y =
        // 120 − (10 + 40) = 70. The line is drawn at 70 and the fill covers 72 to 120. Level 135
        // sets y to 0, and level 0 puts y on the bottom edge. Levels just under 135 can give a
        // negative y (134 gives 120 − (10 + 119) = −9), and then the fill covers the whole bitmap.
        switch (level) {
            case MAX_LEVEL:
                y = 0;
                break;
            case 0:
                y = height;
                break;
            default:
                y = (height - (bar_height + (int) ((double) height * level / MAX_LEVEL)));
                Timber.i(
                        "Heart height = %d bar_height = %d パーセンテージ = %f height * パーセンテージ = %d",
                        height, y, (level / (double) MAX_LEVEL), (int) ((double) height * level / MAX_LEVEL));
                break;
        }
        Rect rect = new Rect(0, y + 2, bounds.width(), bounds.height());
        canvas.drawLine(0, y, bounds.width(), y, paintLine);
        canvas.drawRect(rect, paint);
        return baseImage;
    }

    /**
     * レイアウト後に最後の行の位置を取得してアニメーションを表示する(好感度が負ならバースト)
     *
     * @param level 好感度
     * @param listView Overlap Listview
     */
    @SuppressWarnings("deprecation")
    public void attachLayoutListener(final int level, final ListView listView) {
        // The observer is captured once, so the same instance both registers and removes the
        // listener.
        final android.view.ViewTreeObserver observer = listView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int max = 100;
                if (Build.VERSION.SDK_INT < 16) {
                    // The listener removes itself on its first call, so each attachLayoutListener
                    // call triggers at most one animation. API levels below 16 need the older
                    // removal method.
                    observer.removeGlobalOnLayoutListener(this);
                } else {
                    observer.removeOnGlobalLayoutListener(this);
                }
                // defaultHeight becomes the smaller of the list's width and height, raised to at
                // least 100: a 720 × 500 list gives 500, and an 80 × 60 list gives 100. It is
                // passed on as the range for the hearts' middle x.
                int defaultHeight = listView.getWidth();
                int listHeight = listView.getHeight();
                defaultHeight = defaultHeight < listHeight ? defaultHeight : listHeight;
                defaultHeight = defaultHeight > max ? defaultHeight : max;
                int childCount = listView.getChildCount();
                // With no children, childCount − 1 is −1 and getChildAt returns null, so nothing
                // animates.
                View lastView = listView.getChildAt(childCount - 1);
                if (lastView != null) {
                    // The last row is expected to contain a TextView with id talk_body; its
                    // on-screen rectangle is where the animation starts.
                    TextView textView = (TextView) lastView.findViewById(R.id.talk_body);
                    Rect rect = new Rect();
                    textView.getGlobalVisibleRect(rect);
                    // Negative levels play the burst; zero and above play hearts.
                    if (level >= 0) animateHearts(defaultHeight, rect, level);
                    else animateBurst(rect);
                }
            }
        });
    }

    /**
     * ハートの上昇・集約アニメーションを設定
     *
     * @param availableHeight 中間地点のX座標を決める範囲
     * @param bounds アニメーションの位置情報
     * @param level 好感度(BAR_COUNT[15]ならば5つのハートを飛ばす)
     */
    private void animateHearts(int availableHeight, Rect bounds, int level) {
        // Hearts start at the horizontal centre and top of the row text, and end 10 px left of the
        // target's centre at its top.
        int pivotX = bounds.centerX();
        int pivotY = bounds.top;
        int endX = this.bounds.centerX() - 10;
        int endY = this.bounds.top;
        // mid is half the difference between the two rectangles' bottoms and serves as the y of
        // the middle waypoint.
        int mid = (bounds.bottom - this.bounds.bottom) / 2;
        int size = level == BAR_COUNT ? 5 : 2;

        for (int i = 0; i < size; i++) {
            ImageView view = heartViews[i];
            // midX is random within [50, availableHeight − 50); at the minimum range of 100 it is
            // always 50.
            int midX = (int) (Math.random() * (availableHeight - 100) + 50);
            // Half of the view's size is passed as width and height; the stages use these to
            // offset the view from the start and end points.
            AnimationItem heartsAnimation = createHeartItem(pivotX, pivotY, midX, mid, endX, endY, view.getWidth() / 2, view.getHeight() / 2, delays[i]);
            heartsAnimation.start(view);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Heart Bitmapのアニメーションアイテムを設定
     *
     * @param pivotX 開始X座標
     * @param pivotY 開始Y座標
     * @param midX Y中間地点のX座標
     * @param midY Y中間地点のY座標
     * @param endX Y終了地点のX座標
     * @param endY Y終了地点のY座標
     * @param width アニメーションさせるViewの幅
     * @param height アニメーションさせるViewの高さ
     * @param startOffset アニメーションの開始時間
     * @return AnimationItem
     */
    private AnimationItem createHeartItem(int pivotX, int pivotY, int midX, int midY, int endX, int endY, int width, int height, long startOffset) {
        // Four stages of 1000 ms each are added in order. Only the first carries startOffset,
        // which comes from delays for this heart.
        final long duration = 1000;
        final AnimationItem set = new AnimationItem();

        AnimationSet item1 = new AnimationSet(true);
        item1.addAnimation(new AlphaAnimation(0, 1));
        item1.addAnimation(new ScaleAnimation(0.1f, 1f, 0.1f, 1f));
        // Stage one fades in and grows from 10% to full size while moving left by width and up by
        // height, each half the view's size.
        item1.addAnimation(new TranslateAnimation(pivotX - width, pivotX - width * 2, pivotY, pivotY - height));
        // setFillAfter(false) on every stage means a stage's transform is not kept after that
        // stage ends.
        item1.setFillAfter(false);
        item1.setDuration(duration);
        item1.setStartOffset(startOffset);
        item1.setInterpolator(new AccelerateInterpolator());
        set.addAnimation(item1);

        AnimationSet item2 = new AnimationSet(true);
        // Stage two travels from that point to the random waypoint (midX, midY), accelerating.
        item2.addAnimation(new TranslateAnimation(pivotX - width * 2, midX, pivotY - height, midY));
        item2.setFillAfter(false);
        item2.setDuration(duration);
        item2.setInterpolator(new AccelerateInterpolator());
        set.addAnimation(item2);

        AnimationSet item3 = new AnimationSet(true);
        // Stage three decelerates from the waypoint to the target's top, width left of endX.
        item3.addAnimation(new TranslateAnimation(midX, endX - width, midY, endY));
        item3.setFillAfter(false);
        item3.setDuration(duration);
        item3.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(item3);

        AnimationSet item4 = new AnimationSet(true);
        // Stage four fades out and shrinks to 10% while shifting right by width and down by width
        // / 2 onto the end point.
        item4.addAnimation(new AlphaAnimation(1, 0));
        item4.addAnimation(new ScaleAnimation(1f, 0.1f, 1f, 0.1f));
        item4.addAnimation(new TranslateAnimation(endX - width, endX, endY, endY + width / 2));
        item4.setFillAfter(false);
        item4.setDuration(duration);
        item4.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(item4);
        return set;
    }

    /**
     * バーストアニメーションを設定
     * @param bounds アニメーションの座標情報
     */
    private void animateBurst(Rect bounds) {
        // Same start and end points as animateHearts.
        int startX = bounds.centerX();
        int startY = bounds.top;
        int endX = this.bounds.centerX() - 10;
        int endY = this.bounds.top;

        ImageView view = burstViews[0];
        // The burst view's offsets are 1.5 times its half-size, and it starts without delay; for
        // example, a 100 × 80 view gives offsets 75 and 60.
        AnimationItem anim2 = createBurstItem(startX, startY, (int) (view.getWidth() * 1.5 / 2), (int) (view.getHeight() * 1.5 / 2), 0);
        anim2.start(view);
        view.setVisibility(View.VISIBLE);

        // burstViews 1 and 2 get start offsets of 500 and 600 ms (delays[i] + 400) and fly to the
        // target.
        for (int i = 1; i <= 2; i++) {
            view = burstViews[i];
            AnimationItem star = createFadeItem(startX, startY, endX, endY, view.getWidth() / 2, view.getHeight() / 2, delays[i] + 400);
            star.start(view);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Burst Bitmapのアニメーションアイテムを設定
     *
     * @param pivotX 開始X座標
     * @param pivotY 開始Y座標
     * @param width アニメーションを適用するViewの幅
     * @param height アニメーションを適用するViewの高さ
     * @param startOffset アニメーションの時限開始時刻
     * @return　AnimationItem
     */
    private AnimationItem createBurstItem(int pivotX, int pivotY, int width, int height, long startOffset) {
        // One 500 ms grow stage, from 10% to 140%, moves to the pivot minus the offsets. Six
        // rounds of three scale stages then hold that position. That makes 19 stages whose
        // durations add up to 500 + 6 × 200 = 1700 ms.
        AnimationItem set = new AnimationItem();

        AnimationSet item1 = new AnimationSet(true);
        item1.addAnimation(new ScaleAnimation(0.1f, 1.4f, 0.1f, 1.4f));
        item1.addAnimation(new TranslateAnimation(pivotX, pivotX - width, pivotY, pivotY - height));
        item1.setFillAfter(false);
        item1.setDuration(500);
        item1.setStartOffset(startOffset);
        item1.setInterpolator(new AccelerateInterpolator());
        set.addAnimation(item1);

        for (int i = 0; i < 6; i++) {
            AnimationSet set1 = new AnimationSet(true);
            // Each round eases from 1.5 to 1.4, jumps to 1.3 and returns to 1.4, then grows to
            // 1.5, where the next round starts. This pulses around the 1.4 size reached by the
            // grow stage.
            set1.addAnimation(new ScaleAnimation(1.5f, 1.4f, 1.5f, 1.4f));
            set1.addAnimation(new TranslateAnimation(pivotX - width, pivotX - width, pivotY - height, pivotY - height));
            set1.setFillAfter(false);
            set1.setDuration(50);
            set1.setInterpolator(new AccelerateInterpolator());
            set.addAnimation(set1);

            AnimationSet set2 = new AnimationSet(true);
            set2.addAnimation(new ScaleAnimation(1.3f, 1.4f, 1.3f, 1.4f));
            set2.addAnimation(new TranslateAnimation(pivotX - width, pivotX - width, pivotY - height, pivotY - height));
            set2.setFillAfter(false);
            set2.setDuration(50);
            set2.setInterpolator(new AccelerateInterpolator());
            set.addAnimation(set2);

            AnimationSet set3 = new AnimationSet(true);
            set3.addAnimation(new ScaleAnimation(1.4f, 1.5f, 1.4f, 1.5f));
            set3.addAnimation(new TranslateAnimation(pivotX - width, pivotX - width, pivotY - height, pivotY - height));
            set3.setFillAfter(false);
            set3.setDuration(100);
            set3.setInterpolator(new DecelerateInterpolator());
            set.addAnimation(set3);
        }
        return set;
    }

    /**
     * 拡大・縮小を行うアニメーションを設定
     *
     * @param pivotX 開始X座標
     * @param pivotY 開始Y座標
     * @param endX 終了X座標
     * @param endY 終了Y座標
     * @param width 適用するViewの幅
     * @param height 適用するViewの高さ
     * @param startOffset アニメーションの開始時刻
     * @return AnimationItem
     */
    private AnimationItem createFadeItem(int pivotX, int pivotY, int endX, int endY, int width, int height, long startOffset) {
        // Stages of 300, 500 and 500 ms. The view fades and grows in while moving up-left by the
        // offsets, travels to width left of the end point, then fades and shrinks onto the end
        // point. Only the first stage carries startOffset.
        AnimationItem set = new AnimationItem();

        AnimationSet item1 = new AnimationSet(true);
        item1.addAnimation(new AlphaAnimation(0, 1));
        item1.addAnimation(new ScaleAnimation(0.1f, 1f, 0.1f, 1f));
        item1.addAnimation(new TranslateAnimation(pivotX, pivotX - width, pivotY, pivotY - height));
        item1.setFillAfter(false);
        item1.setDuration(300);
        item1.setStartOffset(startOffset);
        item1.setInterpolator(new AccelerateInterpolator());
        set.addAnimation(item1);

        AnimationSet item3 = new AnimationSet(true);
        item3.addAnimation(new TranslateAnimation(pivotX - width, endX - width, pivotY - height, endY));
        item3.setFillAfter(false);
        item3.setDuration(500);
        item3.setInterpolator(new AccelerateInterpolator());
        set.addAnimation(item3);

        AnimationSet item4 = new AnimationSet(true);
        item4.addAnimation(new AlphaAnimation(1, 0));
        item4.addAnimation(new ScaleAnimation(1f, 0.1f, 1f, 0.1f));
        item4.addAnimation(new TranslateAnimation(endX - width, endX, endY, endY + width / 2));
        item4.setFillAfter(false);
        item4.setDuration(500);
        item4.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(item4);
        return set;
    }
}
