/*
 * Supplies the nested rows inside friend cards: each row inflates the same friend-item layout and
 * binds nothing, so every row shows the layout as drawn.
 */
package pmpd.lenovo.ui.activity.circle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import pmpd.lenovo.R;

public class FamilyItemAdapter extends RecyclerView.Adapter<FamilyItemAdapter.ItemAdapterViewHolder> {
    private Context mContext;

    private List<String> mDatas;

    /**
     * The list is stored, but no method here reads it.
     */
    public FamilyItemAdapter(Context _context, List<String> list) {
        this.mContext = _context;
        this.mDatas = list;
    }

    @Override
    public FamilyItemAdapter.ItemAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemAdapterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fragment_family_item_friend_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ItemAdapterViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always three rows, whatever mDatas holds; FamilyAdapter passes null.
        return 3;
    }

    public class ItemAdapterViewHolder extends RecyclerView.ViewHolder {
        public ItemAdapterViewHolder(View itemView) {
            super(itemView);

        }
    }
}
