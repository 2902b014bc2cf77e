/*
 * init takes the three option wheels from the layout and labels them. setNPicker then fills each
 * wheel or hides it, and moves it to the stored selection. returnData reads the three current
 * positions and passes them to the listener.
 */
package com.obteto.basicres.view.pickerpkg.view;

import android.content.Context;
import android.view.View;

import com.obteto.basicres.R;
import com.obteto.basicres.view.pickerpkg.listener.OnOptionsSelectListener;
import com.obteto.basicres.view.wheelspkg.view.WheelView;

import java.util.List;

/** Up to three independent option wheels; returnData reports the three chosen positions. */
public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener mListener;
    public String[] labels = new String[3];
    public int[] selectOptions = new int[3];
    public boolean restoreItem;
    private WheelView[] mWheels;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void initWheels() {
        // The layout is expected to hold all three wheel ids, because each is labelled right
        // after.
        mWheels = new WheelView[]{wheel(R.id.wheel_options1), wheel(R.id.wheel_options2), wheel(R.id.wheel_options3)};
        for (int i = 0; i < 3; i++) {
            mWheels[i].setLabel(labels[i]);
        }
    }

    /** Options that do not depend on each other; a null list hides its wheel. */
    public void setNPicker(List<String> options1, List<String> options2, List<String> options3) {
        // Gathered into an array so one loop serves the three wheels in order.
        List<?>[] all = {options1, options2, options3};
        for (int i = 0; i < 3; i++) {
            @SuppressWarnings("unchecked") List<String> items = (List<String>) all[i];
            // A null list hides the wheel; setItems turns null into an empty list, so a hidden
            // wheel reports position 0.
            mWheels[i].setVisibility(items == null ? View.GONE : View.VISIBLE);
            mWheels[i].setItems(items);
            // Applies the stored selection, which the wheel clamps to its item range.
            mWheels[i].setCurrentItem(selectOptions[i]);
        }
    }

    /**
     * Before init it only stores the positions for setNPicker; after init it also moves the
     * wheels.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        selectOptions = new int[]{option1, option2, option3};
        if (mWheels != null) {
            for (int i = 0; i < 3; i++) {
                mWheels[i].setCurrentItem(selectOptions[i]);
            }
        }
    }

    /**
     * Index 0 to 2, valid only after init.
     */
    public WheelView getWheel(int index) {
        return mWheels[index];
    }

    @Override
    public void returnData() {
        if (mListener != null) {
            // Reports positions, not texts; a hidden or empty wheel reports 0.
            mListener.onOptionsSelect(mWheels[0].getCurrentItem(), mWheels[1].getCurrentItem(),
                    mWheels[2].getCurrentItem(), contentView);
        }
    }
}
