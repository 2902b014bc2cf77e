package com.obteto.interactivity.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obteto.basicres.view.WeatherChart;
import com.obteto.business.component.entity.weather.WeatherEntity;
import com.obteto.interactivity.weather.databinding.WeatherLinearLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The forecast strip: the next three days' dates and ranges over a chart of highs and lows.
 */
public class WeatherLinearLayout extends LinearLayout {
    private final WeatherLinearLayoutBinding mBinding;

    public WeatherLinearLayout(Context context) {
        this(context, null);
    }

    public WeatherLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mBinding = WeatherLinearLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setWeatherData(List<WeatherEntity.InfoListBean> days) {
        List<WeatherChart.WeatherPair> pairs = new ArrayList<>();
        for (int i = 1; i < days.size() && i < 4; i++) {
            pairs.add(new WeatherChart.WeatherPair(days.get(i).getLow(), days.get(i).getHigh()));
        }
        if (days.size() > 1) {
            show(mBinding.oneDayTv, mBinding.oneDayDateTv, days.get(1));
        }
        if (days.size() > 2) {
            show(mBinding.twoDayTv, mBinding.twoDayDateTv, days.get(2));
        }
        if (days.size() > 3) {
            show(mBinding.threeDayTv, mBinding.threeDayDateTv, days.get(3));
        }
        mBinding.weatherChartView.setWeathers(pairs);
    }

    private static void show(android.widget.TextView range, android.widget.TextView date, WeatherEntity.InfoListBean day) {
        range.setText(day.getLow() + "° / " + day.getHigh() + "°");
        date.setText(day.getDate());
    }
}
