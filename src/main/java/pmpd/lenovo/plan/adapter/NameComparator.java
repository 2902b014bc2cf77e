/*
 * Orders FriendBean entries by their pinyin key, with two marker keys forced to the ends.
 */
package pmpd.lenovo.plan.adapter;

import java.util.Comparator;

import pmpd.lenovo.plan.bean.FriendBean;

public class NameComparator implements Comparator<FriendBean> {

    // "@" sorts first, "#" sorts last, everything else by pinyin
    @Override
    public int compare(FriendBean o1, FriendBean o2) {
        // Equal keys return 0 first, so two "@" or two "#" entries compare as equal. Example: "#"
        // against "a" reaches the return 1 branch, which puts "#" after "a".
        if (o1.getPinying().equals(o2.getPinying())) {
            return 0;
        }
        if (!o1.getPinying().equals("@") && !o2.getPinying().equals("#")) {
            if (!o1.getPinying().equals("#") && !o2.getPinying().equals("@")) {
                return o1.getPinying().compareTo(o2.getPinying());
            } else {
                return 1;
            }
        } else {
            return -1;
        }
    }


}
