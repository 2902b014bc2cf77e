/*
 * Shows a paged, editable list of blood-pressure measurement reminders and sends the user's
 * changes to the view model. The view model's observable flags drive the list adapter: paging
 * state, deletions, first-time seeding and save completion. A long press stores the row index in
 * mPosition and opens an edit/delete dialog, and the delete callback and the edit result both rely
 * on that index later. Edits come back through onFragmentResult, and the toolbar's right button
 * saves every row flagged as changed before popping.
 */
package com.obteto.interactivity.device.blood.pressure.measure;

import android.app.Dialog;
import android.databinding.Observable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.RecyclerViewNoBugLinearLayoutManager;
import com.obteto.basicres.util.SimpleOnListChangedCallback;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentMeasurementRemindingBinding;
import com.obteto.interactivity.device.model.AlarmModel;

import java.util.ArrayList;
import java.util.List;

public class MeasurementRemindingFragment extends BaseFragment<FragmentMeasurementRemindingBinding,MeasureRemindingViewModel> {

    /**
     * Row index from the last long press, read later by the dialog buttons, the deletion callback
     * and the in-place edit result.
     */
    private int mPosition;
    /**
     * Page number for getAllAlarm; the first page is 1 and each load-more request adds one.
     */
    private int page = 1;
    private MeasureRemindingAdapter measureRemindingAdapter;
    /**
     * The request code for both adding and editing, so onFragmentResult tells the two apart only
     * by result code.
     */
    private static final int REQUEST_CODE = 5;
    private Dialog mDialog;
    private VisibilityCallback visibilityCallback;
    private static final String FIRST_IN = "mesasurement_reminding_first_in";
    private static final int REQUEST_CODE_EDIT = 6;
    private static final int REQUEST_CODE_CREATED = 7;

    public MeasurementRemindingFragment() {
    }

    public MeasurementRemindingFragment(VisibilityCallback visibilityCallback) {
        this.visibilityCallback = visibilityCallback;
    }

    @Override
    protected MeasureRemindingViewModel initViewModel() {
        // The view model is bound into the layout here, so mBinding must already exist when this
        // runs.
        MeasureRemindingViewModel viewModel = new MeasureRemindingViewModel(getContext());
        mBinding.setModel(viewModel);
        return viewModel;
    }

    @Override
    protected void onBindingView() {
        // Each init step registers its callbacks once; the adapter is only assigned in initAlarm,
        // after the observers are attached.
        initDialog();
        initObservable();
        initAlarm();
        initListener();
    }

