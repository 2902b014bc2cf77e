package pmpd.lenovo.http.bean;

/** Envelope of the HttpService answers: code 10000 is success, msg the server's text, data the payload. */
public class BaseResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }

    @Override
    public String toString() {
        return "BaseResult{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
