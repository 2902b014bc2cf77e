/*
 * Shows run-goal choices in a RecyclerView laid out by vlayout: four fixed rows seeded in the
 * constructor, each with a checkbox, a goal type, a value and a unit. Every row except the first
 * can expand into an editor with a seek bar and a finish button. Expanding slides the text right
 * by a quarter of the screen and raises the row height, and finishing slides it back and lowers
 * the height. Each row's checked state is kept in a SparseBooleanArray keyed by position, which
 * binding reads so recycled views show the right state. The row count comes from the layout
 * helpers, not from the seeded list.
 */
package pmpd.lenovo.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.smart.smartui.baseUtil.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.RunGoalBean;

public class RunGoalRecycleAdapter extends VirtualLayoutAdapter {
    private List<LayoutHelper> mHelpers;
    private List<RunGoalBean> mData = new ArrayList<>();
    /**
     * Flips on every checkbox click in any row, whether the box became checked or unchecked. It
     * therefore tracks whether an odd number of clicks has happened, not any one row's state.
     */
    private boolean isChecked = false;
    /**
     * Holds entries only for rows whose checkbox was clicked; rows never clicked fall back to
     * their bean's check flag when bound.
     */
    private SparseBooleanArray mChecked = new SparseBooleanArray();
    private RunGoalRecycleClickListener mListener;

