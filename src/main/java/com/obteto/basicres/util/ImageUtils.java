package com.obteto.basicres.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obteto.basicres.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Image loading of the screens (Glide) and the image binding adapters: avatars fall back to a
 * placeholder by sex (2 = female), URLs load into views, and resources are set directly.
 */
public class ImageUtils {

    public static int defaultAvatar(int sex) {
        return sex == 2 ? R.mipmap.basicres_avatar_woman : R.mipmap.basicres_avatar_man;
    }

    private static RequestOptions avatarOptions(int sex) {
        return RequestOptions.circleCropTransform().placeholder(defaultAvatar(sex)).error(defaultAvatar(sex));
    }

    /** Binding adapter: a resource id of 0 clears the image. */
    public static void setImageViewResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    /** Binding adapter: the drawable goes to the end of the text. */
    public static void setEndDrawable(TextView textView, int resId) {
        Drawable drawable = resId == 0 ? null : ContextCompat.getDrawable(textView.getContext(), resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /** Binding adapter: the calorie picture of a step item. */
    public static void imageCaloriesUrl(ImageView imageView, String url) {
        loadUrlCache(imageView.getContext(), imageView, url);
    }

    public static void loadHeaderAvatar(Fragment fragment, ImageView imageView, String url, int sex) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultAvatar(sex));
            return;
        }
        Glide.with(fragment).load(url).apply(avatarOptions(sex)).into(imageView);
    }

    public static void loadAvatar(Context context, ImageView imageView, String url, int sex) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultAvatar(sex));
            return;
        }
        Glide.with(context).load(url).apply(avatarOptions(sex)).into(imageView);
    }

    /** The avatar at full size, uncropped. */
    public static void loadBigAvatar(Context context, ImageView imageView, String url, int sex) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultAvatar(sex));
            return;
        }
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(defaultAvatar(sex)).error(defaultAvatar(sex))).into(imageView);
    }

    public static void loadUrl(Fragment fragment, ImageView imageView, String url, int placeholder) {
        Glide.with(fragment).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
    }

    public static void loadUrl(Fragment fragment, ImageView imageView, Uri uri) {
        Glide.with(fragment).load(uri).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** Loads a URL and keeps it in the disk cache. */
    public static void loadUrlCache(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
    }

    public static void loadGif(Fragment fragment, ImageView imageView, int resId) {
        Glide.with(fragment).asGif().load(resId).into(imageView);
    }

    /** Downloads the picture and stores it as a JPEG in the public Pictures folder. */
    public static void saveBitmap(Fragment fragment, String url) {
        final Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        Glide.with(fragment).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                File file = saveBitmap(bitmap, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        "avatar_" + System.currentTimeMillis() + ".jpg");
                if (file != null) {
                    MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
                }
            }
        });
    }

    /** Writes the bitmap as a JPEG file; null when it cannot be written. */
    public static File saveBitmap(Bitmap bitmap, File dir, String name) {
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
