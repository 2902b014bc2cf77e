/*
 * Decodes the picture behind the uri argument once in initView and shows it. On save, it writes
 * the picture's centre square, scaled down to at most 512 px, as a JPEG in the cache directory.
 * That file's uri goes back as an OK fragment result under the same key the argument used. A
 * caller uses getInstance on the way in and obtainResult to read the result on the way out.
 */
package com.obteto.interactivity.mine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.obteto.interactivity.mine.databinding.FragmentCropImageBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Crops a picked or taken picture to its centre square (at most 512 px) and hands back the
 * cropped file's uri as the fragment result.
 */
public class CropImageFragment extends BaseMineFragment<FragmentCropImageBinding> {
    private static final String EXTRA_URI = "uri";
    private Bitmap mBitmap;

    @Override
    protected View getToolBarView() {
        return mBinding.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crop_image;
    }

    @Override
    protected void initView(View view) {
        mBinding.toolbar.setTitle(R.string.mine_personal_avatar);
        Uri uri = getArguments().getParcelable(EXTRA_URI);
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            // Any read or decode failure leaves mBitmap null, and save then shows the failure
            // message instead of writing a file.
            mBitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            mBitmap = null;
        }
        mBinding.cropIv.setImageBitmap(mBitmap);
        mBinding.saveTv.setOnClickListener(v -> save());
    }

    private void save() {
        if (mBitmap == null) {
            showError(R.string.mine_save_picture_fail);
            return;
        }
        // The file name is the same every time, so each save overwrites the previous crop.
        File out = new File(getContext().getCacheDir(), "avatar_crop.jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            // JPEG quality is 90 of 100. If writing fails, no result is set and the screen stays
            // open.
            crop(mBitmap, 512).compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            showError(R.string.mine_save_picture_fail);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_URI, Uri.fromFile(out));
        setFragmentResult(Activity.RESULT_OK, bundle);
        pop();
    }

    static Bitmap crop(Bitmap src, int max) {
        // For example, a 1200 x 800 picture gives side 800 and offsets ((1200-800)/2, 0) = (200,
        // 0); the 800 x 800 square is then scaled to 512 x 512 because 800 > 512. A 300 x 400
        // picture gives a 300 x 300 square taken from y offset 50, kept at that size.
        int side = Math.min(src.getWidth(), src.getHeight());
        Bitmap square = Bitmap.createBitmap(src, (src.getWidth() - side) / 2, (src.getHeight() - side) / 2, side, side);
        return side > max ? Bitmap.createScaledBitmap(square, max, max, true) : square;
    }

    public static CropImageFragment getInstance(Uri uri) {
        CropImageFragment fragment = new CropImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_URI, uri);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Uri obtainResult(Bundle data) {
        return data.getParcelable(EXTRA_URI);
    }
}
