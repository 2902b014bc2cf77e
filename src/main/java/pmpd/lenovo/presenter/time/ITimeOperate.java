package pmpd.lenovo.presenter.time;

import java.util.Date;

/**
 * @ClassName: ITimeOperate
 * @Description: 同步时间接口
 */

public interface ITimeOperate {
    /**
     * 同步手机时间，进入到小表盘设置界面，同步带位置偏移的时间
     */
    void sendTime(int SmartId, Date date, int position);

    /**
     * 进入到小钟表
     */
    void intoSmall(int smartId, int placement);

    /**
     * 开启一个轮询进入小钟表设置页面
     */
    void startTime();

    /**
     * 停止轮询
     */
    void outTime();
}
