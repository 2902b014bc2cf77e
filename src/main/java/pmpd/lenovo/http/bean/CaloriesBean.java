package pmpd.lenovo.http.bean;

/** What the calories of a number of steps compare to, in both languages. */
public class CaloriesBean {

    private String chineseDescription;
    private String englishDescription;

    public String getChineseDescription() { return chineseDescription; }
    public String getEnglishDescription() { return englishDescription; }
}
