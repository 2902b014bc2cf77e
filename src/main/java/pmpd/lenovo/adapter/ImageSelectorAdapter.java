/*
 * Shows a list of image strings, loading each into its cell with ImageUtils.setImageUrl and
 * registering the cell's delete icon as a child click view so the adapter's item-child click
 * listener receives it.
 */
package pmpd.lenovo.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import pmpd.lenovo.R;
import pmpd.lenovo.utils.ImageUtils;

public class ImageSelectorAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ImageSelectorAdapter() {
        super(R.layout.item_img_selector);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, String imageBean) {
        ImageUtils.setImageUrl(mContext, imageBean, (ImageView) viewHolder.getView(R.id.iv_feedback_img));
        viewHolder.addOnClickListener(R.id.iv_delete_img);
    }

}
