/*
 * Binds each HomeActivityModel in a BaseQuickAdapter list to one row by loading its banner URL
 * into the row's image view with Glide.
 */
package com.obteto.interactivity.home;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obteto.basicres.glide.GlideApp;
import com.obteto.basicres.util.DisplayUtil;
import com.obteto.basicres.view.LoweImageView;
import com.obteto.interactivity.home.activity.HomeActivityModel;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewActivityAdapter extends BaseQuickAdapter<HomeActivityModel, BaseViewHolder> {

    /**
     * The layout supplied here must contain a LoweImageView with id activity_item, since convert
     * looks it up on every bind.
     */
    public NewActivityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivityModel item) {
        LoweImageView loweImageView = helper.getView(R.id.activity_item);
        // Transforms apply in order: the banner is center-cropped first, then given 8 dp rounded
        // corners with no margin, so the corners fit the cropped image.
        GlideApp.with(loweImageView.getContext())
                .load(item.getBannerUrl())
                .transforms(new CenterCrop(), new RoundedCornersTransformation(DisplayUtil.dp2px(loweImageView.getContext(), 8), 0))
                .into(loweImageView);

    }
}
