/*
 * Groups JSON helpers as static methods on a class that keeps no state.
 */
package pmpd.lenovo.manager;

import java.util.List;

import org.json.JSONObject;

import pmpd.lenovo.bean.ContactPersonBean;

public class JsonManager {

    public static JSONObject parsePersonBeanJSONbject(List<ContactPersonBean> beans){
        return null;
    }
}