    private void initObservable() {
        mViewModel.loadCompleted.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (mViewModel.loadCompleted.get()){
                    // The adapter is null-checked because these observers are registered before
                    // initAlarm creates it.
                    if (measureRemindingAdapter != null){
                        measureRemindingAdapter.loadMoreComplete();
                    }
                }
            }
        });
        mViewModel.loadEnd.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (mViewModel.loadEnd.get()){
                    if (measureRemindingAdapter != null){
                        measureRemindingAdapter.loadMoreEnd();
                    }
                }
            }
        });
        mViewModel.deleteSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (mViewModel.deleteSuccess.get()){
                    // Removes the row remembered from the long press, since deleteAlarm is given
                    // the item but removal waits for this success flag.
                    mViewModel.mList.remove(mPosition);
                    // Resetting to false lets the next deletion register as a change; the callback
                    // fired by this reset does nothing because of the get() check.
                    mViewModel.deleteSuccess.set(false);
                }
            }
        });

        mViewModel.firstIn.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (mViewModel.firstIn.get()){
                    // A first-time visit seeds the five default reminders built in initData.
                    initData();
                }
            }
        });
    }



    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loads the first page once the fragment is first shown lazily.
        mViewModel.getAllAlarm(page);
    }

    private void initListener() {
        mBinding.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a new reminder whose first argument is one past the current row count, so
                // three rows give 4, and opens the editor with the true flag.
                AlarmModel alarmModel = new AlarmModel(mViewModel.mList.size() + 1,8 * 60, 0, false, 148);
                startForResult(EditBloodPressureAlarmFragment.getInstance(alarmModel,true,visibilityCallback),REQUEST_CODE);
            }
        });

        mBinding.heartToolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = 0;
                // Counts rows flagged as changed, whether by toggling, long-pressing, seeding or
                // the edit result.
                for (AlarmRemindingModel m : mViewModel.mList) {
                    if (m.isChanged()){
                        count ++;
                    }
                }

                if (count > 1){
                    //multiple change
                    List<AlarmRemindingModel> list = new ArrayList<>();
                    for (int i = 0; i < mViewModel.mList.size(); i++){
                        if (mViewModel.mList.get(i).isChanged()){
                            list.add(mViewModel.mList.get(i));
                        }
                    }
                    // Two or more changed rows go out in one batch call; with one row, the loop
                    // below finds it and uses the single update.
                    mViewModel.updateMultiAlarm(list);
                    pop();
                } else if (count == 1){
                    //single update
                    for (int b = 0; b < mViewModel.mList.size(); b++){
                        if (mViewModel.mList.get(b).isChanged()){
                            mViewModel.updateSingleAlarm(mViewModel.mList.get(b));
                        }
                    }
                    pop();
                } else{
                    //nothing changed
                    pop();
                }

            }
        });

        mViewModel.mSetAlarmSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Any non-empty result string closes the screen; the null check skips this when
                // the fragment is detached.
                if (!TextUtils.isEmpty(mViewModel.mSetAlarmSuccess.get()) && getActivity() != null){
                    getActivity().onBackPressed();
                }
            }
        });
    }

    //initialize data
    private void initData(){
        // Seeds five reminders with ids 1 to 5, all switched off, marked changed and created;
        // their times are i*60 + 300, so id 1 gets 360 and id 5 gets 600.
        for (int i = 1; i < 6; i++) {
            AlarmRemindingModel alarmRemindingModel = new AlarmRemindingModel();
            alarmRemindingModel.setId(i);
            alarmRemindingModel.setChanged(true);
            alarmRemindingModel.setAlarmTime(i * 60 + 5 * 60);
            alarmRemindingModel.setOpenType(false);
            alarmRemindingModel.setCreated(true);
            alarmRemindingModel.setAlarmLevel(148);
            // Toggles bits 1, 2, 4 ... 64 in turn, flipping each of the low seven bits of the
            // current repeat value, so a starting value of 0 becomes 127.
            for (int j = 1; j < 8; j++) {
                alarmRemindingModel.setRepeatTime(getRepeatTime(alarmRemindingModel,(int) Math.pow(2, j - 1)));
            }
            mViewModel.addAlarm(alarmRemindingModel);
            mViewModel.mList.add(alarmRemindingModel);
        }
    }

    /**
     * Flips the single bit b in the stored repeat value: for repeat value 5 and b 4 the bit is
     * set, so it returns 1; for b 2 it is clear, so it returns 7.
     */
    private int getRepeatTime(AlarmRemindingModel alarmRemindingModel,int b) {
        int repeatTime = alarmRemindingModel.getRepeatTime();
        if ((b & repeatTime) == b) {
            return repeatTime - b;
        } else {
            return repeatTime + b;
        }
    }

    private void initAlarm() {
        // The adapter shares mList, and the list callback below forwards additions and removals to
        // it, so changing mList updates the rows.
        measureRemindingAdapter = new MeasureRemindingAdapter(mViewModel.mList);
        mBinding.remindRv.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        mBinding.remindRv.setAdapter(measureRemindingAdapter);
        mViewModel.mList.addOnListChangedCallback(new SimpleOnListChangedCallback<>(measureRemindingAdapter));
        measureRemindingAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                mPosition = position;
                if (mDialog != null){
                    if (!mDialog.isShowing()){
                        // The row is flagged as changed only when the dialog is not already open;
                        // the returned false leaves the long press unconsumed.
                        mViewModel.mList.get(position).setChanged(true);
                        mDialog.show();
                    }
                }
                return false;
            }
        });


        measureRemindingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Tapping a row's child view flips its on/off state and flags it, so the toolbar
                // save picks it up.
                mViewModel.mList.get(i).setOpenType(!mViewModel.mList.get(i).isOpenType());
                mViewModel.mList.get(i).setChanged(true);
                measureRemindingAdapter.notifyItemChanged(i);
            }
        });

        measureRemindingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; loadCompleted or loadEnd then settle
                // the adapter's load-more state.
                page +=1;
                mViewModel.getAllAlarm(page);
            }
        });

    }

    private void initDialog() {
        mDialog = new Dialog(getContext(), R.style.CreateNewPlanListDlgStyle);
        mDialog.setContentView(R.layout.dialog_edit_delete);
        TextView textView = mDialog.findViewById(R.id.dialog_edit_tv);
        TextView delete = mDialog.findViewById(R.id.dialog_delete_tv);
        // If the dialog layout lacks either view, neither button gets a listener.
        if (textView != null && delete != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    // Converts the whole list to editor models and opens the one at the
                    // long-pressed index with the false flag.
                    startForResult(EditBloodPressureAlarmFragment.getInstance(mViewModel.transform(mViewModel.mList).get(mPosition),false,visibilityCallback),REQUEST_CODE);
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //delete item
                    mViewModel.deleteAlarm(mViewModel.mList.get(mPosition));
                    mDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        //add a new item or change the current data
        if (REQUEST_CODE == requestCode) {
            if (data == null){
                return;
            }
            AlarmModel model = (AlarmModel) data.getSerializable(EditBloodPressureAlarmFragment.ALARM);
            // Result code 6 appends the returned reminder as a new row, marked created and not
            // changed, and sends it to addAlarm.
            if (REQUEST_CODE_EDIT == resultCode) {
                AlarmRemindingModel alarmRemindingModel = new AlarmRemindingModel();
                alarmRemindingModel.setId(model.getId());
                alarmRemindingModel.setAlarmLevel(model.getAlarmLevel());
                alarmRemindingModel.setAlarmTime(model.getAlarmTime());
                alarmRemindingModel.setOpenType(model.isOpenType());
                alarmRemindingModel.setRepeatTime(mViewModel.byteTransform(model.getRepeatTime()));
                alarmRemindingModel.setChanged(false);
                alarmRemindingModel.setCreated(true);
                mViewModel.mList.add(alarmRemindingModel);
                mViewModel.addAlarm(alarmRemindingModel);

            } else if (REQUEST_CODE_CREATED == resultCode) {
                // Result code 7 overwrites the long-pressed row in place, clears its created and
                // changed flags and sends it as a single update.
                AlarmRemindingModel alarmRemindingModel = mViewModel.mList.get(mPosition);
                alarmRemindingModel.setId(model.getId());
                alarmRemindingModel.setAlarmLevel(model.getAlarmLevel());
                alarmRemindingModel.setAlarmTime(model.getAlarmTime());
                alarmRemindingModel.setOpenType(model.isOpenType());
                alarmRemindingModel.setRepeatTime(mViewModel.byteTransform(model.getRepeatTime()));
                alarmRemindingModel.setChanged(false);
                alarmRemindingModel.setCreated(false);
                measureRemindingAdapter.notifyItemChanged(mPosition);
                mViewModel.updateSingleAlarm(alarmRemindingModel);
            }
            // Runs for any result with data, including result codes other than 6 and 7.
            measureRemindingAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // visibilityCallback is set only by the one-argument constructor (used by getInstance), so
        // it is null after the system recreates the fragment.
        if (visibilityCallback != null) {
            visibilityCallback.callback(false);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Sets the toolbar as the status-bar title area with a dark status-bar font each time the
        // fragment becomes visible.
        ImmersionBar.with(this)
                .titleBar(mBinding.heartToolbar)
                .statusBarDarkFont(true,0.5f)
                .init();
        if (visibilityCallback != null) {
            visibilityCallback.callback(true);
        }
    }

    /**
     * The only place a visibility callback is supplied.
     */
    public static MeasurementRemindingFragment getInstance(VisibilityCallback visibilityCallback){
        return new MeasurementRemindingFragment(visibilityCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_measurement_reminding;
    }


    /**
     * Told true when this fragment becomes visible and false when it becomes invisible.
     */
    public interface VisibilityCallback{
        void callback(boolean isVisible);
    }
}
