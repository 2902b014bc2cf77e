package com.obteto.interactivity.login.countrycode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The index letter of a spelling, and the search of the country list.
 */
public class GetCountryNameSort {

    /**
     * The upper-case first letter, "#" when the key starts with no letter, null for an empty key.
     */
    public String getSortLetterBySortKey(String sortKey) {
        if (sortKey == null || sortKey.trim().isEmpty()) {
            return null;
        }
        String letter = sortKey.trim().substring(0, 1).toUpperCase(Locale.ENGLISH);
        return letter.matches("[A-Z]") ? letter : "#";
    }

    /**
     * Countries whose code holds the text (digits or "+"), or whose name or spelling holds it,
     * in the list's order.
     */
    public List<CountrySortModel> search(String str, List<CountrySortModel> list) {
        ArrayList<CountrySortModel> result = new ArrayList<>();
        String key = str.trim().toLowerCase(Locale.ENGLISH);
        boolean number = key.matches("\\+?\\d+");
        for (CountrySortModel model : list) {
            boolean match = number ? model.countryNumber.contains(key)
                    : model.countryName.toLowerCase(Locale.ENGLISH).contains(key)
                    || model.countrySortKey.toLowerCase(Locale.ENGLISH).replace(" ", "").contains(key.replace(" ", ""));
            if (match) {
                result.add(model);
            }
        }
        return result;
    }
}
