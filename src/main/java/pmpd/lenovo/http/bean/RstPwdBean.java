package pmpd.lenovo.http.bean;

/** Body of ApiService.rstPwd; the password is an md5 digest. */
public class RstPwdBean {

    private String subject;
    private String code;
    private String password;

    public RstPwdBean(String subject, String code, String password) {
        this.subject = subject;
        this.code = code;
        this.password = password;
    }
}
