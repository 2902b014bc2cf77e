package pmpd.lenovo.http.bean;

/** Body of ApiService.login (no caller builds one). */
public class UserBean {
}
