/*
 * Lets the user pick how a plan repeats and returns the choice to the fragment that opened it.
 * Taps arrive through the view model's mIsTouch observable. Codes 0 to 4 only remember the option
 * in position, which the toolbar's right button sends back under "type" before popping. Code 5
 * opens a number-and-unit picker whose selection is returned, and the fragment popped, at once.
 * Each handled code resets mIsTouch to -999, so tapping the same option twice still produces a
 * change.
 */
package com.obteto.interactivity.plan;

import android.databinding.Observable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.PickerViewUtils;
import com.obteto.interactivity.plan.databinding.FragmentRepeatItemBinding;
import com.obteto.interactivity.plan.model.RepeatViewModel;

public class RepeatItemFragment extends BaseFragment<FragmentRepeatItemBinding, RepeatViewModel> {
    /**
     * Last chosen option code; it stays 0 if nothing is tapped, so pressing OK straight away
     * returns type 0.
     */
    private int position=0;
    public static RepeatItemFragment getInstance() {
        return new RepeatItemFragment();
    }

    @Override
    protected RepeatViewModel initViewModel() {
        RepeatViewModel repeatViewModel=new RepeatViewModel(getContext());
        mBinding.setModel(repeatViewModel);
        return repeatViewModel;
    }

    @Override
    protected void onBindingView() {
        initClickEvent();
        ClickOkButtonEvent();
    }

    private void ClickOkButtonEvent() {
        mBinding.toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putInt("type",position);
                // Result code 1 is set before pop() so it is already in place as this fragment
                // leaves the stack.
                setFragmentResult(1,bundle);
                pop();
            }
        });
    }

    private void initClickEvent() {
        mViewModel.mIsTouch.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback also fires for the -999 reset, which matches no case and falls
                // through the switch untouched.
                int op=mViewModel.mIsTouch.get();
                switch (op){
                    case 0:
                        Log.e("initClickEvent","1");
                        position=0;
                        // An ObservableInt only notifies when its value differs, so parking it on
                        // a value no option uses lets a second tap on the same option notify
                        // again.
                        mViewModel.mIsTouch.set(-999);
                        break;
                    case 1:
                        Log.e("initClickEvent","2");
                        position=1;
                        mViewModel.mIsTouch.set(-999);
                        break;
                    case 2:
                        Log.e("initClickEvent","3");
                        position=2;
                        mViewModel.mIsTouch.set(-999);
                        break;
                    case 3:
                        Log.e("initClickEvent","4");
                        position=3;
                        mViewModel.mIsTouch.set(-999);
                        break;
                    case 4:
                        Log.e("initClickEvent","5");
                        position=4;
                        mViewModel.mIsTouch.set(-999);
                        break;
                    case 5:
                        PickerViewUtils pickerViewUtils=new PickerViewUtils();
                        // Values for the picker's number column: counts[0]=1 up to counts[30]=31.
                        int[] counts=new int[31];
                        for(int i=1;i<32;i++){
                            counts[i-1]=i;
                        }
                        String[] units={getResources().getString(R.string.plan_day),getResources().getString(R.string.plan_week),getResources().getString(R.string.plan_month),getResources().getString(R.string.plan_year)};
                        // Opens a picker with one label column, the 1 to 31 counts and the four
                        // units, all texts taken from string resources.
                        pickerViewUtils.OpitionPicker(getContext(),getResources().getString(R.string.plan_repeat_custom), new String[]{getResources().getString(R.string.plan_repeat_every)},counts,units, new PickerViewUtils.SelectedOpitionListener() {
                            @Override
                            public void getOpition(int num, int bu, int bw) {
                                Bundle bundle=new Bundle();
                                bundle.putInt("type",5);
                                bundle.putInt("num",bu);
                                bundle.putInt("label",bw);
                                setFragmentResult(1,bundle);
                                pop();
                            }
                        });
                        mViewModel.mIsTouch.set(-999);
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repeat_item;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Re-applied on every return to view, so the toolbar acts as the status bar's title bar
        // with dark status text each time the fragment becomes visible.
        ImmersionBar.with(this).titleBar(mBinding.toolbar).statusBarDarkFont(true, 0.5f).init();

    }
}
