/*
 * Shows and edits a watch's do-not-disturb setting: an on/off switch plus one time window held as
 * minutes since midnight. On binding, the fragment asks the view model to load the switch and the
 * window, and it redraws the list and the switch icon when the view model's observables change.
 * The time picker writes the chosen times first into the fragment's own fields and then, on
 * dismiss, into the view model and the first list item. The toolbar's right button turns the view
 * model's minutes into Dates and saves them, and the fragment closes once the view model reports a
 * non-empty success value.
 */
package com.obteto.interactivity.device.disturb;

import android.content.DialogInterface;
import android.databinding.Observable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.base.BaseAdapter;
import com.obteto.basicres.base.ViewHolder;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.DialogUtils;
import com.obteto.basicres.util.SimpleOnListChangedCallback;
import com.obteto.basicres.util.dialog.ChooseTimeDialog;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentDisturbBinding;
import com.obteto.interactivity.device.databinding.ItemNotDisturbBinding;
import com.obteto.interactivity.device.model.NotDisturbInfoModel;

import java.util.Date;

public class DisturbFragment extends BaseFragment<FragmentDisturbBinding, WatchModeViewModel> {
    /**
     * Picked times in minutes since midnight; they start at 0 and keep the last picks across
     * picker openings until a dismiss copies them to the view model.
     */
    private int mStartTime, mEndTime;
    BaseAdapter<NotDisturbInfoModel, ViewHolder<ItemNotDisturbBinding>> adapter;
    /**
     * Puts the new view model on the layout binding so the layout's expressions can read its
     * observables.
     */
    @Override
    protected WatchModeViewModel initViewModel() {
        WatchModeViewModel viewModel = new WatchModeViewModel(getContext());
        mBinding.setModel(viewModel);
        return viewModel;
    }

    @Override
    protected void onBindingView() {
        mBinding.notDisturbRv.setLayoutManager(new LinearLayoutManager(getContext()));
         // The adapter is backed directly by the view model's observable list, so items added by
         // getNotDisturbStatus appear through the list callback registered below.
         adapter = new BaseAdapter<NotDisturbInfoModel, ViewHolder<ItemNotDisturbBinding>>(R.layout.item_not_disturb, mViewModel.mNotDisturbInfoModels) {

            @Override
            protected void convert(ViewHolder<ItemNotDisturbBinding> holder, NotDisturbInfoModel item) {
                // A recycled holder keeps its NotDisturbViewModel and only swaps in the new item;
                // a model is created only the first time the holder is bound.
                if (holder.getBinding().getModel()==null)
                holder.getBinding().setModel(new NotDisturbViewModel(getContext(),item));
                else
                    holder.getBinding().getModel().setNotDisturbInfoModel(item);
            }

            @Override
            protected ViewHolder<ItemNotDisturbBinding> onCreateDefViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder<ItemNotDisturbBinding>(ItemNotDisturbBinding.bind(getLayoutInflater().inflate(R.layout.item_not_disturb, parent, false)));
            }
        };

