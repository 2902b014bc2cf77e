/*
 * Holds one country entry for the login country-code list: a display name, a dialing number with a
 * stripped copy, a sort key and an optional photo drawable.
 */
package pmpd.lenovo.ui.activity.login.countrycode;

import android.graphics.drawable.Drawable;

public class CountryModel {
    public String countryName;
    public String simpleCountryNumber;
    public String countryNumber;
    public String countrySortKey;
    public Drawable contactPhoto;

    public CountryModel(String countryName, String countryNumber, String countrySortKey) {
        this.countryName = countryName;
        this.countryNumber = countryNumber;
        this.countrySortKey = countrySortKey;
        if (countryNumber != null) {
            // Removes every hyphen and whitespace character, so "+86 -10" becomes "+8610";
            // simpleCountryNumber stays null when countryNumber is null.
            this.simpleCountryNumber = countryNumber.replaceAll("\\-|\\s", "");
        }
    }
}
