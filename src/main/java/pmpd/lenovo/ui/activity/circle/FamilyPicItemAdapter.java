/*
 * Supplies the horizontal image strip inside picture cards: three cells, each inflating the
 * picture layout and loading the same fixed web image into its ImageView with Glide.
 */
package pmpd.lenovo.ui.activity.circle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import pmpd.lenovo.R;

public class FamilyPicItemAdapter extends RecyclerView.Adapter<FamilyPicItemAdapter.AdapterViewHolder> {
    private Context mContext;

    private List<String> mDatas;

    public FamilyPicItemAdapter(Context _context, List<String> list) {
        this.mContext = _context;
        this.mDatas = list;
    }

    @Override
    public FamilyPicItemAdapter.AdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fragment_family_item_picture,parent,false));
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        // Position and mDatas are ignored, so every cell requests the same image address.
        Glide.with(mContext).load("http://img4.imgtn.bdimg.com/it/u=3476142541,775715437&fm=214&gp=0.jpg").into(holder.ivImg);
    }

    @Override
    public int getItemCount() {
        // Fixed at three cells, so the null list from FamilyAdapter is never dereferenced.
        return 3;
    }

    public class AdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImg;
        public AdapterViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.ivImg);

        }
    }
}
