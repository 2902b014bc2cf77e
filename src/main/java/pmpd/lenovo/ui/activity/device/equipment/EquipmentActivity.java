/*
 * Shows the settings list for the connected watch and acts on its rows. initData rebuilds the list
 * of EquipmentBean rows on every resume, and getEquipmentBean finds rows by their tag constant so
 * that refreshElectricity and refreshNewElectricity can update the battery row in place. Tapping a
 * row opens a disconnect confirmation, the search screen, a rename dialog or a clear-data
 * confirmation. The activity itself listens to the disconnect dialog's buttons, while the
 * clear-data dialog has its own listener.
 */
package pmpd.lenovo.ui.activity.device.equipment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartble.DeviceCompat;
import com.smart.smartble.DeviceMessage;
import com.smart.smartble.SmartManager;
import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.EquipmentAdapter;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.EquipmentBean;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.db.WatchHelper;
import pmpd.lenovo.presenter.equiment.EquipmentContract;
import pmpd.lenovo.ui.activity.device.SearchDevicesActivity;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.StringUtils;
import pmpd.lenovo.view.DialogInputEdit;

public class EquipmentActivity extends BaseMvpActivity<EquipmentContract.EquipmentPresenter> implements EquipmentContract.EquipmentView, EquipmentAdapter.OnItemClickListener, View.OnClickListener {

    //设置界面数据
    private List<EquipmentBean> mEquipmentBeen = new ArrayList<>();
    //修改名字输入弹框
    private DialogInputEdit mDialogInputEdit;
    //适配器
    private EquipmentAdapter mEquipmentAdapter;
    //设备名称
    private EquipmentBean mEquipmentBeanDeviceName;

    @BindView(R.id.toolbar)
    SmartToolbar mSmartToolbar;
    @BindView(R.id.device_recycler_view)
    RecyclerView mRecyclerView;

