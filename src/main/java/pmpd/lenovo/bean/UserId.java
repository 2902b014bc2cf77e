/*
 * Wraps one long user id, which stays 0 until setUserId runs.
 */
package pmpd.lenovo.bean;

public class UserId {

    long userId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
