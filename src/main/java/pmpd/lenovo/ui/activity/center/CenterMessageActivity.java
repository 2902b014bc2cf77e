/*
 * Shows and edits the logged-in user's profile, read from the shared SmartApplication.loginBean.
 * initData fills the entries from that bean and caches gender, height and weight in preferences.
 * It runs from onCreate and again from onStart, while onRestart calls upDateInfo. A tap either
 * opens a profile sub-screen or shows one of two text dialogs. Confirming a dialog goes through
 * updateUserInfo, which changes the bean and preferences at once and then sends the change with
 * HttpManager. updateCuserProfile builds a full profile from preferences and sends it through
 * RetrofitManager. It uses the nickname-or-profession flag that onClick sets to decide which field
 * its string fills.
 */
package pmpd.lenovo.ui.activity.center;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.CircleImageView;
import com.smart.smartui.stateUi.entry.EntryView;

import java.io.ByteArrayOutputStream;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.UserUpdateBean;
import pmpd.lenovo.http.base.BaseObserver;
import pmpd.lenovo.http.base.HttpManager;
import pmpd.lenovo.http.base.HttpObserver;
import pmpd.lenovo.http.base.HttpService;
import pmpd.lenovo.http.base.RetrofitManager;
import pmpd.lenovo.http.base.RxJavaManager;
import pmpd.lenovo.http.bean.BaseEntity;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.http.bean.LoginResBean;
import pmpd.lenovo.http.bean.UserResBean;
import pmpd.lenovo.presenter.CenterMessageContract;
import pmpd.lenovo.ui.activity.center.profile.AvatarActivity;
import pmpd.lenovo.ui.activity.center.profile.BirthdayActivity;
import pmpd.lenovo.ui.activity.center.profile.GenderActivity;
import pmpd.lenovo.ui.activity.center.profile.HeightActivity;
import pmpd.lenovo.ui.activity.center.profile.WeightActivity;
import pmpd.lenovo.utils.Constant;
import pmpd.lenovo.utils.DateHelper;
import pmpd.lenovo.utils.ImageUtils;
import pmpd.lenovo.utils.LogUtils;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.ToastUtils;
import pmpd.lenovo.view.DialogCenterEdit;

public class CenterMessageActivity extends BaseMvpActivity<CenterMessageContract.CenterMessagePresenter> implements View.OnClickListener {
    @BindView(R.id.message_toolbar)
    protected SmartToolbar mSmartToolbar;
    @BindView(R.id.message_head)
    protected EntryView mHead;
    @BindView(R.id.message_nick)
    protected EntryView mNick;
    @BindView(R.id.message_profession)
    protected EntryView mProfession;
    @BindView(R.id.message_gender)
    protected EntryView mGender;
    @BindView(R.id.message_birthday)
    protected EntryView mBirthday;
    @BindView(R.id.message_height)
    protected EntryView mHeight;
    @BindView(R.id.message_weight)
    protected EntryView mWeight;
    @BindView(R.id.message_background)
    protected EntryView mBackground;
    public List<Activity> mList;

