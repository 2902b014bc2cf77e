/*
 * Carries a single int cuserId, set either through the one-argument constructor or through the
 * setter after the empty constructor.
 */
package pmpd.lenovo.http.bean;

public class GetCuserProfileListBean {
    private int cuserId;

    public int getCuserId() {
        return cuserId;
    }

    public void setCuserId(int cuserId) {
        this.cuserId = cuserId;
    }

    public GetCuserProfileListBean(int cuserId) {
        this.cuserId = cuserId;
    }

    public GetCuserProfileListBean() {
    }
}
