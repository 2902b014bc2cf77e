/*
 * Copies each band WatchBean into a DbWatchBean row, stamping every row with the same user id,
 * device mac and serial number.
 */
package pmpd.lenovo.db;

import com.smart.dataComponent.WatchBean;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.bean.DbWatchBean;

/** Turns the band's records into rows of the local database. */
public class DbWatchBeanCompat {

    /**
     * A null input list gives an empty list, never null. Output order follows input order, for
     * example three band records give three rows in the same order, all with the given mac.
     */
    public static List<DbWatchBean> watchBeenToDbWatchBean(List<WatchBean> watchBeans, String userId, String mac, String sn) {
        List<DbWatchBean> beans = new ArrayList<>();
        if (watchBeans == null) {
            return beans;
        }
        for (WatchBean watchBean : watchBeans) {
            DbWatchBean bean = new DbWatchBean();
            bean.setUserId(userId);
            bean.setTime(watchBean.getmTime());
            bean.setValue(watchBean.getmValue());
            bean.setStyle(watchBean.getmType());
            bean.setDeviceMac(mac);
            bean.setDeviceSN(sn);
            beans.add(bean);
        }
        return beans;
    }
}
