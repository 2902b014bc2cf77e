/*
 * Wraps an item view without binding anything; EquipmentAdapter uses it for empty rows.
 */
package pmpd.lenovo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
