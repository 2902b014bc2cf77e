/*
 * Holds a lazily created singleton list of the month numbers 1, 3, 5, 7, 8, 10 and 12, and answers
 * whether a value is among them.
 */
package com.smart.smartui.baseUtil;

import java.util.ArrayList;
import java.util.List;

public class DataSubtitleViewUtil {

    private DataSubtitleViewUtil() {
        month.add(1);
        month.add(3);
        month.add(5);
        month.add(7);
        month.add(8);
        month.add(10);
        month.add(12);
    }

    /**
     * Field initializers run before the constructor body, so this list exists when the constructor
     * fills it.
     */
    private List<Integer> month = new ArrayList<>();

    static class SingleInstance {
        static DataSubtitleViewUtil Instance = new DataSubtitleViewUtil();
    }

    public static DataSubtitleViewUtil getInstance() {
        return DataSubtitleViewUtil.SingleInstance.Instance;
    }

    public boolean contains(Object obj) {
        // Matching uses equals on Integer, so only Integer arguments can match; a Long such as 1L
        // returns false.
        return month.contains(obj);
    }
}
