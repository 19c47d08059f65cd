/*
 * Gathers resource helpers: decoding drawables into RGB_565 bitmaps, optionally downsampled by a
 * power of two, resolving drawable IDs from names or stored prefs, and scaling a bitmap to a
 * stored screen size. It also supplies fixed and randomly chosen Japanese labels and messages, and
 * getFamilyDrawableRes maps each label to a drawable. Resources come from the application context
 * obtained through MyApplication.
 */
package jp.co.norlerio.riaju.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

import timber.log.Timber;

/**
 * R.drawable IDユーティリティクラス
 */
public class ResourceUtil {

    /**
     * FAMILY_NAME_1 is the default label and is left out of the random pick; the other six are the
     * random candidates. getFamilyDrawableRes switches on these values.
     */
    private static final String FAMILY_NAME_1 = "おばさん";
    private static final String FAMILY_NAME_2 = "おかん";
    private static final String FAMILY_NAME_3 = "おとん";
    private static final String FAMILY_NAME_4 = "あねき";
    private static final String FAMILY_NAME_5 = "あにき";
    private static final String FAMILY_NAME_6 = "いもうと";
    private static final String FAMILY_NAME_7 = "おとうと";
    /**
     * Candidates for getRandomMessage, each equally likely.
     */
    private static final String RANDOM_MESSAGE_1 = "めっちゃおもろいやん";
    private static final String RANDOM_MESSAGE_2 = "ご近所さんに教えなあかん";
    private static final String RANDOM_MESSAGE_3 = "課金するか迷うラインやわ";
    private static final String RANDOM_MESSAGE_4 = "イラストがええわ。";
    private static final String RANDOM_MESSAGE_5 = "ええ感じにできてるわ";
    private static final String RANDOM_MESSAGE_6 = "課金したでー";
    private static final String RANDOM_MESSAGE_7 = "ついに課金してもうた";
    private static final String RANDOM_MESSAGE_8 = "これええわー";

