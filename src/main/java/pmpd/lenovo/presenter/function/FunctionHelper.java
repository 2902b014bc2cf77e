/*
 * Builds the grouped menu shown on the function screen. There are five FunctionBean groups: data,
 * sport scenes, active scenes, device scenes and user scenes. Each group holds ModeBean entries
 * with an icon, a localized title and an integer tag. The public constants are those tags, so a
 * click handler can tell which entry was chosen. Entries appear in the order they are added. Three
 * device entries depend on DeviceCompat capability checks made at build time.
 */
package pmpd.lenovo.presenter.function;

import android.content.Context;

import com.smart.smartble.DeviceCompat;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.bean.FunctionBean;
import pmpd.lenovo.bean.ModeBean;

public class FunctionHelper {

    /**
     * Data tags run from 33 to 39. They do not overlap the scene tags, which run from 1 to 32, so
     * one switch on the tag can tell every entry apart.
     */
    public static final int DATA_REPORT=0x21;
    public static final int DATA_HEALTH=0x22;
    public static final int DATA_SPORT_HiSTORY=0x23;
    public static final int DATA_POWER=0x24;
    public static final int DATA_HEALTH_DATA=0x25;
    public static final int DATA_STEP=0x26;
    public static final int DATA_SLEEP=0x27;

    /**
     * Scene tags grouped by section: sport 1 to 3, active 4 to 6, device 7 to 9.
     */
    public static final int  SPORT_SCENES_RUN=1;
    public static final int  SPORT_SCENES_CLIMB=2;
    public static final int  SPORT_SCENES_BIKE=3;

    public static final int  ACTIVE_SCENES_TRACK=4;
    public static final int  ACTIVE_SCENES_VALUE=5;
    public static final int  ACTIVE_SCENES_PAN=6;

    public static final int  DEVICE_SCENES_MESSAGE=7;
    public static final int  DEVICE_SCENES_UV=8;
    public static final int  DEVICE_SCENES_NFC=9;

    /**
     * Numbering jumps from 9 to 16 here, so code that matches tags must use these constants and
     * not assume a contiguous range.
     */
    public static final int  DEVICE_SCENES_ALARM=16;
    public static final int  DEVICE_SCENES_SCHOOL=17;
    public static final int  DEVICE_SCENES_CAMERA=18;
    public static final int  DEVICE_SCENES_WATCH=19;
    public static final int  DEVICE_SCENES_NOTIFY=20;
    public static final int  DEVICE_SCENES_HEART=21;

    public static final int  USER_SCENES_PERSONAL=22;
    public static final int  USER_SCENES_MEDAL=23;
    public static final int  USER_SCENES_SETTING=24;
    public static final int  USER_SCENES_THIRD=25;
    /**
     * Another jump, from 25 to 32, for the last user entry.
     */
    public static final int  USER_SCENES_FRIEND=32;