    private String mStrAvatar = "";
    private DialogCenterEdit mNickNameEdit;
    private DialogCenterEdit mProfessionEdit;
    private String mStr;
    /**
     * Holds mValueNickName or mValueProfession and starts at 0, the nickname value. onClick sets
     * it before showing a dialog, and updateCuserProfile reads it both when building the request
     * and when handling the reply.
     */
    private int mNickNameOrProfession;
    private static final int mValueNickName = 0;
    private static final int mValueProfession = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_message);
        // Must run before initView and initData, because both use the bound EntryView and toolbar
        // fields, which stay null until then.
        ButterKnife.bind(this);
        initView();
        // onStart calls initData too, so on first launch the entries are filled twice in a row.
        initData();
    }


    @Override
    protected CenterMessageContract.CenterMessagePresenter createPresenter() {
        return new CenterMessageContract.CenterMessagePresenter();
    }

    /**
     * Initialization control
     */
    private void initView() {
        mSmartToolbar.setTittle(getString(R.string.person_profile));
        mSmartToolbar.addBackView(inflate(R.layout.item_toolbar_left_state));
        // Both dialogs are built once here and reshown from onClick, and their listeners are set
        // only once.
        mNickNameEdit = new DialogCenterEdit(this, getResources().getString(R.string.person_nick_name), getResources().getString(R.string.person_nick_name), "");
        mProfessionEdit = new DialogCenterEdit(this, getResources().getString(R.string.person_profession), getResources().getString(R.string.person_profession), "");
        mProfessionEdit.setOnConfirmListener(new DialogCenterEdit.OnConfirmListener() {
            @Override
            public void onConfirm(String str) {
                // Empty input is ignored. Passing an empty nickname makes updateUserInfo send only
                // the profession.
                if (!TextUtils.isEmpty(str)) {
                    updateUserInfo("", str);
                }
            }
        });

        mNickNameEdit.setOnConfirmListener(new DialogCenterEdit.OnConfirmListener() {
            @Override
            public void onConfirm(String str) {
                if (!TextUtils.isEmpty(str)) {
                    // The nickname is saved to prefs and shown before the request completes;
                    // mHttpObserver only reports a failed reply.
                    SPUtils.putString(SmartApplication.getContext(), "USERNAME", str);
                    updateUserInfo(str, "");
                    mNick.setTvValue(str);
                }

            }
        });


    }


    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    /**
     * Obtain saved user information
     */
    private void initData() {

        // Without a logged-in user the entries keep their layout defaults, and upDateInfo and
        // setImageIcon are not reached from here.
        if (SmartApplication.loginBean == null) {
            return;
        }
        if (SmartApplication.loginBean != null) {
            // Integer.parseInt throws NumberFormatException if the sex string is empty or not
            // numeric. The cached GENDER value is what updateCuserProfile later sends.
            SPUtils.putInt(this, "GENDER", Integer.parseInt(SmartApplication.loginBean.getSex()));
        }

        if (!TextUtils.isEmpty(SmartApplication.loginBean.getNickname())) {
            mNick.setTvValue(SmartApplication.loginBean.getNickname());
        }


        if (!TextUtils.isEmpty(SmartApplication.loginBean.getAge())) {
            // The age field holds a Unix time in seconds, so it is multiplied by 1000 for
            // milliseconds. For example "946684800" becomes 946684800000 ms and is then formatted
            // as yyyy-MM-dd.
            String strDate = DateHelper.getTimeStampToDateStr(Long.parseLong(SmartApplication.loginBean.getAge()) * 1000, "yyyy-MM-dd");
            mBirthday.setTvValue(strDate);
        }

        // A sex of -1 leaves the gender entry unchanged. A sex of 0 shows person_girl, and any
        // other value shows person_boy.
        if (Integer.parseInt(SmartApplication.loginBean.getSex()) != -1) {
            mGender.setTvValue(Integer.parseInt(SmartApplication.loginBean.getSex()) == 0 ? getResources().getString(R.string.person_girl) : getResources().getString(R.string.person_boy));
        }

        String profession=SmartApplication.loginBean.getProfession();
        if(!TextUtils.isEmpty(profession)){
            mProfession.setTvValue(profession);
            // A profession containing this marker text is replaced by a fixed label. The label is
            // in Chinese when the language_code resource is "ch" and is "Confidentiality"
            // otherwise.
            if(profession.contains("保密")){
                if("ch".equals(getResources().getString(R.string.language_code))){
                    mProfession.setTvValue("保密");
                }else {
                    mProfession.setTvValue("Confidentiality");
                }
            }
        }

        // An empty height or weight (none set yet) reads as 0. Only positive values are shown and
        // cached as HEIGHT and WEIGHT.
        Float height =TextUtils.isEmpty(SmartApplication.loginBean.getHeight()) ? 0 : Float.parseFloat(SmartApplication.loginBean.getHeight());
        Float wieght=TextUtils.isEmpty(SmartApplication.loginBean.getWeight()) ? 0 : Float.parseFloat(SmartApplication.loginBean.getWeight());
        if (height > 0) {
            // Shows the stored string with a unit appended, so "175" appears as "175cm".
            // Non-positive values leave the entry as it was and are not cached.
            mHeight.setTvValue(SmartApplication.loginBean.getHeight()+"cm");
            SPUtils.putFloat(this, "HEIGHT", height);
        }

        if (wieght > 0) {
            mWeight.setTvValue(SmartApplication.loginBean.getWeight()+"kg");
            SPUtils.putFloat(this, "WEIGHT", wieght);
        }
         // Reloads the avatar from loginBean each time the profile is refreshed.
         setImageIcon();

    }

    /**
     * Re-flash
     */
    private void upDateInfo() {
        // Unlike initData, this skips the positive check and appends the units to whatever strings
        // loginBean holds.
        mHeight.setTvValue(SmartApplication.loginBean.getHeight()+"cm");
        mWeight.setTvValue( SmartApplication.loginBean.getWeight()+"kg");
        setImageIcon();
    }

    /**
     * All eight entry ids are routed here. message_background falls through to default and does
     * nothing.
     */
    @OnClick({R.id.message_head, R.id.message_nick, R.id.message_profession, R.id.message_gender, R.id.message_birthday, R.id.message_height, R.id.message_weight, R.id.message_background})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_head:
                toActivity(AvatarActivity.class);
                break;
            case R.id.message_nick:
                // The flag is set before the dialog opens, so updateCuserProfile knows which field
                // the text belongs to.
                mNickNameOrProfession = mValueNickName;
                mNickNameEdit.show();
                break;
            case R.id.message_profession:
                mNickNameOrProfession = mValueProfession;
                mProfessionEdit.show();
                break;
            case R.id.message_gender:
                // The four editing screens get the arguments "USERSET" and 1, while the avatar
                // screen is opened with only its class.
                toActivity(GenderActivity.class, "USERSET", 1);
                break;
            case R.id.message_birthday:
                toActivity(BirthdayActivity.class, "USERSET", 1);
                break;
            case R.id.message_height:
                toActivity(HeightActivity.class, "USERSET", 1);
                break;
            case R.id.message_weight:
                toActivity(WeightActivity.class, "USERSET", 1);
                break;
            case  R.id.message_background:
            default:
                break;
        }
    }


    /**
     * Bitmap turn Base64
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        // Bitmap.compress ignores the quality argument for PNG because PNG is lossless.
        // Base64.DEFAULT wraps the output with line breaks.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.PNG, 40, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * 修改用户信息
     * @param nickName
     */
    public void  updateUserInfo(String nickName,String profession){
        // Only non-empty arguments are added as parameters, and userId is always included.
        // loginBean is changed before the request is sent, and the failure handler shows a toast
        // but leaves the change in place.
        HttpManager httpManager = HttpManager.getInstance();
        httpManager.setParams("userId", SmartApplication.loginBean.getUserId());
        if (!TextUtils.isEmpty(nickName)) {
            httpManager.setParams("nickname",nickName);
            SmartApplication.loginBean.setNickname(nickName);
        }
        if (!TextUtils.isEmpty(profession)) {
            httpManager.setParams("profession",profession);
            SmartApplication.loginBean.setProfession(profession);
            SPUtils.putString(SmartApplication.getContext(), "PROFESSION",profession);
            // The new profession is saved to preferences and shown at once, before the server
            // replies.
            mProfession.setTvValue(profession);
        }
        HttpService httpService = httpManager.getHttpService();
        httpManager.doHttp(httpService.updateUserInfo(httpManager.getRequestBody()), mHttpObserver);
    }

    /**
     * A reply whose code is not Constant.CODE_SUCCESS and a thrown error both show str_edit_fail.
     * A successful reply changes nothing further.
     */
    HttpObserver mHttpObserver = new HttpObserver<BaseResult<UserUpdateBean>>() {

        @Override
        public void onSuccess(BaseResult<UserUpdateBean> bean) {

            if (bean.getCode() == Constant.CODE_SUCCESS) {

            } else {
                ToastUtils.showShort(getString(R.string.str_edit_fail));
            }
        }

        @Override
        public void onFail(Throwable e) {
            ToastUtils.showShort(getString(R.string.str_edit_fail));
        }


    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // Android calls onStart right after onRestart, so on return from a sub-screen upDateInfo
        // runs first and initData runs after it.
        upDateInfo();
    }

    /**
     * Modify the user's information
     */
    public void updateCuserProfile(final String str) {
        // On success the confirmed string is cached and shown in the field named by
        // mNickNameOrProfession. On failure only the loading view is closed and a toast is shown.
        BaseObserver<BaseEntity<LoginResBean>> baseObserver = new BaseObserver<BaseEntity<LoginResBean>>() {
            @Override
            public void onSuccess(BaseEntity<LoginResBean> object) {
                closeLoading();
                ToastUtils.showShort(getString(R.string.str_edit_success));
                switch (mNickNameOrProfession) {
                    case mValueNickName:
                        SPUtils.putString(SmartApplication.getContext(), "USERNAME", str);
                        mNick.setTvValue(str);
                        break;
                    case mValueProfession:
                       SPUtils.putString(SmartApplication.getContext(), "PROFESSION", str);
                       mProfession.setTvValue(str);
                       break;
                    default:
                        break;
                }

            }

            @Override
            public void onFail(BaseEntity<LoginResBean> object, String errorMsg) {
                closeLoading();
                ToastUtils.showShort(getString(R.string.str_edit_fail));
                switch (mNickNameOrProfession) {
                    case mValueNickName:
                        break;
                    case mValueProfession:
                        break;
                    default:
                        break;
                }

            }
        };
        // Every other profile field comes from the preferences cache written by initData, the
        // dialogs and the other screens, not from loginBean.
        int cuserId = SPUtils.getInt(SmartApplication.getContext(), "CUSERID");
        int gender = SPUtils.getInt(SmartApplication.getContext(), "GENDER");
        String birthday = SPUtils.getString(SmartApplication.getContext(), "BIRTHDAY");

        LogUtils.e("" + birthday);
        float height = SPUtils.getFloat(SmartApplication.getContext(), "HEIGHT");
        float weight = SPUtils.getFloat(SmartApplication.getContext(), "WEIGHT");
        UserResBean userResBean = new UserResBean();
        userResBean.setCuserId(cuserId);
        userResBean.setGender(gender);
        userResBean.setHeight(height);
        userResBean.setWeight(weight);

        // The field not being edited is read back from preferences, so the request carries both
        // the nickname and the profession.
        switch (mNickNameOrProfession) {
            case mValueNickName:
                String profession = SPUtils.getString(SmartApplication.getContext(), "PROFESSION");
                userResBean.setProfession(profession);
                userResBean.setNickname(str);
                break;
            case mValueProfession:
                String nickname = SPUtils.getString(SmartApplication.getContext(), "USERNAME");
                userResBean.setNickname(nickname);
                userResBean.setProfession(str);
                break;
            default:
                break;
        }


        // An empty cached birthday is left off the request rather than sent as an empty string.
        if (!TextUtils.isEmpty(birthday))
            userResBean.setBirthday(birthday);

        // The request is the updateCuserProfile call on RetrofitManager's service, started through
        // RxJavaManager, and its outcome goes to baseObserver above.
        RxJavaManager.initThread(RetrofitManager.getInstance().create().updateCuserProfile(userResBean), baseObserver, true);
    }

    /**
     * Set image information
     */
    private void setImageIcon() {
        // Loads loginBean's portrait into the head entry's CircleImageView and passes the
        // my_pic_head drawable as the default image.
        CircleImageView head = mHead.getImageView();
        ImageUtils.into_avatar(this, SmartApplication.loginBean.getPortrait(), head, R.mipmap.my_pic_head);
    }


}
