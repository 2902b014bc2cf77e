/*
 * Launches the Matisse image picker from an activity with images only, a three-column grid of
 * numbered picks, thumbnails sized from the img_size dimension and loaded through
 * SmartGlideEngine. The picked images come back to that activity's result callback under the
 * request code the caller passes. The three methods build the same picker and differ only in how
 * many images may be picked: radio fixes the cap at one, while the other two take it as a
 * parameter.
 */
package pmpd.lenovo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import pmpd.lenovo.R;

/**
 * 单选多选图片
 */
public class ImageSlelectUtils {

    //单选图片
    public static void radio(Activity activity , Context context , int REQUEST_CODE_CHOOSE){
        // The activity is the one that starts the picker and gets the result; context is used only
        // to read the thumbnail size resource.
        Matisse.from(activity)
                .choose(MimeType.ofImage())//选择图片类型
                .countable(true)
                .maxSelectable(1)//图片选择数量
                .gridExpectedSize(context.getResources().getDimensionPixelSize(R.dimen.img_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .spanCount(3)
                .imageEngine(new SmartGlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);//activity跳转到  相册的请求参数
    }


    /**
     * @param selectorNum n张图片
     */
    public static void selectorImg(Activity activity, Context context, int REQUEST_CODE_CHOOSE, int selectorNum) {
        // Same picker as multipleChoice, but the request code comes before the count; both are
        // plain ints, so swapped arguments still compile and fail silently.
        Matisse.from(activity)
                .choose(MimeType.ofImage())//选择图片类型
                .countable(true)
                .maxSelectable(selectorNum)//图片选择数量
                .gridExpectedSize(context.getResources().getDimensionPixelSize(R.dimen.img_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .spanCount(3)
                .imageEngine(new SmartGlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);//activity跳转到  相册的请求参数
    }



    /**
     * @param selectSize 最多可选图片数量
     */
    public static void multipleChoice(Activity activity , Context context , int selectSize , int REQUEST_CODE_MUTIPLE_CHOOSE){
        // With countable(true), each pick shows its order number, so a cap of 3 shows badges 1 to
        // 3.
        Matisse.from(activity)
                .choose(MimeType.ofImage())//选择图片类型
                .countable(true)
                .maxSelectable(selectSize)//图片选择数量
                .gridExpectedSize(context.getResources().getDimensionPixelSize(R.dimen.img_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .spanCount(3)
                .imageEngine(new SmartGlideEngine())
                .forResult(REQUEST_CODE_MUTIPLE_CHOOSE);//activity跳转到  相册的请求参数
    }

}