    /***
     *断开连接
     */
    private static final int DISCONNECT = 1;
    /***
     * 腕表信息
     */
    private static final int DEVICE_MESSAGE = 2;
    /***
     * 设备电量
     */
    private static final int DEVICE_ELECTRICITY = 3;
    /***
     * 清空数据
     */
    private static final int CLEAR = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initListener();
    }

    /***
     * 初始化标题
     */
    private void initToolbar() {
        mSmartToolbar.setTittle(DeviceMessage.getInstance().getDeviceName());
        mSmartToolbar.addBackView(LayoutInflater.from(this).inflate(R.layout.item_toolbar_left_state, null));
    }

    /***
     * 初始化界面
     */
    private void initView() {//设置列表
        // The adapter holds the same list instance that initData clears and refills, so each
        // change needs only notifyDataSetChanged rather than a new adapter.
        mEquipmentAdapter = new EquipmentAdapter(this, mEquipmentBeen);
        mRecyclerView.setAdapter(mEquipmentAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //修改名字输入弹框
        mDialogInputEdit = new DialogInputEdit(this, DeviceMessage.getInstance().getDeviceName());
        //修改腕表的名字
        mDialogInputEdit.setOnSelector(new DialogInputEdit.Selector() {
            @Override
            public void getStr(String name) {
                // Blanks are stripped first, so a name made only of whitespace is ignored and
                // nothing changes. Otherwise the stored name, the toolbar title, the info row and
                // the watch are all renamed.
                String watchName = StringUtils.replaceBlank(name);
                if (!TextUtils.isEmpty(watchName)) {
                    DeviceMessage.getInstance().putDeviceName(watchName);
                    mSmartToolbar.setTittle(watchName);
                    // mEquipmentBeanDeviceName is created in initData, which runs from onResume
                    // before the dialog can be opened.
                    mEquipmentBeanDeviceName.setmRightTip(watchName);
                    mEquipmentAdapter.notifyDataSetChanged();
                    presenter.changeBleName(watchName);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here picks up connection state and name changes made on other screens, for
        // example after returning from device search.
        initData();
    }

    /***
     * 初始化数据
     */
    private void initData() {
        // Row order is divider, connect/disconnect, divider, device info, battery, clear data,
        // divider. Later code finds rows by tag, not by position, so reordering does not affect
        // those lookups.
        mEquipmentBeen.clear();
        //第一分割线顶部
        mEquipmentBeen.add(new EquipmentBean(true));
        //断开
        mEquipmentBeen.add(new EquipmentBean(getString(R.string.device_equipment_disconnect), DISCONNECT, R.drawable.vcard_icon_arrow, ""));
        //第二分割线顶部
        mEquipmentBeen.add(new EquipmentBean(true));
        //设备信息
        if (DeviceCompat.isC007() || DeviceCompat.isC001S()) {
            // Only these two models get an arrow on the device info row, which matches
            // onItemClick, where only they open the rename dialog.
            mEquipmentBeanDeviceName = new EquipmentBean(getString(R.string.device_equipment_message), DEVICE_MESSAGE, R.drawable.vcard_icon_arrow, DeviceMessage.getInstance().getDeviceName());
        } else {
            mEquipmentBeanDeviceName = new EquipmentBean(getString(R.string.device_equipment_message), DEVICE_MESSAGE, 0, DeviceMessage.getInstance().getDeviceName());
        }
        mEquipmentBeen.add(mEquipmentBeanDeviceName);
        //腕表电量
        mEquipmentBeen.add(new EquipmentBean(getString(R.string.device_equipment_electricity), DEVICE_ELECTRICITY, R.drawable.vcard_icon_arrow, ""));
        mEquipmentBeen.add(new EquipmentBean(getString(R.string.device_equipment_clear), CLEAR, 0, ""));
        //第三分割线顶部
        mEquipmentBeen.add(new EquipmentBean(true));

        //判断断开链接还是重新连接
        if (SmartManager.isDiscovery()) {
            // The same row toggles between the disconnect and connect titles depending on
            // SmartManager.isDiscovery(). onItemClick checks the same flag to choose its action.
            getEquipmentBean(DISCONNECT).setmTitle(getString(R.string.device_equipment_disconnect));
        } else {
            getEquipmentBean(DISCONNECT).setmTitle(getString(R.string.device_equipment_connect));
        }
        //设置设备电量
        int electricity = SPUtils.getInt(SmartApplication.getContext(), "DEVICE_ELECTRICITY", 100);
        // The last stored battery level colours the row before any fresh reading arrives; when
        // nothing was saved, the default is 100.
        changeColor(electricity);
        getEquipmentBean(DEVICE_ELECTRICITY).setmRightTip("");

        //清除
        getEquipmentBean(CLEAR).setLeftColor(R.color.color_general_alarm);
        mEquipmentAdapter.notifyDataSetChanged();
        // Reapplies the stored level through the normal refresh path, which writes the same value
        // back to preferences and sets the icon and percentage text.
        refreshElectricity(electricity);
    }

    /***
     * 初始化点击监听
     */
    private void initListener() {
        mEquipmentAdapter.setOnItemClickListener(this);
    }

    @Override
    protected EquipmentContract.EquipmentPresenter createPresenter() {
        return new EquipmentContract.EquipmentPresenter();
    }

    @Override
    public void refreshElectricity(int electricity) {
        SPUtils.putInt(this, "DEVICE_ELECTRICITY", electricity);
        // Battery type 0 shows only a full icon with no percentage. Any other type shows the
        // percentage and picks an icon by level: 75 gives full, 45 half, and 30 low, because the
        // check is strictly greater than 30.
        if (SPUtils.getInt(SmartApplication.getContext(), "device_battery_type", 0) == 0) {
            getEquipmentBean(DEVICE_ELECTRICITY).setmRightDrawable(R.drawable.equipment_icon_electricity_full2);
        } else {
            getEquipmentBean(DEVICE_ELECTRICITY).setmRightTip((electricity + "%"));
            if (electricity > 60) {
                getEquipmentBean(DEVICE_ELECTRICITY).setmRightDrawable(R.drawable.equipment_icon_electricity_full);
            } else if (electricity > 30) {
                getEquipmentBean(DEVICE_ELECTRICITY).setmRightDrawable(R.drawable.equipment_icon_electricity_half);
            } else {
                getEquipmentBean(DEVICE_ELECTRICITY).setmRightDrawable(R.drawable.equipment_icon_electricity_low);
            }
            changeColor(electricity);
        }
        mEquipmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshNewElectricity(int charging, int electricity) {
        SPUtils.putInt(this, "DEVICE_ELECTRICITY", electricity);
        if (SPUtils.getInt(SmartApplication.getContext(), "device_battery_type", 0) == 0) {
            // For battery type 0, exactly 1 shows the full icon and any other value shows the low
            // icon. Other battery types use the same thresholds as refreshElectricity.
            if (1 == electricity) {
                getEquipmentBean(DEVICE_ELECTRICITY).setmRightDrawable(R.drawable.equipment_icon_electricity_full2);
            } else {
                getEquipmentBean(DEVICE_ELECTRICITY).setmRightDrawable(R.mipmap.equipment_icon_electricity_low2);
            }
        } else {
            getEquipmentBean(DEVICE_ELECTRICITY).setmRightTip(electricity + "%");
            if (electricity > 60) {
                getEquipmentBean(DEVICE_ELECTRICITY).setmRightDrawable(R.drawable.equipment_icon_electricity_full);
            } else if (electricity > 30) {
                getEquipmentBean(DEVICE_ELECTRICITY).setmRightDrawable(R.drawable.equipment_icon_electricity_half);
            } else {
                getEquipmentBean(DEVICE_ELECTRICITY).setmRightDrawable(R.drawable.equipment_icon_electricity_low);
            }
            changeColor(electricity);
        }
        mEquipmentAdapter.notifyDataSetChanged();
    }

    /***
     * 控制电量颜色
     * @param electricity 电量
     */
    private void changeColor(int electricity) {
        // At 10 or below the text turns to the alarm colour, so 10 shows the alarm colour and 11
        // shows the normal one.
        if (electricity <= 10) {
            getEquipmentBean(DEVICE_ELECTRICITY).setRightColor(R.color.color_general_alarm);
        } else {
            getEquipmentBean(DEVICE_ELECTRICITY).setRightColor(R.color.color_font_level_3);
        }
    }

    /***
     *获取对应bean
     * @param tag 目标tag
     * @return 返回目标对象
     */
    private EquipmentBean getEquipmentBean(int tag) {
        // When no row has the tag, a detached divider bean is returned. The caller's setters then
        // land on an object that is not in the list and change nothing on screen, but callers
        // never get null.
        EquipmentBean equipmentBean = new EquipmentBean(true);
        for (EquipmentBean temp : mEquipmentBeen) {
            if (temp.getmTag() == tag) {
                equipmentBean = temp;
                break;
            }
        }
        return equipmentBean;
    }

    @Override
    public void onItemClick(int position) {
        // Rows whose tag matches none of the cases, such as the battery row, do nothing when
        // tapped.
        switch (mEquipmentBeen.get(position).getmTag()) {
            case DISCONNECT:
                if (SmartManager.isDiscovery()) {
                    showTwoBtnDialog(R.layout.dialog_system, R.string.device_equipment_sure_to_disconnect, R.id.dialog_system_tip_tv, this, R.id.dialog_system_left_tv, R.id.dialog_system_right_tv);
                } else {
                    // When not connected, the row reads connect, so it opens device search and
                    // closes this screen instead of asking for confirmation.
                    toActivity(SearchDevicesActivity.class);
                    finish();
                }
                break;

            case DEVICE_MESSAGE:
                if (DeviceCompat.isC007()) {
                    // Other models leave the row inert, which matches the missing arrow set in
                    // initData.
                    mDialogInputEdit.show();
                } else if (DeviceCompat.isC001S()) {
                    mDialogInputEdit.show();
                }
                break;

            case CLEAR:
                showTwoBtnDialog(R.layout.dialog_system, getString(R.string.device_equipment_clear_data), R.id.dialog_system_tip_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.dialog_system_left_tv:
                                hideDialog();
                                break;

                            case R.id.dialog_system_right_tv:
                                hideDialog();
                                // Records are deleted only on the right button, and the list is
                                // not rebuilt afterwards.
                                DbManager.getInstance(SmartApplication.getContext()).delete(WatchHelper.ID);
                                break;

                            default:
                                break;
                        }
                    }
                }, R.id.dialog_system_left_tv, R.id.dialog_system_right_tv);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_system_left_tv:
                hideDialog();
                break;

            case R.id.dialog_system_right_tv:
                // This is reached from the disconnect confirmation, the dialog given this activity
                // as its listener. initData runs before finish, rebuilding the rows from the
                // current connection state.
                presenter.disconnect();
                hideDialog();
                initData();
                finish();
                break;

            default:
                break;
        }
    }
}
