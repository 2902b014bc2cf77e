/*
 * Result codes the server puts in a response's code field, kept as eight-digit strings because
 * BaseObserver matches them with equals and a String switch, and the leading zeros matter. Codes
 * with no case in BaseObserver's switch, such as the parameter or registration errors, fall to its
 * default branch and reach onFail.
 */
package pmpd.lenovo.http;

public interface HttpContanst {

    //返回结果常量定义
    //成功
    String CODE_SUCCESS = "00000000";
    //系统错误
    String CODE_SYSTEM_ERROR = "00999999";
    //Api级别错误
    /*验证码过于频繁，请稍后再试*/
    String CODE_00990010_OFTEN="00990010";
    //Api级别错误
    /*用户名已存在*/
    String CODE_00990007_PHONE_EMAIL_EXIST_ERROR="00990007";
    //传入参数错误
    String CODE_00990008_PARAM_ERROR="00990008";


    //登录
    /*用户名不存在*/
    String CODE_10010001_LOGIN_ERROR="10010001";
    /*用户账号被锁定 */
    String CODE_10010002="10010002";

    //注册
    String CODE_10020001_REGISTER_ERROR="10020001";
    /*用户名称不符合*/
    String CODE_10020002_USER_INCONSISTENT="10020002";
    /*用户名称错误*/
    String CODE_10020004_USERNAME_ERROR="10020004";
    /*密码错误*/
    String CODE_10020005_PASSWORD_ERROR="10020005";
    /*email、手机不一致*/
    String CODE_10020007_PHONE_EMAIL_INCONSISTENT_ERROR="10020007";
    /*验证码错误*/
    String CODE_10020008_CODE_ERROR="10020008";
    //验证手机验证码失败
    String CODE_10020009_PHONE_CODE_CHECK_ERROR="10020009";

    //修改密码
    /* 密码不一致 */
    String CODE_10040002_PASSWORD_NCONSISTENT_ERROR="10040002";


    //发送验证码
    /* 用户名称是空 */
    /*用户名称不符合 */
    String CODE_10050001="10050001";
    /*用户名或密码错误*/
    String CODE_10050002_USERNAME_PASSWORD_ERROR="10050002";
    /**
     * BaseObserver groups this with the verification-code errors and shows the same wrong-code
     * toast.
     */
    String CODE_10050005="10050005";
    /*  发送短信失败 */
    String CODE_10050010_SEND_CODE_ERROR="10050010";
    /*说明：找回密码发送验证码失败*/
    String CODE_10050014_SENDCODE_ERROR="10050014";
    /*  验证码已被使用。*/
    String CODE_10050015_CODE="10050015";
    /*  请重新获取验证码*/
    String CODE_10050016="10050016";

}
