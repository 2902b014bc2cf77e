/*
 * Turns failures of server calls into localized messages and shows each one with
 * ToastUtils.showLoginError on the application context, so neither method needs an Activity.
 * handApiCode maps a numeric result code to a string resource, and onErrorThrowable maps an
 * exception. Both resolve their strings through SmartApplication.getContext() at call time.
 */
package pmpd.lenovo.utils;

import java.net.SocketTimeoutException;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;

public class ApiCodeUtils {

    /**
     * 返回相应code的提示响应
     */
    public static void handApiCode(int code){
        // Codes 11001 to 11004, 11006 to 11014 and 21001 each have their own message; any other
        // code, 11005 among them, falls through to the unknown-error string.
        String errMsg;
        if (11001 == code){
            errMsg = SmartApplication.getContext().getString(R.string.http_protocol_wrong_account_or_password);
        }else if (11002 == code){
            errMsg = SmartApplication.getContext().getString(R.string.http_protocol_this_account_already_exists);
        }else if (11003 == code){
            errMsg = SmartApplication.getContext().getString(R.string.http_protocol_verification_code_failed_to_be_sent_please_try_again);
        }else if (11004 == code){
            errMsg = SmartApplication.getContext().getString(R.string.http_protocol_verification_code_detection_failed);
        }else if (11006 == code){
            errMsg = SmartApplication.getContext().getString(R.string.http_protocol_user_does_not_exist);
        }else if (11007 == code){
            errMsg = SmartApplication.getContext().getString(R.string.http_protocol_the_account_has_been_bound_by_another_account);
        }else if (11008 == code){
            errMsg = SmartApplication.getContext().getString(R.string.http_protocol_bind_account_must_have_a_cell_phone_or_email);
        }else if (11009 == code){
            errMsg = SmartApplication.getContext().getString(R.string.http_protocol_failed_to_unbind);
        }else if (11010 == code){
            errMsg = SmartApplication.getContext().getString(R.string.http_protocol_failed_to_bind);
        }else if (11011 == code){
            errMsg = SmartApplication.getContext().getString(R.string.http_protocol_email_binding_failed);
        }else if (11012 == code){
            errMsg = SmartApplication.getContext().getString(R.string.http_protocol_phone_binding_failed);
        }else if (11013 == code){
            errMsg = SmartApplication.getContext().getString(R.string.http_protocol_failed_to_get_user_information);
        }else if (11014 == code){
            errMsg = SmartApplication.getContext().getString(R.string.http_protocol_user_feedback_failed);
        }else if (21001 == code){
            errMsg = SmartApplication.getContext().getString(R.string.http_protocol_user_system_busy);
        }else {
            // Fallback for every unlisted code, including 0 and negative values.
            errMsg = SmartApplication.getContext().getString(R.string.http_protocol_unknown_wrong);
        }
        ToastUtils.showLoginError(SmartApplication.getContext(), errMsg);
    }

    /**
     * Only a SocketTimeoutException, or a subclass of it, gets the time-out message; every other
     * Throwable, including other I/O failures and null, shows the generic network message.
     */
    public static void onErrorThrowable(Throwable throwable){
        String errMsg;
        if (throwable instanceof SocketTimeoutException){
            errMsg = SmartApplication.getContext().getString(R.string.time_out);
        }else {
            errMsg = SmartApplication.getContext().getString(R.string.network);
        }
        ToastUtils.showLoginError(SmartApplication.getContext(), errMsg);

    }

}
