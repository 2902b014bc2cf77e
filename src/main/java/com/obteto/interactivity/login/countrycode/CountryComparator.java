package com.obteto.interactivity.login.countrycode;

import java.util.Comparator;

/**
 * Sorts countries A to Z by index letter, then by spelling; "#" comes last.
 */
public class CountryComparator implements Comparator<CountrySortModel> {

    @Override
    public int compare(CountrySortModel o1, CountrySortModel o2) {
        boolean other1 = "#".equals(o1.sortLetters);
        boolean other2 = "#".equals(o2.sortLetters);
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        int c = o1.sortLetters.compareTo(o2.sortLetters);
        return c != 0 ? c : o1.countrySortKey.compareToIgnoreCase(o2.countrySortKey);
    }
}
