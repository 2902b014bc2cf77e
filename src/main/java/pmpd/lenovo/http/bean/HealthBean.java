/*
 * Carries one user id string that Gson maps under the JSON key cuserId.
 */
package pmpd.lenovo.http.bean;

import com.google.gson.annotations.SerializedName;

public class HealthBean {

    @SerializedName("cuserId")
    private String userId;

}
