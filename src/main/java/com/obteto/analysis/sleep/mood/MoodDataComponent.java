package com.obteto.analysis.sleep.mood;

import com.obteto.analysis.sleep.model.SleepOneDayModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Mood from sleep. A night scores 0 to 100: up to 60 for its length (full at 8 hours, less
 * beyond 10), up to 30 for its deep share (full at a quarter) and up to 10 less 5 per hour awake.
 */
public class MoodDataComponent {

    public List<Double> calMoodData(List<SleepOneDayModel> list) {
        List<Double> result = new ArrayList<>();
        for (SleepOneDayModel day : list) {
            double all = day.getAllSleep();
            if (all <= 0) {
                result.add(0d);
                continue;
            }
            double score = 60 * Math.min(all, 8) / 8;
            if (all > 10) {
                score -= (all - 10) * 10;
            }
            score += 30 * Math.min(day.getDeepSleep() / all / 0.25, 1);
            score += Math.max(0, 10 - 5 * day.getWakeTimes());
            result.add(Math.round(Math.max(0, Math.min(100, score)) * 10) / 10d);
        }
        return result;
    }

    /**
     * The day's mood from -100 to 100, from a night's score; birthDay is not weighed.
     */
    public double calTheDayMoodData(long birthDay, double rank) {
        return Math.max(-100, Math.min(100, rank * 2 - 100));
    }
}
