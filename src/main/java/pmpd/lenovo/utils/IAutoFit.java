package pmpd.lenovo.utils;

/**
 * 自适应
 */
public interface IAutoFit {
    /**
     * 设置自适应
     */
    void setEnabledAutoFit(boolean enabled);
    /**
     * 获取自适应
     */
    boolean getEnabledAutoFit();
}
