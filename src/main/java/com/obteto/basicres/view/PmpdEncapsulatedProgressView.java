/*
 * Displays up to six progress entries, each in its own included item layout with a progress view,
 * laid out in a grid whose column count follows the number of entries. Every constructor runs
 * init, which inflates the data-binding layout as this view's child and creates the observable
 * model the layout binds to. Callers then pass a ProgressViewBean to setData. It copies the bean's
 * list and size into that model, sets the column count and pushes each entry's model, progress and
 * color into slots i1 to i6 in list order.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obteto.basicres.R;
import com.obteto.basicres.databinding.PmpdEncapsulatedProgressviewBinding;
import com.obteto.basicres.model.ProgressViewBean;
import com.obteto.basicres.model.ProgressViewDataBean;
import com.obteto.basicres.model.ProgressViewObservableBean;

public class PmpdEncapsulatedProgressView extends LinearLayout {
    /**
     * Binding for the inflated layout; it exposes the grid as auto and the item bindings i1 to i6,
     * each holding its own progress view pv.
     */
    private PmpdEncapsulatedProgressviewBinding mBinding;
    /**
     * Observable model shared with the layout through setModel; setData rewrites its list and size
     * in place, so the layout keeps observing the same instance.
     */
    private ProgressViewObservableBean progressViewObservableBean;
    private ProgressViewBean progressViewBean;
    private ProgressViewDataBean progressViewDataBean;
    public PmpdEncapsulatedProgressView(Context context) {
        super(context);
        init();
    }

    public PmpdEncapsulatedProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PmpdEncapsulatedProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // attachToRoot is true, so the inflated layout is added under this LinearLayout and the
        // binding refers to views inside it.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.pmpd_encapsulated_progressview,this, true);
        progressViewObservableBean = new ProgressViewObservableBean();
        // Default size of 6 until setData supplies the bean's own size.
        progressViewObservableBean.size.set(6);
        mBinding.setModel(progressViewObservableBean);
    }

    /**
     * It sets view state directly, so it belongs on the UI thread, and the bean must be non-null
     * because its list is read at once.
     */
    public void setData(ProgressViewBean progressViewBean) {
        // List and size are copied before the null check, so a bean with a null list still updates
        // size in the model while the grid and items stay untouched.
        progressViewObservableBean.setList(progressViewBean.getList());
        progressViewObservableBean.size.set(progressViewBean.getSize());
        if(progressViewObservableBean.getList() == null){
            return;
        }
        // Column count is capped at 3: one entry gives one column, two give two, and three to six
        // entries wrap into rows of three; an empty list leaves count at 0.
        int size = progressViewObservableBean.getList().size();
        int count = 0;
         if(size == 1){
            count = 1;
        }else if(size == 2){
             count = 2;
        }else if(size >= 3){
             count = 3;
         }
        mBinding.auto.setColumnCount(count);
        // notifyChange makes the binding re-read all its bound properties, so the layout picks up
        // the new list and size.
        mBinding.notifyChange();
        // Each branch fills slots i1 up to the list size in order, setting the item's binding
        // model and the progress view's value from getPer and color from getColor. Slots past the
        // size keep whatever they held before, and an empty list or one longer than six matches no
        // branch, so no slot is filled.
        if(size == 1){
            mBinding.i1.setModel(progressViewObservableBean.getList().get(0));
            mBinding.i1.pv.setProgress(progressViewObservableBean.getList().get(0).getPer());
            mBinding.i1.pv.setColor(progressViewObservableBean.getList().get(0).getColor());
        }else if(size == 2){
            mBinding.i1.setModel(progressViewObservableBean.getList().get(0));
            mBinding.i1.pv.setProgress(progressViewObservableBean.getList().get(0).getPer());
            mBinding.i1.pv.setColor(progressViewObservableBean.getList().get(0).getColor());
            mBinding.i2.setModel(progressViewObservableBean.getList().get(1));
            mBinding.i2.pv.setProgress(progressViewObservableBean.getList().get(1).getPer());
            mBinding.i2.pv.setColor(progressViewObservableBean.getList().get(1).getColor());
        }else if(size == 3){
            mBinding.i1.setModel(progressViewObservableBean.getList().get(0));
            mBinding.i1.pv.setProgress(progressViewObservableBean.getList().get(0).getPer());
            mBinding.i1.pv.setColor(progressViewObservableBean.getList().get(0).getColor());
            mBinding.i2.setModel(progressViewObservableBean.getList().get(1));
            mBinding.i2.pv.setProgress(progressViewObservableBean.getList().get(1).getPer());
            mBinding.i2.pv.setColor(progressViewObservableBean.getList().get(1).getColor());
            mBinding.i3.setModel(progressViewObservableBean.getList().get(2));
            mBinding.i3.pv.setProgress(progressViewObservableBean.getList().get(2).getPer());
            mBinding.i3.pv.setColor(progressViewObservableBean.getList().get(2).getColor());
        }else if(size == 4){
            mBinding.i1.setModel(progressViewObservableBean.getList().get(0));
            mBinding.i1.pv.setProgress(progressViewObservableBean.getList().get(0).getPer());
            mBinding.i1.pv.setColor(progressViewObservableBean.getList().get(0).getColor());
            mBinding.i2.setModel(progressViewObservableBean.getList().get(1));
            mBinding.i2.pv.setProgress(progressViewObservableBean.getList().get(1).getPer());
            mBinding.i2.pv.setColor(progressViewObservableBean.getList().get(1).getColor());
            mBinding.i3.setModel(progressViewObservableBean.getList().get(2));
            mBinding.i3.pv.setProgress(progressViewObservableBean.getList().get(2).getPer());
            mBinding.i3.pv.setColor(progressViewObservableBean.getList().get(2).getColor());
            mBinding.i4.setModel(progressViewObservableBean.getList().get(3));
            mBinding.i4.pv.setProgress(progressViewObservableBean.getList().get(3).getPer());
            mBinding.i4.pv.setColor(progressViewObservableBean.getList().get(3).getColor());
        }else if(size == 5){
            mBinding.i1.setModel(progressViewObservableBean.getList().get(0));
            mBinding.i1.pv.setProgress(progressViewObservableBean.getList().get(0).getPer());
            mBinding.i1.pv.setColor(progressViewObservableBean.getList().get(0).getColor());
            mBinding.i2.setModel(progressViewObservableBean.getList().get(1));
            mBinding.i2.pv.setProgress(progressViewObservableBean.getList().get(1).getPer());
            mBinding.i2.pv.setColor(progressViewObservableBean.getList().get(1).getColor());
            mBinding.i3.setModel(progressViewObservableBean.getList().get(2));
            mBinding.i3.pv.setProgress(progressViewObservableBean.getList().get(2).getPer());
            mBinding.i3.pv.setColor(progressViewObservableBean.getList().get(2).getColor());
            mBinding.i4.setModel(progressViewObservableBean.getList().get(3));
            mBinding.i4.pv.setProgress(progressViewObservableBean.getList().get(3).getPer());
            mBinding.i4.pv.setColor(progressViewObservableBean.getList().get(3).getColor());
            mBinding.i5.setModel(progressViewObservableBean.getList().get(4));
            mBinding.i5.pv.setProgress(progressViewObservableBean.getList().get(4).getPer());
            mBinding.i5.pv.setColor(progressViewObservableBean.getList().get(4).getColor());
        }else if(size == 6){
            // Six is the largest case handled, matching the six item slots i1 to i6 in the layout.
            mBinding.i1.setModel(progressViewObservableBean.getList().get(0));
            mBinding.i1.pv.setProgress(progressViewObservableBean.getList().get(0).getPer());
            mBinding.i1.pv.setColor(progressViewObservableBean.getList().get(0).getColor());
            mBinding.i2.setModel(progressViewObservableBean.getList().get(1));
            mBinding.i2.pv.setProgress(progressViewObservableBean.getList().get(1).getPer());
            mBinding.i2.pv.setColor(progressViewObservableBean.getList().get(1).getColor());
            mBinding.i3.setModel(progressViewObservableBean.getList().get(2));
            mBinding.i3.pv.setProgress(progressViewObservableBean.getList().get(2).getPer());
            mBinding.i3.pv.setColor(progressViewObservableBean.getList().get(2).getColor());
            mBinding.i4.setModel(progressViewObservableBean.getList().get(3));
            mBinding.i4.pv.setProgress(progressViewObservableBean.getList().get(3).getPer());
            mBinding.i4.pv.setColor(progressViewObservableBean.getList().get(3).getColor());
            mBinding.i5.setModel(progressViewObservableBean.getList().get(4));
            mBinding.i5.pv.setProgress(progressViewObservableBean.getList().get(4).getPer());
            mBinding.i5.pv.setColor(progressViewObservableBean.getList().get(4).getColor());
            mBinding.i6.setModel(progressViewObservableBean.getList().get(5));
            mBinding.i6.pv.setProgress(progressViewObservableBean.getList().get(5).getPer());
            mBinding.i6.pv.setColor(progressViewObservableBean.getList().get(5).getColor());
        }
    }
}
