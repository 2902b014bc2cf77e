/*
 * Loads images from a url into an ImageView with Glide; both into_avatar overloads crop to a
 * circle, and one also shows a placeholder resource.
 */
package pmpd.lenovo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageUtils {

    /** Loads an avatar, round, with the placeholder while loading or when url is empty. */
    public static void into_avatar(Context context, String url, ImageView imageView, int placeholder) {
        // Glide.with(context) ties the request to that context's lifecycle, so a load started from
        // an Activity is dropped when that Activity is destroyed.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void into_avatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void setImageUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