    /**
     * 要求サイズに合わせた2の累乗のinSampleSizeを計算します。
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return inSampleSize
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // Bounds come from a prior inJustDecodeBounds decode; when no shrinking is needed, the
        // result stays 1.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Testing half the size keeps each side at or above the request after sampling.
            // Example: a 2000×1000 source with a 500×250 request has halves 1000×500; the loop
            // doubles to 2 and then 4, and stops because 500/4 = 125 < 250, giving 4 and a 500×250
            // decode.
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            //各辺が要求サイズ以上となる最大のサンプルサイズを決める
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * RGB_565でビットマップをデコードします。 note: ビットマップのデコードの高速化
     */
    public static Bitmap decodeResourceRgb565(int resId) {

        Resources res = MyApplication.getAppContext().getResources();
        final BitmapFactory.Options options = new BitmapFactory.Options();

        // The bounds pass allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        // RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888, so transparent areas
        // lose their transparency.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * 要求サイズに合わせて縮小し、RGB_565でビットマップをデコードします。
     *
     * @param resId
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static Bitmap decodeSampledResource(int resId, int reqWidth, int reqHeight) {

        Resources res = MyApplication.getAppContext().getResources();
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Fills options.outWidth and outHeight for calculateInSampleSize without allocating
        // pixels, so it must run before that call.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // Reset so the next call decodes pixels; if left true, decodeResource would return null.
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * 画像のdrawable IDを文字列の名前から取得します。
     *
     * @param name
     * @return drawable ID
     */
    @DrawableRes
    public static int getDrawableResId(String name) {

        // getIdentifier returns 0 when no drawable has this name.
        Context context = MyApplication.getInstance().getApplicationContext();

        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * getDrawableResIdのエイリアスです。
     *
     * @param name
     * @return drawable ID
     */
    public static int getDrawableResIdByName(String name) {

        // Same lookup as getDrawableResId, returning 0 for an unknown name, but without the
        // @DrawableRes annotation.
        Context context = MyApplication.getInstance().getApplicationContext();

        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * 広告のデフォルト画像のdrawable IDを返します。
     */
    @DrawableRes
    public static int getAdDefaultDrawable(int pFormat) {

        @DrawableRes int id;

        // 100 and 200 pick their own defaults; every other format, including unknown ones, gets
        // ad_default_riaju.
        switch (pFormat) {
            case 100:
                id = R.drawable.ad_default_variable;
                break;
            case 200:
                id = R.drawable.ad_default_steady;
                break;
            default:
                id = R.drawable.ad_default_riaju;
                break;
        }

        return id;
    }

    /**
     * ユーザーの性別に応じたアイコン
     */
    @DrawableRes
    public static int getUserIconRes() {

        // The "af" pref picks the man drawable when true and the woman drawable otherwise.
        return PrefUtil.getBoolean("af") ? R.drawable.user_man : R.drawable.user_woman;
    }

    @DrawableRes
    public static int getUserIconBackRes() {

        // Same "af" switch as getUserIconRes, for the back variants.
        return PrefUtil.getBoolean("af") ? R.drawable.user_man_back : R.drawable.user_woman_back;
    }

    public static String getDefaultNameLabel() {

        // Always FAMILY_NAME_1, which getFamilyDrawableRes maps to ad_movie_lady.
        return FAMILY_NAME_1;
    }

    public static String getVideoWatchMessage(String message) {

        // Returns the same fixed sentence for every argument.
        return "ちょっと、あんた！この動画見たらスタンプ回数増えるわよ！";
    }

    public static String getRandomFamilyName() {

        // A new list is built on each call, so the shuffle touches no shared state, and taking
        // element 0 afterwards is a uniform pick from six names.
        List texts = Arrays.asList(FAMILY_NAME_2,
                FAMILY_NAME_3,
                FAMILY_NAME_4,
                FAMILY_NAME_5,
                FAMILY_NAME_6,
                FAMILY_NAME_7
        );

        Collections.shuffle(texts);

        return (String) texts.get(0);
    }

    public static String getRandomFamilyLabel() {

        // Alias: same random pick as getRandomFamilyName.
        return getRandomFamilyName();
    }

    public static String getRandomMessage() {

        // Same shuffle-and-take-first pick as getRandomFamilyName, over eight messages.
        List text = Arrays.asList(RANDOM_MESSAGE_1,
                RANDOM_MESSAGE_2,
                RANDOM_MESSAGE_3,
                RANDOM_MESSAGE_4,
                RANDOM_MESSAGE_5,
                RANDOM_MESSAGE_6,
                RANDOM_MESSAGE_7,
                RANDOM_MESSAGE_8
        );

        Collections.shuffle(text);

        return (String) text.get(0);
    }

    @DrawableRes
    public static int getFamilyDrawableRes(@NonNull String familyName) {

        @DrawableRes int res;

        // A null argument throws NullPointerException from the String switch. FAMILY_NAME_1 maps
        // to ad_movie_lady, and names 2 to 6 map to family_1 to family_5.
        switch (familyName) {
            case FAMILY_NAME_1:
                res = R.drawable.ad_movie_lady;
                break;
            case FAMILY_NAME_2:
                res = R.drawable.family_1;
                break;
            case FAMILY_NAME_3:
                res = R.drawable.family_2;
                break;
            case FAMILY_NAME_4:
                res = R.drawable.family_3;
                break;
            case FAMILY_NAME_5:
                res = R.drawable.family_4;
                break;
            case FAMILY_NAME_6:
                res = R.drawable.family_5;
                break;
            default:
                // FAMILY_NAME_7 has no case and lands here along with any unknown string; for
                // example, "x" also gives family_6.
                res = R.drawable.family_6;
                break;
        }


        return res;
    }

    public static Bitmap scaleBitmapToScreen(Context context, Bitmap sourceBitmap) {
        // get original width and height
        float bw = sourceBitmap.getWidth();
        float bh = sourceBitmap.getHeight();

        // get screen width and height
        float sw = ((float)PrefUtil.getInt("k"));
        // The target size comes from the int prefs "k" and "l", used as width and height.
        float sh = ((float)PrefUtil.getInt("l"));
        
        Timber.d("screenWidth = %f screenHeight = %f", sw, sh);
        Timber.d("bitmapWidth = %f bitmapHeight = %f", bw, bh);

        // calculate scale in vertical and horizontal
        float scaleX = sw / bw;
        // scaleX and scaleY appear only in the debug logs. The return below stretches the source
        // to exactly the stored width and height with filtering, so the result's aspect ratio
        // follows the stored size, not the source's.
        float scaleY = sh / bh;

        Timber.d("widthScale = %f heightScale = %f", scaleX, scaleY);
        Timber.d("resizeWidth = %f resizeHeight = %f", scaleY * sw, scaleX * sh);
        
        // create a bitmap with the screen size
        return Bitmap.createScaledBitmap(sourceBitmap, (int)sw, (int)sh, true);

    }
}
