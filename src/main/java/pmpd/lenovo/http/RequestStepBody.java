/*
 * Holds a user id and a time as a request parameter pair; the accessors say id and time, but a
 * field-based serializer such as Gson writes the keys cuserId and stime.
 */
package pmpd.lenovo.http;

/**
 * 上传步数的参数
 */

public class RequestStepBody {
    /**
     * 用户ID
     */
    private String cuserId;
    /**
     * 时间
     */
    private String stime;

    public RequestStepBody(String cuserId, String stime){
        this.cuserId = cuserId;
        this.stime = stime;
    }

    public String getId() {
        return cuserId;
    }

    public void setId(String id) {
        this.cuserId = id;
    }

    public String getTime() {
        return stime;
    }

    public void setTime(String time) {
        this.stime = time;
    }
}