    public RunGoalRecycleAdapter(@NonNull VirtualLayoutManager layoutManager) {
        super(layoutManager);
        // Row 0 has an empty value and unit, and binding hides those views for it.
        mData.add(new RunGoalBean("没有目标", "", "", false));
        mData.add(new RunGoalBean("距离目标", "5.00", "", false));
        mData.add(new RunGoalBean("时间目标", "8:30", "小时", false));
        mData.add(new RunGoalBean("热量目标", "110", "", false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = View.inflate(SmartApplication.getContext(), R.layout.item_run_goal_recy, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A new params object is made on each bind with a height of 300 px. Row 0 overrides it to
        // 80 dp, and the arrow and finish handlers later change the height on this same object.
        final VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 300);
        holder.itemView.setLayoutParams(layoutParams);
        holder.itemView.setTag(position);
        final AppCompatCheckBox checkBox = (AppCompatCheckBox) holder.itemView.findViewById(R.id.item_run_goal_check);
        final TextView goalType = (TextView) holder.itemView.findViewById(R.id.item_run_goal_type);
        final TextView goalValue = (TextView) holder.itemView.findViewById(R.id.item_run_goal_value);
        final ImageView arrow = (ImageView) holder.itemView.findViewById(R.id.item_run_goal_arrow);
        final SeekBar seekBar = (SeekBar) holder.itemView.findViewById(R.id.item_run_goal_seek);
        final TextView finish = (TextView) holder.itemView.findViewById(R.id.item_run_goal_finish);
        final TextView unit = (TextView) holder.itemView.findViewById(R.id.item_run_goal_unit);
        final LinearLayout valueLl = (LinearLayout) holder.itemView.findViewById(R.id.item_run_goal_value_ll);
        // Row 0 is the no-goal row and never shows the value, arrow or unit, so it cannot be
        // expanded.
        if (position == 0) {
            layoutParams.height = DisplayUtil.dip2px(SmartApplication.getContext(), 80);
            goalValue.setVisibility(View.GONE);
            arrow.setVisibility(View.GONE);
            valueLl.setVisibility(View.GONE);
            unit.setVisibility(View.GONE);
        } else {
            goalValue.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.VISIBLE);
            valueLl.setVisibility(View.VISIBLE);
            unit.setVisibility(View.VISIBLE);
        }
        // A recycled view may still be expanded or slid over from another row, so every bind
        // starts collapsed: seek bar and finish hidden, checkbox shown, and all translations back
        // at 0.
        seekBar.setVisibility(View.GONE);
        finish.setVisibility(View.GONE);
        checkBox.setVisibility(View.VISIBLE);
        goalType.setTranslationX(0);
        goalValue.setTranslationX(0);
        unit.setTranslationX(0);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click stores this row's own checked state and recolours this row's value.
                mChecked.put(position, checkBox.isChecked());
                if (checkBox.isChecked()) {
                    goalValue.setTextColor(SmartApplication.getContext().getColor(R.color.black));
                    isChecked = !isChecked ? true : false;


                } else {
                    goalValue.setTextColor(SmartApplication.getContext().getColor(R.color.color_font_level_3));
                    isChecked = !isChecked ? true : false;
                }
            }
        });
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes the height on the params already set on the view, so the new height
                // applies when the row is next laid out.
                layoutParams.height = DisplayUtil.dip2px(SmartApplication.getContext(), 260);
                // Each call slides one view right by a quarter of the window width.
                doAnimal(goalType);
                doAnimal(goalValue);
                doAnimal(unit);
                seekBar.setVisibility(View.VISIBLE);
                finish.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
                arrow.setVisibility(View.GONE);
                unit.setVisibility(View.VISIBLE);
            }
        });
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapses to 160 dp, not back to the 300 px set at bind time.
                layoutParams.height = DisplayUtil.dip2px(SmartApplication.getContext(), 160);
                seekBar.setVisibility(View.GONE);
                finish.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.VISIBLE);
                resetAnimal(goalType);
                resetAnimal(goalValue);
                resetAnimal(unit);
                // The unit is hidden after collapsing, whereas a fresh bind shows it for every row
                // except row 0.
                unit.setVisibility(View.GONE);
            }
        });
        // The bean is read by adapter position, so the four seeded rows line up with positions 0
        // to 3.
        RunGoalBean bean = mData.get(position);
        goalType.setText(bean.getType());
        goalValue.setText(bean.getValue());
        unit.setText(bean.getUnit());
        goalType.setTextColor(SmartApplication.getContext().getResources().getColor(R.color.color_font_level_3));
        // The initial colour follows the row's stored state, else the bean's check flag, not the
        // shared isChecked.
        boolean rowChecked = mChecked.get(position, bean.isCheck());
        checkBox.setChecked(rowChecked);
        if (rowChecked) {
            goalValue.setTextColor(SmartApplication.getContext().getResources().getColor(R.color.black));
        } else {
            goalValue.setTextColor(SmartApplication.getContext().getResources().getColor(R.color.color_font_level_3));
        }
    }

    private void doAnimal(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Animates from 0 to a quarter of the window width over 500 ms, e.g. a 1080 px window
        // gives a 270 px slide. Each call builds and starts its own AnimatorSet.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, DisplayUtil.getWindowWidth(SmartApplication.getContext()) / 4);
        objectAnimator.setDuration(500);
        animatorSet.play(objectAnimator);
        animatorSet.start();
    }

    private void resetAnimal(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Mirrors doAnimal: it starts at the quarter-width offset and returns to 0, whatever the
        // view's current translation is.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", DisplayUtil.getWindowWidth(SmartApplication.getContext()) / 4, 0);
        objectAnimator.setDuration(500);
        animatorSet.play(objectAnimator);
        animatorSet.start();
    }

    @Override
    public int getItemCount() {
        // Sums each layout helper's item count, e.g. helpers with 1 and 3 items give 4 rows; with
        // no helpers the list shows nothing.
        mHelpers = getLayoutHelpers();
        if (mHelpers == null)
            return 0;
        int total = 0;
        int size = mHelpers.size();
        for (int i = 0; i < size; i++) {
            total += mHelpers.get(i).getItemCount();
        }
        return total;
    }

    public void setRunGoalRecycleClickListener(RunGoalRecycleClickListener listener) {
        mListener = listener;
    }

    public interface RunGoalRecycleClickListener {
        void checkBoxClick();

        void arrowClick();

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

}
