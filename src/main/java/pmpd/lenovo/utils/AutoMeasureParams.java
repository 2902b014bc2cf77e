/*
 * Scales sizes drawn for a design resolution (RES1280_720 unless a caller passes another) to the
 * current screen, and converts dp and sp to pixels. Screen width is taken as the shorter display
 * side and height as the longer, so results don't change with orientation. getFitWidth and
 * getFitHeight recompute their factor from the current mResolution on each call, while
 * getWidthRadio, getHeightRadio and getRadio keep theirs in static fields once nonzero.
 * getRealLayoutParams applies the width and height factors to a view's margins and fixed sizes,
 * and getFitSize rounds a font size scaled by the cached ratio.
 */
package pmpd.lenovo.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.math.BigDecimal;

/**
 * 自动适配UI参数获取的辅助类
 */
public class AutoMeasureParams {
    /**
     * Smaller of the two cached ratios; zero means not yet computed, and getFitSize may overwrite
     * it with the height ratio.
     */
    private static float radio;
    private static float radioX;    //宽度比例
    private static float radioY;    //高度比例

    /**
     * Shared by all callers: a non-null res passed to a three-argument getFit method replaces it
     * for every later call.
     */
    private static Resolution mResolution = Resolution.RES1280_720;
    private static float metrics_width = 0;
    private static float metrics_height = 0;

