/*
 * Holds the eight text fields of the business card and can tell whether all of them are blank;
 * otherwise it has only plain accessors.
 */
package pmpd.lenovo.bean;

import android.text.TextUtils;

/** The NFC business card. */
public class NFCBean {

    private String name;
    private String company;
    private String position;
    private String phone;
    private String email;
    private String address;
    private String web;
    private String QQ;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCompany() { return company; }
    public void setCompany(String company) { this.company = company; }
    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getWeb() { return web; }
    public void setWeb(String web) { this.web = web; }
    public String getQQ() { return QQ; }
    public void setQQ(String QQ) { this.QQ = QQ; }

    /**
     * True only when every field is null or empty; one filled field such as phone makes it false.
     * A field of spaces counts as filled, because TextUtils.isEmpty checks length only.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(name) && TextUtils.isEmpty(company) && TextUtils.isEmpty(position)
                && TextUtils.isEmpty(phone) && TextUtils.isEmpty(email) && TextUtils.isEmpty(address)
                && TextUtils.isEmpty(web) && TextUtils.isEmpty(QQ);
    }

    @Override
    public String toString() {
        // Lists every field, so the output contains the card's personal contact details.
        return "NFCBean{name=" + name + ", company=" + company + ", position=" + position + ", phone=" + phone
                + ", email=" + email + ", address=" + address + ", web=" + web + ", QQ=" + QQ + "}";
    }
}
