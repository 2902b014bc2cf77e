package pmpd.lenovo.http.bean;

/** Envelope of the ApiService answers: code "00000000" (HttpContanst.CODE_SUCCESS) is success, info the text, object the payload. */
public class BaseEntity<T> {

    private String code;
    private String info;
    private T object;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    public T getObject() { return object; }
    public void setObject(T object) { this.object = object; }

    @Override
    public String toString() {
        return "BaseEntity{code=" + code + ", info=" + info + ", object=" + object + "}";
    }
}