    private static DisplayMetrics getDisplayMetrics(Context context) {

        DisplayMetrics dm = new DisplayMetrics();

        ((WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);

        return dm;
    }

    /**
     *
     * 作用: 获取分辨率的宽度  
     * @param context 上下文
     * @return 宽度
     */
    public static int getScreenWidth(Context context) {
        // Holds the class lock, the same one getScreenHeight takes, while reading display metrics.
        synchronized (AutoMeasureParams.class) {
            DisplayMetrics dm = AutoMeasureParams.getDisplayMetrics(context);

            // A 1080 x 1920 display reports 1080 here in either orientation.
            return Math.min(dm.widthPixels, dm.heightPixels);
        }
    }

    /**
     *
     * 作用: 获取分辨率的高度  
     * @param context 上下文
     * @return 高度
     */
    public static int getScreenHeight(Context context) {
        synchronized (AutoMeasureParams.class) {
            DisplayMetrics dm = AutoMeasureParams.getDisplayMetrics(context);

            return Math.max(dm.heightPixels, dm.widthPixels);
        }
    }

    /**
     *
     * 作用: 返回 显示比例：当前分辨率/设计稿分辨率  
     * @param context 上下文
     */
    public static float getRadio(Context context) {
        if (radio == 0) {
            radio = Math.min(getHeightRadio(context), getWidthRadio(context));
        }
        return radio;
    }

    public static float getWidthRadio(Context context) {
        // Computed once; a later change of mResolution does not update the cached value.
        if (radioX == 0) {
            radioX = getScreenWidth(context) / mResolution.getResWidth();
        }
        return radioX;
    }

    public static float getHeightRadio(Context context) {
        if (radioY == 0) {
            radioY = getScreenHeight(context) / mResolution.getResHeight();
        }
        return radioY;
    }

    /**
     *
     * 作用: 高度做适配 影响因子：屏幕高度
     * @param context 上下文
     * @param height 高度
     * @param res 设计稿分辨率
     * @return 适配后的高度
     */
    public static int getFitHeight(Context context, int height, Resolution res) {
        if (res != null) {
            mResolution = res;
        }
        return getFitHeight(context, height);
    }

    /**
     *
     * 作用: 宽度做适配 影响因子：屏幕宽度
     * @param context 上下文
     * @param width 宽度
     * @param res 设计稿分辨率
     * @return 适配后的宽度
     */
    public static int getFitWidth(Context context, int width, Resolution res) {
        if (res != null) {
            mResolution = res;
        }
        return getFitWidth(context, width);
    }

    /**
     *
     * 作用: 宽度做适配 影响因子：屏幕宽度
     * @param context 上下文
     * @param width 宽度
     * @return 适配后的宽度
     */
    public static int getFitWidth(Context context, int width) {
        // Zero stays zero without querying the display.
        if (0 == width) {
            return 0;
        }
        // Unlike getWidthRadio this reads the current mResolution on every call, and the product
        // is truncated toward zero by the int cast.
        metrics_width = getScreenWidth(context) / mResolution.getResWidth();
        return (int) (width * metrics_width);
    }

    /**
     *
     * 作用: 高度做适配 影响因子：屏幕高度
     * @param context 上下文
     * @param height 高度
     * @return 适配后的高度
     */
    public static int getFitHeight(Context context, int height) {
        if (0 == height) {
            return 0;
        }
        metrics_height = getScreenHeight(context) / mResolution.getResHeight();
        return (int) (height * metrics_height);
    }

    public static float getDensity(Context context) {
        DisplayMetrics dm = AutoMeasureParams.getDisplayMetrics(context);
        return dm.density;
    }

    /**
     *
     * 作用: dp的单位转成px  
     * @param context 上下文
     * @param dpValue
     * @return px值
     */
    public static int dp2Px(Context context, int dpValue) {
        float density = getDensity(context);
        // Adding 0.5 before truncating rounds to nearest for non-negative input, e.g. 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) ((float) dpValue * density + 0.5);
    }

    /**
     *
     * 作用: sp的单位转成px  
     * @param context 上下文
     * @param spValue
     * @return px值
     */
    public static int sp2Px(Context context, int spValue) {
        // scaledDensity includes the user's font-size setting, so sp results grow with it while
        // dp2Px results do not.
        float density = AutoMeasureParams.getDisplayMetrics(context).scaledDensity;
        return (int) ((float) spValue * density + 0.5);
    }

    /**
     * 字体适配
     */
    public static float getFitSize(Context context, float size) {
        return getFitSize(context, size, true);
    }

    /**
     * 字体适配
     * @param isAutoFit 是否进行适配
     */
    public static float getFitSize(Context context, float size, boolean isAutoFit) {
        if (isAutoFit) {
            if (radio == 0) {
                radio = getRadio(context);
            }
            // When the two ratios differ by more than 0.15 the height ratio replaces the cached
            // minimum, and it stays in radio for later calls.
            if (Math.abs(getHeightRadio(context) - getWidthRadio(context)) > 0.15) {
                radio = getHeightRadio(context);
            }
            // Rounds half up to a whole number, e.g. ratio 1.5 and size 15 give 22.5, returned as
            // 23.0.
            size = new BigDecimal(radio * size).setScale(0, BigDecimal.ROUND_HALF_UP)
                    .intValue();
        }

        return size;
    }

    /**
     *
     * 作用: 按屏幕比例适配布局参数中的外边距和宽高。  
     * @param view View
     */
    public static ViewGroup.LayoutParams getRealLayoutParams(View view, ViewGroup.LayoutParams l) {
        boolean isAutoFit = true;
        // Views implementing IAutoFit can switch scaling off; every other view is scaled.
        if (view instanceof IAutoFit) {
            isAutoFit = ((IAutoFit) view).getEnabledAutoFit();
        }
        if (isAutoFit) {
            // Horizontal margins use the width factor and vertical ones the height factor; plain
            // LayoutParams have no margins to scale.
            if (l instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) l).leftMargin = AutoMeasureParams.getFitWidth(
                        view.getContext(), ((ViewGroup.MarginLayoutParams) l).leftMargin);
                ((ViewGroup.MarginLayoutParams) l).rightMargin = AutoMeasureParams.getFitWidth(
                        view.getContext(), ((ViewGroup.MarginLayoutParams) l).rightMargin);
                ((ViewGroup.MarginLayoutParams) l).topMargin = AutoMeasureParams.getFitHeight(
                        view.getContext(), ((ViewGroup.MarginLayoutParams) l).topMargin);
                ((ViewGroup.MarginLayoutParams) l).bottomMargin = AutoMeasureParams.getFitHeight(
                        view.getContext(), ((ViewGroup.MarginLayoutParams) l).bottomMargin);
            }

            // WRAP_CONTENT and MATCH_PARENT are negative markers, not pixel sizes, so scaling them
            // would turn them into other values.
            if ((l.width != ViewGroup.LayoutParams.WRAP_CONTENT)
                    && (l.width != ViewGroup.LayoutParams.MATCH_PARENT)) {
                l.width = AutoMeasureParams.getFitWidth(view.getContext(), l.width);
            }
            if ((l.height != ViewGroup.LayoutParams.WRAP_CONTENT)
                    && (l.height != ViewGroup.LayoutParams.MATCH_PARENT)) {
                l.height = AutoMeasureParams.getFitHeight(view.getContext(), l.height);
            }
        }
        // The passed object itself is modified and returned, so scaling the same params twice
        // compounds the factor.
        return l;
    }
}
