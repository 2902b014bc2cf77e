package pmpd.lenovo.http.bean;

/** Body of ApiService.changePwd (no caller builds one). */
public class ChangePwdBean {
}
