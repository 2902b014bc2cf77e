/*
 * Base callback for BaseEntity responses: it turns transport errors and non-success result codes
 * into toasts and hides the shared loading dialog, leaving subclasses onSuccess and onFail.
 * Success is the single code CODE_SUCCESS; every other code dismisses the dialog and either shows
 * a fixed message or, for codes with no case, calls onFail. Being a DisposableObserver, an
 * instance can be subscribed only once, and RxJavaManager can dispose it to cancel the request.
 */
package pmpd.lenovo.http.base;

import android.util.Log;
import android.widget.Toast;

import io.reactivex.observers.DisposableObserver;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.http.HttpContanst;
import pmpd.lenovo.http.bean.BaseEntity;
import pmpd.lenovo.manager.ToastManager;
import pmpd.lenovo.utils.LogUtils;
import pmpd.lenovo.view.LoadingDialog;

/**
 * 返回基类
 * 1. 减少重复代码
 */

public abstract class BaseObserver<T extends BaseEntity> extends DisposableObserver<T> {

    private final String TAG = "BaseObserver";
    @Override
    public void onComplete() {
        // Only logs; nothing in this class dismisses the loading dialog after a successful
        // response.
        LogUtils.e(TAG,"onComplete");
    }


    @Override
    public void onError(Throwable e) {

        LoadingDialog loading= BaseActivity.getLoading();
        if(loading!=null&&loading.isShowing()){
            loading.dismiss();
        }
        // A timeout gets the time-out text and an unknown host the no-network text; any other
        // exception shows its own message, which may be null.
        if(e instanceof SocketTimeoutException){
            ToastManager.showBottom(SmartApplication.getContext(), SmartApplication.getContext().getString(R.string.time_out), Toast.LENGTH_LONG);//请求超时
        }else if(e instanceof UnknownHostException){
            ToastManager.showBottom(SmartApplication.getContext(), SmartApplication.getContext().getString(R.string.network), 4000);//无法访问网络，请检查网络
        }else{
            ToastManager.showBottom(SmartApplication.getContext(), e.getMessage(), Toast.LENGTH_LONG);//后台故障
        }

        // Unlike onNext, an error always reaches onFail, with no entity; appending an empty string
        // turns a null message into the text null.
        onFail(null,e.getMessage()+"");
    }


    @Override
    public void onNext(T data) {
        // Assumes a non-null code, since equals is called on it.
        String ajaxResult=data.getCode();
        LogUtils.e(TAG,ajaxResult+"  "+data.getInfo());
        Log.w("BaseObserver",ajaxResult+"  "+data.getInfo());
        if(ajaxResult.equals(HttpContanst.CODE_SUCCESS)){
            onSuccess(data);
        }else{
            LoadingDialog loading= BaseActivity.getLoading();
            if(loading!=null&&loading.isShowing()){
                loading.dismiss();
            }
            // Codes with a case below only show a toast and never call onFail; for example
            // 10020008 falls through the grouped cases to the wrong-code toast, while 00990008 has
            // no case and goes to onFail(data, 00990008).
            switch (ajaxResult) {
                case HttpContanst.CODE_SYSTEM_ERROR:  //与服务器连接失败，请稍候再试
                    ToastManager.showBottom(SmartApplication.getContext(), SmartApplication.getContext().getString(R.string.user_server_error), Toast.LENGTH_LONG);
                    break;
                case HttpContanst.CODE_00990010_OFTEN://验证码过于频繁，请稍后再试
                    ToastManager.showBottom(SmartApplication.getContext(), SmartApplication.getContext().getString(R.string.user_find_code_too_often), Toast.LENGTH_LONG);
                    break;
                case HttpContanst.CODE_10050005:
                case HttpContanst.CODE_10020007_PHONE_EMAIL_INCONSISTENT_ERROR://email、手机不一致
                case HttpContanst.CODE_10020008_CODE_ERROR://验证码错误
                case HttpContanst.CODE_10020009_PHONE_CODE_CHECK_ERROR://验证手机验证码失败
                    ToastManager.showBottom(SmartApplication.getContext(), SmartApplication.getContext().getString(R.string.user_login_code_wrong), Toast.LENGTH_LONG);
                    break;
                case HttpContanst.CODE_10010001_LOGIN_ERROR://用户名不存在
                case HttpContanst.CODE_10050001://用户名称是空 //用户名称不符合
                    ToastManager.showBottom(SmartApplication.getContext(), SmartApplication.getContext().getString(R.string.user_login_no_username), Toast.LENGTH_LONG);
                    break;
                case HttpContanst.CODE_10050002_USERNAME_PASSWORD_ERROR:
                    ToastManager.showBottom(SmartApplication.getContext(), SmartApplication.getContext().getString(R.string.user_login_account_and_password_wrong), Toast.LENGTH_LONG);
                    break;
                //用户账号被锁定
                case HttpContanst.CODE_10010002:
                    ToastManager.showBottom(SmartApplication.getContext(), SmartApplication.getContext().getString(R.string.user_login_user_locked), Toast.LENGTH_LONG);
                    break;
                case HttpContanst.CODE_00990007_PHONE_EMAIL_EXIST_ERROR:
                    ToastManager.showBottom(SmartApplication.getContext(), SmartApplication.getContext().getString(R.string.user_username_already_exist), Toast.LENGTH_LONG);
                    break;
                case HttpContanst.CODE_10050015_CODE:
                    ToastManager.showBottom(SmartApplication.getContext(), SmartApplication.getContext().getString(R.string.user_register_code_validated), Toast.LENGTH_LONG);
                    break;
                case HttpContanst.CODE_10050016:
                    ToastManager.showBottom(SmartApplication.getContext(), SmartApplication.getContext().getString(R.string.user_register_reget_checkcode), Toast.LENGTH_LONG);
                    break;
                default:
                        // The entity and its raw code are passed on, so subclasses can react to
                        // codes this switch does not cover.
                        onFail(data,data.getCode());

                    break;

            }

        }
    }

    /**
     * 成功后的回调方法
     * @param bean
     */
    public abstract void onSuccess(T bean);

    /**
     * 失败或者错误方法
     */
    public abstract void onFail(T bean, String errorCode);
}
