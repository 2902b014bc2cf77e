/*
 * Data-binding adapters: one loads an image URL into an ImageView, the other shows HTML text in a
 * TextView.
 */
package com.obteto.interactivity.step.bindadapter;

import android.databinding.BindingAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.obteto.basicres.util.ImageUtils;

public class BindAdapter {


    @BindingAdapter(value = {"loadUrl","baseUrl"})
    public static void loadUrl(ImageView imageView, String oldUrl, String url){
        // Loads url unless oldUrl is non-empty and equal to it; when the two match, the image is
        // left as it is.
        if (TextUtils.isEmpty(oldUrl)||!oldUrl.equals(url))
        ImageUtils.loadAvatar(imageView.getContext(),imageView,url,0);
    }


    @BindingAdapter("htmlText")
    public static void htmlText(TextView textView, String text){
        // Renders the text's HTML markup as styled text.
        textView.setText(Html.fromHtml(text));
    }
}
