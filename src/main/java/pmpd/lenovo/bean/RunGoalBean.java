/*
 * Holds one goal choice as text, its type, value and unit strings, plus a check flag, all set
 * together in the constructor and changeable through setters.
 */
package pmpd.lenovo.bean;

public class RunGoalBean {
    private String mType ;
    private String mValue ;
    private String mUnit;
    /**
     * Stored as given; nothing here keeps only one bean checked across a list.
     */
    private boolean mIsCheck;

    public RunGoalBean(String type, String value, String unit, boolean isCheck) {
        mType = type;
        mValue = value;
        mUnit = unit;
        mIsCheck = isCheck;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public boolean isCheck() {
        return mIsCheck;
    }

    public void setCheck(boolean check) {
        mIsCheck = check;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }
}
