/*
 * Shows function groups in a RecyclerView, each row holding a title and a GridView of that group's
 * modes. Every bind gives the grid a new ModeAdapter carrying the row's index, and this adapter
 * listens to item clicks on every grid. A click finds the row through the position field of the
 * ModeAdapter.ModeViewHolder stored as the clicked cell's tag. It then takes the mode at the
 * clicked grid position and passes it to the registered OnModeSelectListener.
 */
package pmpd.lenovo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.bean.FunctionBean;
import pmpd.lenovo.bean.ModeBean;

public class FunctionAdapter extends RecyclerView.Adapter implements AdapterView.OnItemClickListener {

    private static final String TAG = "FunctionAdapter";
    private Context mContext;
    private List<FunctionBean> mFunctions;

    private OnModeSelectListener mOnModeSelectListener;

    public FunctionAdapter(Context context, List<FunctionBean> functions) {
        this.mContext = context;
        this.mFunctions = functions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_function_item, null, true);
        return new FunctionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FunctionViewHolder functionViewHolder = (FunctionViewHolder) holder;
        FunctionBean functionBean = mFunctions.get(position);

        // A null group leaves the row's title and grid as they were.
        if (functionBean != null) {
            Log.w(TAG, "onBindViewHolder::" + functionBean.getmFunctionTitle());
            functionViewHolder.functionTitleTv.setText(functionBean.getmFunctionTitle());

            // A new mode adapter is built on every bind, so a recycled row shows this group's
            // modes and not those of its previous row.
            ModeAdapter modeAdapter = new ModeAdapter(mContext, functionBean.getmModeBeen());
            // Passes the row index, which click handling reads back from the clicked cell's view
            // holder.
            modeAdapter.setPosition(position);
            functionViewHolder.modeGv.setAdapter(modeAdapter);
            // The same listener serves every row's grid; rows are told apart only through the cell
            // tag.
            functionViewHolder.modeGv.setOnItemClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return mFunctions == null ? 0 : mFunctions.size();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        if (mOnModeSelectListener != null) {
            ModeAdapter.ModeViewHolder viewHolder = (ModeAdapter.ModeViewHolder) view.getTag();
            // Example: a click on the third cell of row 1 gives
            // mFunctions.get(1).getmModeBeen().get(2).
            ModeBean clickingModeBean = mFunctions.get(viewHolder.position).getmModeBeen().get(position);
            mOnModeSelectListener.onModeSelect(view, clickingModeBean);
        }
    }

    public void setOnModeSelectListener(OnModeSelectListener listener) {
        this.mOnModeSelectListener = listener;
    }

    public interface OnModeSelectListener {
        void onModeSelect(View view, ModeBean clickModeBean);
    }

    private class FunctionViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView functionTitleTv;
        private GridView modeGv;

        public FunctionViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            functionTitleTv = (TextView) rootView.findViewById(R.id.function_item_tv);
            modeGv = (GridView) rootView.findViewById(R.id.function_item_gv);
        }
    }
}
