package pmpd.lenovo.ui.activity.login.countrycode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pmpd.lenovo.plan.bean.FriendBean;

/** The newer tree's index letters and country search, plus the older friend list's name search. */
public class GetCountryNameSort extends com.obteto.interactivity.login.countrycode.GetCountryNameSort {

    private final CharacterParserUtil mParser = new CharacterParserUtil();

    /** Friends whose name or its spelling holds the text, in the list's order. */
    public List<FriendBean> searchName(String str, List<FriendBean> list) {
        ArrayList<FriendBean> result = new ArrayList<>();
        String key = str.trim().toLowerCase(Locale.ENGLISH);
        for (FriendBean bean : list) {
            if (bean.getName() != null && (bean.getName().toLowerCase(Locale.ENGLISH).contains(key)
                    || mParser.getSelling(bean.getName()).contains(key))) {
                result.add(bean);
            }
        }
        return result;
    }
}
