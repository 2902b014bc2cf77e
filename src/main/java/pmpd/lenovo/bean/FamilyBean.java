package pmpd.lenovo.bean;

/** A row of the family circle list; viewType is one of FamilyAdapter's BOSOM_* types. */
public class FamilyBean {

    private int viewType;
    private String title;
    private int kind;

    public FamilyBean(int viewType, String title, int kind) {
        this.viewType = viewType;
        this.title = title;
        this.kind = kind;
    }

    public int getViewType() { return viewType; }
    public String getTitle() { return title; }
    public int getKind() { return kind; }
}