    /**
     * Returns a new list on each call, with titles resolved through mContext.getString, so the
     * context must be non-null. Group sizes are data 7, sport 3, active 3, device 5 to 8 and user
     * 5.
     */
    public static List<FunctionBean> initFunctions(Context mContext){

        List<FunctionBean> functions=new ArrayList<>();
        // The same three variables are reassigned for every group and entry instead of declaring
        // new ones.
        FunctionBean function=new FunctionBean();
        List<ModeBean> functionBeen=new ArrayList<>();
        ModeBean modeBean=new ModeBean();
        // The setters return the bean, which allows chaining. Each entry needs a new ModeBean,
        // because reusing one object would put the same entry in the list several times.
        modeBean.setmDrawable(R.drawable.list_icon_report).setTag(DATA_REPORT).setmTitle(mContext.getString(R.string.function_data_report));
        functionBeen.add(modeBean);

        modeBean=new ModeBean();
        modeBean.setmDrawable(R.drawable.list_icon_health_dis).setTag(DATA_HEALTH).
                setmTitle(mContext.getString(R.string.function_data_health));
        functionBeen.add(modeBean);
        modeBean=new ModeBean();
        modeBean.setmDrawable(R.drawable.list_icon_history_dis);
        modeBean.setTag(DATA_SPORT_HiSTORY).setmTitle(mContext.getString(R.string.function_data_histroy));
        functionBeen.add(modeBean);
        modeBean=new ModeBean();
        modeBean.setmDrawable(R.drawable.list_icon_level_dis).setTag(DATA_POWER).setmTitle(mContext.getString(R.string.function_data_power));
        functionBeen.add(modeBean);
        modeBean=new ModeBean();
        modeBean.setmDrawable(R.drawable.list_icon_data_dis).setTag(DATA_HEALTH_DATA).setmTitle(mContext.getString(R.string.function_data_health_data));
        functionBeen.add(modeBean);
        modeBean=new ModeBean();
        modeBean.setmDrawable(R.drawable.list_icon_step);
        modeBean.setTag(DATA_STEP).setmTitle(mContext.getString(R.string.function_data_step));
        functionBeen.add(modeBean);

        modeBean=new ModeBean();
        modeBean.setmDrawable(R.drawable.list_icon_sleep);
        modeBean.setTag(DATA_SLEEP).setmTitle(mContext.getString(R.string.function_data_sleep));
        functionBeen.add(modeBean);
        // The group title and entry list are attached only after all seven data entries are in the
        // list.
        function.setmFunctionTitle(mContext.getString(R.string.data));
        function.setmModeBeen(functionBeen);
        functions.add(function);

        function=new FunctionBean();
        function.setmFunctionTitle(mContext.getString(R.string.function_sport_scenes));
        // A fresh ArrayList for each group is needed; otherwise sport entries would be appended to
        // the data group's list.
        functionBeen=new ArrayList<>();

        modeBean=new ModeBean();
        modeBean.setmDrawable(R.drawable.list_icon_run).setmTitle(mContext.getString(R.string.function_sport_scenes_run)).setTag(SPORT_SCENES_RUN);
        functionBeen.add(modeBean);

        modeBean=new ModeBean();
        modeBean.setmDrawable(R.drawable.list_icon_mountain_dis).setmTitle(mContext.getString(R.string.function_sport_scenes_climb)).
                setTag(SPORT_SCENES_CLIMB);
        functionBeen.add(modeBean);

        modeBean=new ModeBean();
        modeBean.setmDrawable(R.drawable.list_icon_bike_dis).setmTitle(mContext.getString(R.string.function_sport_scenes_bike)).
                setTag(SPORT_SCENES_BIKE);
        functionBeen.add(modeBean);
        function.setmModeBeen(functionBeen);
        functions.add(function);

        function=new FunctionBean();
        function.setmFunctionTitle(mContext.getString(R.string.function_active_scenes));
        functionBeen=new ArrayList<>();
        modeBean=new ModeBean();

        modeBean.setmDrawable(R.drawable.list_icon_trajectory_dis);
        modeBean.setmTitle(mContext.getString(R.string.function_active_scenes_track)).setTag(ACTIVE_SCENES_TRACK);
        functionBeen.add(modeBean);
        modeBean=new ModeBean();

        modeBean.setmDrawable(R.drawable.list_icon_dynamic_dis);
        modeBean.setmTitle(mContext.getString(R.string.function_active_scenes_active)).
               setTag(ACTIVE_SCENES_VALUE);
        functionBeen.add(modeBean);

        modeBean=new ModeBean();
        modeBean.setmDrawable(R.drawable.list_icon_plan);
        modeBean.setmTitle(mContext.getString(R.string.function_active_scenes_plan)).setTag(ACTIVE_SCENES_PAN);
        functionBeen.add(modeBean);
        function.setmModeBeen(functionBeen);
        functions.add(function);

        // Five device entries are always present: message, school, camera, watch and heart. The
        // UV, alarm and notify entries are optional. For example, a device with a clock but no UV
        // gets seven entries: message, alarm, school, camera, watch, notify, heart.
        function=new FunctionBean();
        function.setmFunctionTitle(mContext.getString(R.string.function_device_scenes));
        functionBeen=new ArrayList<>();
        modeBean=new ModeBean();
        modeBean.setmDrawable(R.drawable.list_icon_watch);
        modeBean.setmTitle(mContext.getString(R.string.function_device_scenes_message)).setTag(DEVICE_SCENES_MESSAGE);
        functionBeen.add(modeBean);
        // The UV entry is added only when the device reports UV support.
        if(DeviceCompat.haveUV()){
            modeBean=new ModeBean();
            modeBean.setmDrawable(R.drawable.list_icon_uv).setmTitle(mContext.getString(R.string.function_device_scenes_uv)).setTag(DEVICE_SCENES_UV);
            functionBeen.add(modeBean);
        }
        // The clock check gates both the alarm entry here and the notify entry further down.
        if(DeviceCompat.haveClock()){
            modeBean=new ModeBean();
            modeBean.setmDrawable(R.drawable.list_icon_clock).setmTitle(mContext.getString(R.string.function_device_scenes_alarm)).
                    setTag(DEVICE_SCENES_ALARM);
            functionBeen.add(modeBean);
        }

        modeBean=new ModeBean();
        modeBean.setmDrawable(R.drawable.list_icon_pointer).setmTitle(mContext.getString(R.string.function_device_scenes_school)).
                setTag(DEVICE_SCENES_SCHOOL);
        functionBeen.add(modeBean);

        modeBean=new ModeBean();
        modeBean.setmDrawable(R.drawable.list_icon_camera).setmTitle(mContext.getString(R.string.function_device_scenes_camera)).
                setTag(DEVICE_SCENES_CAMERA);
        functionBeen.add(modeBean);

        modeBean=new ModeBean();
          modeBean.setmDrawable(R.drawable.list_icon_model).setmTitle(mContext.getString(R.string.function_device_scenes_watch))
                  .setTag(DEVICE_SCENES_WATCH);
        functionBeen.add(modeBean);

        // Same check as for the alarm entry, so alarm and notify are either both shown or both
        // hidden.
        if(DeviceCompat.haveClock()){
            modeBean=new ModeBean();
            modeBean.setmDrawable(R.drawable.list_icon_remind).setmTitle(mContext.getString(R.string.function_device_scenes_notify)).setTag(DEVICE_SCENES_NOTIFY);
            functionBeen.add(modeBean);
        }
        modeBean=new ModeBean();
        modeBean.setmDrawable(R.drawable.list_icon_heart).setmTitle(mContext.getString(R.string.function_device_scenes_heart)).setTag(DEVICE_SCENES_HEART);
        functionBeen.add(modeBean);

        function.setmModeBeen(functionBeen);
        functions.add(function);

        // The user group always has five entries and no capability checks.
        function=new FunctionBean();
        function.setmFunctionTitle(mContext.getString(R.string.function_user_scenes));
        functionBeen=new ArrayList<>();
        modeBean=new ModeBean();
        modeBean.setmDrawable(R.drawable.list_icon_infermation_dis).setmTitle(mContext.getString(R.string.function_user_scenes_personal)).
                setTag(USER_SCENES_PERSONAL);
        functionBeen.add(modeBean);

        modeBean=new ModeBean();
        modeBean.setmDrawable(R.drawable.list_icon_medal_dis);
        modeBean.setmTitle(mContext.getString(R.string.function_user_scenes_medal)).setTag(USER_SCENES_MEDAL);
        functionBeen.add(modeBean);

        modeBean=new ModeBean();
        modeBean.setmDrawable(R.drawable.list_icon_setting_dis).setmTitle(mContext.getString(R.string.function_user_scenes_setting)).
                setTag(USER_SCENES_SETTING);
        functionBeen.add(modeBean);



        modeBean=new ModeBean();
            modeBean.setmDrawable(R.drawable.list_icon_third_dis).setmTitle(mContext.getString(R.string.function_user_scenes_third)).
                    setTag(USER_SCENES_THIRD);
        functionBeen.add(modeBean);

        modeBean=new ModeBean();
            modeBean.setmDrawable(R.drawable.list_icon_friend_dis).setmTitle(mContext.getString(R.string.function_user_scenes_friend)).
                    setTag(USER_SCENES_FRIEND);
        functionBeen.add(modeBean);

        function.setmModeBeen(functionBeen);
        functions.add(function);
        // Groups come back in fixed order: data, sport, active, device, user.
        return functions;

    }
}
