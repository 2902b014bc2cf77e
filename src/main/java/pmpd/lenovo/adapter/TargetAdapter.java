/*
 * Feeds a RecyclerView from a list of TargetBean, inflating an empty layout for beans whose
 * isEmpty is true and a target row for the rest. Each target row shows the bean's value formatted
 * by its tag. Its seek bar writes min + progress × interval back into the bean, and its check box
 * makes that row the only selected bean. Tapping the right part of a row other than the first
 * slides the content and fades in a bottom panel, and tapping the done view reverses this. Every
 * listener finds its bean through the holder's position field, which binding sets.
 */
package pmpd.lenovo.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.anim.AnimUtil;
import pmpd.lenovo.anim.BaseAnimationListener;
import pmpd.lenovo.bean.TargetBean;
import pmpd.lenovo.utils.BigDecimalUtil;

/**
 * One adapter instance serves as the click, seek bar and check box listener for all rows; each
 * view carries its TargetViewHolder as its tag so the shared callbacks can tell which row fired.
 */
public class TargetAdapter extends RecyclerView.Adapter implements
        View.OnClickListener, SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener {

    private Context mContext;

    /**
     * Shared with the caller and changed in place by the seek bar and check box callbacks through
     * setTarget and setSelect.
     */
    private List<TargetBean> mTargetBeen;

    private static final String TAG = "TargetAdapter";

    public TargetAdapter(Context context, List<TargetBean> targetBeen) {
        this.mContext = context;
        this.mTargetBeen = targetBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 1 matches what getItemViewType returns for a bean that is not empty; every other
        // type gets the empty layout.
        if (1 == viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_target, parent, false);
            holder = new TargetViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_empty_layout, parent, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            TargetBean targetBean = mTargetBeen.get(position);
            TargetViewHolder targetViewHolder = (TargetViewHolder) holder;
            // The first row never shows the right layout, and onClick also refuses to expand
            // position 0.
            if (position == 0) {
                targetViewHolder.rightLayout.setVisibility(View.GONE);
            } else {
                targetViewHolder.rightLayout.setVisibility(View.VISIBLE);
            }
            // A holder reused for another row is collapsed and its content moved back to zero
            // offset; a holder rebound at the same position keeps its expanded state, for example
            // after the check box calls notifyDataSetChanged.
            if (targetViewHolder.position != position) {
                targetViewHolder.bottomLayout.setVisibility(View.GONE);
                targetViewHolder.contentLayout.setTranslationX(0);
            }
            bindData(targetViewHolder, targetBean);
            bindListener(targetViewHolder, position);
            if (null != targetBean) targetViewHolder.titleTv.setText(targetBean.getmTitle());
        }
    }


    private void bindData(TargetViewHolder targetViewHolder, TargetBean targetBean) {
        if (targetBean.isSelect()) {
            targetViewHolder.contentTv.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            targetViewHolder.contentTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }
        targetViewHolder.contentTv.setText(getContent(targetBean));
        // The listener is removed before setMax and setProgress so these calls cannot reach
        // onProgressChanged and rewrite the bean's target. The step count is (max − min) /
        // interval: with min 40, max 120 and interval 0.5 that is 160 steps, and a target of 60.2
        // gives progress 40 because the cast drops the 0.4.
        targetViewHolder.seekBar.setOnSeekBarChangeListener(null);
        targetViewHolder.seekBar.setMax((int) ((targetBean.getMax() - targetBean.getMin()) / targetBean.getInterval()));
        targetViewHolder.seekBar.setProgress((int) ((targetBean.getTarget() - targetBean.getMin()) / targetBean.getInterval()));
        // Detached for the same reason: setChecked would otherwise call onCheckedChanged, which
        // calls notifyDataSetChanged while binding is still running.
        targetViewHolder.checkBox.setOnCheckedChangeListener(null);
        targetViewHolder.checkBox.setChecked(targetBean.isSelect());
    }

    private String getContent(TargetBean targetBean) {
        StringBuffer str = new StringBuffer();
        // Tag 2 shows the target at scale 2 through BigDecimalUtil. Tag 3 splits the truncated
        // value into value / 60 and value % 60 without zero padding, so 125 gives "2:5". Tag 4
        // shows the truncated integer, and any other tag yields an empty string.
        switch (targetBean.getmTag()) {
            case 2:
                str.append(BigDecimalUtil.getScale(targetBean.getTarget(), 2));
                break;
            case 3:
                str.append((int) targetBean.getTarget() / 60).append(":").append((int) targetBean.getTarget() % 60);
                break;
            case 4:
                str.append((int) targetBean.getTarget());
                break;
            default:
                break;
        }
        return str.toString();
    }

    private void bindListener(TargetViewHolder targetViewHolder, int position) {
        // Stored so that onProgressChanged, onCheckedChanged and onClick can map a view back to
        // its index in mTargetBeen.
        targetViewHolder.position = position;
        targetViewHolder.rightLayout.setTag(targetViewHolder);
        targetViewHolder.rightLayout.setOnClickListener(this);
        targetViewHolder.doneTv.setTag(targetViewHolder);
        targetViewHolder.doneTv.setOnClickListener(this);
        targetViewHolder.seekBar.setTag(targetViewHolder);
        targetViewHolder.seekBar.setOnSeekBarChangeListener(this);
        targetViewHolder.checkBox.setTag(targetViewHolder);
        targetViewHolder.checkBox.setOnCheckedChangeListener(this);
    }


    @Override
    public int getItemCount() {
        // A null list gives no rows, so getItemViewType and onBindViewHolder are never asked for a
        // position.
        return null != mTargetBeen ? mTargetBeen.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return mTargetBeen.get(position).isEmpty() ? 0 : 1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.target_right_layout:
                final TargetViewHolder targetViewHolder = (TargetViewHolder) v.getTag();
                // The row expands only when it is not the first and its bottom panel is not
                // already visible, so repeated taps do not restart the animation. The offset dex
                // is half the gap between the parent and content widths: a parent 600 wide with
                // content 400 wide gives 100.
                if (targetViewHolder.position != 0 && targetViewHolder.bottomLayout.getVisibility() != View.VISIBLE) {
                    targetViewHolder.bottomLayout.setVisibility(View.VISIBLE);
                    AnimatorSet set = new AnimatorSet();
                    int dex = (targetViewHolder.contentParentLayout.getWidth() - targetViewHolder.contentLayout.getWidth()) / 2;
                    ObjectAnimator moveAnimationLeft = AnimUtil.getMoveAnimation(targetViewHolder.contentLayout, dex, 500);
                    ObjectAnimator alphaAnimation = AnimUtil.getAlphaAnimation(targetViewHolder.bottomLayout, 0, 1, 500);
                    set.play(moveAnimationLeft).with(alphaAnimation);
                    set.start();
                }
                break;
            case R.id.target_done_tv:
                final TargetViewHolder targetViewHolder2 = (TargetViewHolder) v.getTag();
                AnimatorSet set2 = new AnimatorSet();
                ObjectAnimator moveAnimationRight = AnimUtil.getMoveAnimation(targetViewHolder2.contentLayout, 0, 500);
                ObjectAnimator alphaAnimation1 = AnimUtil.getAlphaAnimation(targetViewHolder2.bottomLayout, 1, 0, 500);
                set2.play(moveAnimationRight).with(alphaAnimation1);
                set2.start();
                // The listener hides the panel only after the fade to 0 ends, so a later tap on
                // the right layout sees it as not visible and can expand it again.
                set2.addListener(new BaseAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        targetViewHolder2.bottomLayout.setVisibility(View.GONE);
                    }
                });
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TargetViewHolder targetViewHolder = (TargetViewHolder) seekBar.getTag();
        TargetBean targetBean = mTargetBeen.get(targetViewHolder.position);
        // Inverse of the mapping in bindData: with min 40 and interval 0.5, progress 41 stores
        // 60.5. Only the content text is refreshed here, not the whole row.
        targetBean.setTarget(targetBean.getMin() + progress * targetBean.getInterval());
        targetViewHolder.contentTv.setText(getContent(targetBean));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a change to checked acts; unchecking a box leaves every bean's selection as it is.
        Log.w(TAG, "onCheckedChanged::" + isChecked);
        TargetViewHolder targetViewHolder = (TargetViewHolder) buttonView.getTag();
        if (isChecked) {
            // Selects the bean at this holder's position and clears every other bean, so at most
            // one stays selected. The full refresh then rebinds all rows, which updates their
            // check boxes and text colors.
            for (int i = 0; i < mTargetBeen.size(); i++) {
                TargetBean targetBean = mTargetBeen.get(i);
                if (i == targetViewHolder.position) {
                    targetBean.setSelect(true);
                } else {
                    targetBean.setSelect(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the row's views at creation so binding and the listeners do not search the layout
     * again.
     */
    private class TargetViewHolder extends RecyclerView.ViewHolder {

        private TextView titleTv, contentTv;

        private View rightLayout, doneTv, contentLayout, bottomLayout, rootView, contentParentLayout;

        private SeekBar seekBar;

        private CheckBox checkBox;

        private int position;

        public TargetViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleTv = (TextView) rootView.findViewById(R.id.target_title_tv);
            contentTv = (TextView) rootView.findViewById(R.id.target_content_tv);
            rightLayout = rootView.findViewById(R.id.target_right_layout);
            doneTv = rootView.findViewById(R.id.target_done_tv);
            bottomLayout = rootView.findViewById(R.id.target_bottom_layout);
            seekBar = (SeekBar) rootView.findViewById(R.id.target_smooth_seek_bar);
            contentLayout = rootView.findViewById(R.id.target_content_layout);
            contentParentLayout = rootView.findViewById(R.id.target_content_parent_layout);
            checkBox = (CheckBox) rootView.findViewById(R.id.target_check_box);
        }
    }
}
