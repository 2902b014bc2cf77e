/*
 * The five fields are set once in the constructor and have no getters, so only serialization reads
 * them.
 */
package pmpd.lenovo.http.bean;

/** Body of ApiService.regist; the passwords are md5 digests. */
public class RegisterBean {

    private String subject;
    private String code;
    private String password;
    private String rePassword;
    private String origin;

    /**
     * All five parameters are Strings, so swapping code and password still compiles. Argument
     * order must follow the signature.
     */
    public RegisterBean(String subject, String code, String password, String rePassword, String origin) {
        this.subject = subject;
        this.code = code;
        this.password = password;
        this.rePassword = rePassword;
        this.origin = origin;
    }
}
