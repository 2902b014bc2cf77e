/*
 * Holds a name's short spelling, full spelling and characters; each starts empty.
 */
package pmpd.lenovo.ui.activity.login.countrycode;

public class CountrySortToken {
    public String simpleSpell = "";//简拼
    public String wholeSpell = "";//全拼
    public String chName = "";//汉字
}