        mBinding.notDisturbRv.setAdapter(adapter);
        // Only the first row opens the picker, since the picker's result is written to item 0.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position==0)  showTimePicker();
            }
        });
        // Registered before the load calls below, so the item added when the status arrives
        // reaches the adapter.
        mViewModel.mNotDisturbInfoModels.addOnListChangedCallback(new SimpleOnListChangedCallback<NotDisturbInfoModel>(adapter));
        mViewModel.mNotDisturbMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The icon follows mNotDisturbMode, whether it was set by the loaded switch value
                // or by a toggle.
                mBinding.notDisturbIv.setImageResource(mViewModel.mNotDisturbMode.get()? R.mipmap.switch_device_open:R.mipmap.switch_device_close);
            }
        });
        // The two loads run independently, and either one may finish first.
        mViewModel.getNotDisturbSwitch();
        mViewModel.getNotDisturbStatus();
        mBinding.addNotDisturbTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });

        mViewModel.mWatchModeSetSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A successful save sets the server's reply string, and any non-empty reply closes
                // this fragment.
                if (!TextUtils.isEmpty(mViewModel.mWatchModeSetSuccess.get())){
                    pop();
                }
            }
        });
        mBinding.toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the hour and minute of each Date are replaced, so the date and seconds come
                // from now; for example 1350 minutes gives 1350/60 = 22 hours and 1350%60 = 30
                // minutes, that is 22:30 local time.
                int timeStart = mViewModel.mStartTime;
                int timeEnd = mViewModel.mEndTime;

                Date startDate = new Date();
                startDate.setHours(timeStart/60);
                startDate.setMinutes(timeStart%60);

                Date endDate = new Date();
                endDate.setHours(timeEnd/60);
                endDate.setMinutes(timeEnd%60);

                // The switch state and both times are sent in one call, and the first argument is
                // always false.
                mViewModel.setNotDisturbMode(false,mViewModel.mNotDisturbMode.get(),startDate,endDate);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_disturb;
    }

    public static DisturbFragment getInstance(){
        return new DisturbFragment();
    }
    /**
     * The picker opens at the view model's current window, so reopening it shows the last accepted
     * times.
     */
    private void showTimePicker() {

        //开始设置时间
       DialogUtils.startTimePicker(getContext(),mViewModel.mStartTime,mViewModel.mEndTime,1).setChooseTimeClickListener(new ChooseTimeDialog.ChooseTimeClickListener() {
           @Override
           public void startConfirm(String hourOfDay, String format, String selectRetainTimeTM) {
               // Hour and minute strings become minutes since midnight; for example "21" and "15"
               // give 21*60+15 = 1275.
               mStartTime = fuckTimeSelect(hourOfDay, format, selectRetainTimeTM);
           }

           @Override
           public void endConfirm(String hourOfDay, String format, String selectRetainTimeTM) {
               mEndTime = fuckTimeSelect(hourOfDay, format, selectRetainTimeTM);
           }
       }).setDismissListener(new DialogInterface.OnDismissListener() {
           @Override
           public void onDismiss(DialogInterface dialog) {
               // When both picks are 0, nothing is copied, so a window of exactly 00:00 to 00:00
               // cannot be set through the picker.
               if(mStartTime == 0 && mEndTime == 0){
                   return;
               }
               mViewModel.mStartTime = mStartTime;
               mViewModel.mEndTime = mEndTime;
               // Item 0 exists only after a successful getNotDisturbStatus. With an empty
               // list, only the view model times are updated.
               if (!mViewModel.mNotDisturbInfoModels.isEmpty()) {
                   mViewModel.mNotDisturbInfoModels.get(0).setStartTime(add24Type(mViewModel.mStartTime));
                   mViewModel.mNotDisturbInfoModels.get(0).setEndTime(add24Type(mViewModel.mEndTime));
               }
               // A full refresh is needed because changing fields inside item 0 does not alter the
               // observable list itself.
               adapter.notifyDataSetChanged();

           }
       }).show();

    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The toolbar is used as the title bar under the status bar, and dark status-bar text is
        // used.
        ImmersionBar.with(this)
                .titleBar(mBinding.toolBar)
                .statusBarDarkFont(true, 0.5f)
                .init();
    }





    private int strAmPm2Time(String timeHint,String timeM,String select){
        int dataHint = 0;
        if (timeHint.equals("12")){
            if (select.equals("AM")){
                dataHint = Integer.parseInt(timeM);
            }else{
                dataHint  = 720 +Integer.parseInt(timeM);
            }
        }else{
            if (select.equals("AM")){
                dataHint  = Integer.parseInt(timeHint) * 60 +Integer.parseInt(timeM);
            }else if(select.equals("PM")){
                dataHint  =(Integer.parseInt(timeHint)+12) * 60 +Integer.parseInt(timeM);
            }
        }
        return dataHint;
    }

    /**
     * The first and third parameters name an hour and an AM/PM marker, but only the hour and
     * minute strings are read, so the hour must already be 0 to 23; a non-numeric string throws
     * NumberFormatException.
     */
    private int fuckTimeSelect(String hour12,String format,String select){
        return   Integer.parseInt(hour12) * 60 +Integer.parseInt(format);
    }

    private String addZeroAmPm(int time){
        String select = "AM";
        int timeH = 0;
        int timeM = 0;
        if (time>=720){
            timeH = time/60;
            if (timeH==12){
                timeH = 12;
            }else{
                timeH = timeH-12;
            }
            select = "PM";
        }else{
            timeH = time/60;
            if (timeH==0){
                timeH = 12;
            }
        }
        timeM = time%60;
        String minuteStr = timeM >=10 ? String.valueOf(timeM):"0"+timeM;
        return timeH+":"+minuteStr+" "+select;
    }

    /**
     * Formats minutes since midnight as zero-padded "HH:mm"; for example 545 gives 545/60 = 9 and
     * 545%60 = 5, so "09:05".
     */
    private String add24Type(int time){
        int timeH = time/60;
        int timeM = time%60;
        String hoursStr =  timeH>= 10? String.valueOf(timeH):String.valueOf("0"+timeH);
        String minuteStr = timeM >=10 ? String.valueOf(timeM):String.valueOf("0"+timeM);
        return hoursStr+":"+minuteStr;
    }
}
