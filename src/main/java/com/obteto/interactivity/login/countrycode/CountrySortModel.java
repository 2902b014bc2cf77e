package com.obteto.interactivity.login.countrycode;

/**
 * A country of the code list: its name, its code ("+86") and the spelling it is sorted and
 * searched by; sortLetters is the index letter ("#" when the spelling starts with no letter).
 */
public class CountrySortModel {
    public String countryName;
    public String countryNumber;
    public String countrySortKey;
    public String sortLetters;

    public CountrySortModel(String countryName, String countryNumber, String countrySortKey) {
        this.countryName = countryName;
        this.countryNumber = countryNumber;
        this.countrySortKey = countrySortKey;
    }
}
