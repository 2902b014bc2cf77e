package com.obteto.business.component.entity.weather;

import java.util.List;

/**
 * The weather where the phone is, as the weather service answers it (read with Gson): current
 * code and temperature, the day's range, sunrise/sunset, advice and the next days (infoList).
 */
public class WeatherEntity {
    private String location;
    private String weatherNumber;
    private int temp;
    private int highestTemp;
    private int lowestTemp;
    private String sunrise;
    private String sunset;
    private String suggest;
    private String suggestEnglish;
    private List<InfoListBean> infoList;

    public String getLocation() {
        return location;
    }

    public String getWeatherNumber() {
        return weatherNumber;
    }

    public int getTemp() {
        return temp;
    }

    public int getHighestTemp() {
        return highestTemp;
    }

    public int getLowestTemp() {
        return lowestTemp;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getSuggestEnglish() {
        return suggestEnglish;
    }

    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    /**
     * One forecast day: date ("MM-dd"), weather code and range.
     */
    public static class InfoListBean {
        private String date;
        private String weatherNumber;
        private int high;
        private int low;

        public String getDate() {
            return date;
        }

        public String getWeatherNumber() {
            return weatherNumber;
        }

        public int getHigh() {
            return high;
        }

        public int getLow() {
            return low;
        }
    }
}
