package pmpd.lenovo.plan.bean;

/** A request to share a plan: who asks, and the text. */
public class ApplyBean {

    private String name;
    private String text;

    public ApplyBean(String name, String text) {
        this.name = name;
        this.text = text;
    }

    public String getName() { return name; }
    public String getText() { return text; }
}
