package pmpd.lenovo.bean;

/** One field of the NFC business card form: its label and the value typed in. */
public class ContactPersonBean {

    private String key;
    private String value;

    public ContactPersonBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() { return key; }
    public String getValue() { return value; }
}
