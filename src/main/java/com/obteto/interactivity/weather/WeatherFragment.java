/*
 * Shows weather data fetched by WeatherViewModel and reacts to the view model's observable fields.
 * A pull on the refresh header or a tap on the location row runs startReqWeather through the
 * generated permission dispatcher, which asks for coarse location before the fetch. mWeatherEntity
 * fills the views, mRefreshFinish stops the refresh animation and mNeedGpsService opens a GPS
 * dialog. When the language string is "en", city names are shown in pinyin.
 */
package com.obteto.interactivity.weather;

import android.Manifest;
import android.content.DialogInterface;
import android.databinding.Observable;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.ImageUtils;
import com.obteto.business.util.GpsUtils;
import com.obteto.interactivity.weather.databinding.FragmentWeatherBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * This annotation makes PermissionsDispatcher generate WeatherFragmentPermissionsDispatcher. Its
 * startReqWeatherWithPermissionCheck and onRequestPermissionsResult calls below guard
 * startReqWeather.
 */
@RuntimePermissions
public class WeatherFragment extends BaseFragment<FragmentWeatherBinding, WeatherViewModel> {


    @Override
    protected WeatherViewModel initViewModel() {
        return new WeatherViewModel(getContext());
    }

    @Override
    protected void onBindingView() {
        // The header is built here so its image view can be given the animated weather_load2 gif
        // before the header is attached; the null check covers a header that has no such image
        // view.
        WeatherHeader weatherHeader = new WeatherHeader(getContext());
        ImageView mWeatherHeaderImg = weatherHeader.getWeatherHeadImg();
        if (mWeatherHeaderImg != null) {
            ImageUtils.loadGif( this, mWeatherHeaderImg, R.mipmap.weather_load2);
        }
        mBinding.smartRefreshLayout.setRefreshHeader(weatherHeader);
        // Starts a refresh as soon as the view is bound; the listener set next turns each refresh
        // into a permission-checked request.
        mBinding.smartRefreshLayout.autoRefresh();
        mBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                WeatherFragmentPermissionsDispatcher.startReqWeatherWithPermissionCheck(WeatherFragment.this);
            }
        });
        // Tapping the location row takes the same permission-checked path as a pull.
        mBinding.locationLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeatherFragmentPermissionsDispatcher.startReqWeatherWithPermissionCheck(WeatherFragment.this);
            }
        });
        // The callback ignores the new value, so every change to mRefreshFinish ends the refresh
        // animation.
        mViewModel.mRefreshFinish.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                mBinding.smartRefreshLayout.finishRefresh();
            }
        });
        mViewModel.mWeatherEntity.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // When the entity becomes null, the callback still fires but changes nothing, so
                // the previous values stay on screen.
                if (mViewModel.mWeatherEntity.get() != null) {
                    mBinding.weatherTypeIv.setImageResource(getWeatherImg(mViewModel.mWeatherEntity.get().getWeatherNumber()));//图片
                    // Shows the code's display name, a space, the temperature and a degree sign;
                    // name "X" with temp 21 gives "X 21°".
                    mBinding.weatherDesTv.setText(getWeatherName(mViewModel.mWeatherEntity.get().getWeatherNumber()) + " "
                            + mViewModel.mWeatherEntity.get().getTemp() + "°");
                    mBinding.locationTv.setText(showCity());
                    mBinding.sunriseTv.setText(mViewModel.mWeatherEntity.get().getSunrise());
                    mBinding.sunsetTv.setText(mViewModel.mWeatherEntity.get().getSunset());
                    // The language string resource chooses between the English and the default
                    // suggestion, each prefixed by the suggest label.
                    if ("en".equalsIgnoreCase(getContext().getString(R.string.language))) {
                        mBinding.suggestionTv.setText(getString(R.string.suggest) + mViewModel.mWeatherEntity.get().getSuggestEnglish());
                    } else {
                        mBinding.suggestionTv.setText(getString(R.string.suggest) + mViewModel.mWeatherEntity.get().getSuggest());
                    }
                    // The forecast list goes to weatherLayout only when present, so a missing list
                    // keeps the earlier content.
                    if (mViewModel.mWeatherEntity.get().getInfoList() != null) {
                        mBinding.weatherLayout.setWeatherData(mViewModel.mWeatherEntity.get().getInfoList());
                    }
                }
            }
        });

        mViewModel.mNeedGpsService.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a change to true opens the dialog; a change back to false does nothing.
                if (mViewModel.mNeedGpsService.get()) {
                    showGpsOpenDialog();
                }
            }
        });
    }

    /**
     * 显示城区
     *
     * @return city
     */
    private String showCity() {
        // For "en" the location is spelled in pinyin (lowercase, no tones, v for ü) and then
        // capitalised; other languages show it as given.
        if ("en".equalsIgnoreCase(getContext().getString(R.string.language))) {
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            format.setVCharType(HanyuPinyinVCharType.WITH_V);
            String location = mViewModel.mWeatherEntity.get().getLocation();
            if (location == null || location.isEmpty())
                return "--";
            // Only the first 市 is removed, so "上海市" becomes "上海" and ends as "Shanghai".
            if (location.contains("市")) {
                location = location.replaceFirst("市", "");
            }
            char[] arrays = location.toCharArray();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < arrays.length; i++) {
                String[] pinyin = null;
                try {
                    // If the format combination is rejected, "-" stands in for that character and
                    // the loop goes on.
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(arrays[i], format);
                } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                    badHanyuPinyinOutputFormatCombination.printStackTrace();
                    pinyin = new String[]{"-"};
                    //这里是处理出现异常，
                }
                // When the helper returns null, the character is dropped. For a character with
                // several readings, only the first reading is used.
                if (pinyin != null)
                    sb.append(pinyin[0]);
            }
            // Padding to at least two characters keeps charAt(0) and substring(1) valid. A
            // location of only 市 gives an empty builder, which becomes "--" and is returned as
            // "--".
            if (sb.length() < 2) {
                sb.append("--");
            }
            // substring(0, 0) is always empty, so the result is the upper-cased first letter plus
            // the rest, e.g. "beijing" gives "Beijing".
            String pY = String.valueOf(sb.charAt(0)).toUpperCase();
            return (sb.toString().substring(0, 0) + pY + sb.toString().substring(1));
        } else {
            String location = mViewModel.mWeatherEntity.get().getLocation();
            if (location == null || location.isEmpty())
                return "--";
            return location;
        }
    }

    public static WeatherFragment getInstance() {
        return new WeatherFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weather;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Re-applied each time the fragment becomes visible, with the toolbar as the title bar and
        // a dark status-bar font.
        ImmersionBar.with(this).titleBar(mBinding.toolbar).statusBarDarkFont(true, 0.5f).init();
    }

    /**
     * gps get location permission
     */
    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    void startReqWeather() {
        // Runs only after the dispatcher has confirmed coarse location permission. The view model
        // then reports back through its observable fields.
        mViewModel.getWeatherDetails();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        WeatherFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher when the location request is refused. The refresh is ended first so
     * the header does not keep spinning, and then the permission dialog is shown.
     */
    @OnPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION)
    void locationAlwaysDenied() {
        mBinding.smartRefreshLayout.finishRefresh();
        showRequestPermissionWeatherDialog(getString(R.string.permission_location), getString(R.string.weather_permission));
    }

    /**
     * Codes are compared as text, so "0" does not match "00"; any unlisted code keeps the no-data
     * image.
     */
    private int getWeatherImg(String weatherNumber) {
        int img = R.mipmap.weather_img_nodata1;
        switch (weatherNumber) {
            case "00":
                //sunny
                img = R.mipmap.weather_img_sunny1;
                break;
            case "01":
                //cloudy
                img = R.mipmap.weather_img_cloudy1;
                break;
            case "02":
                //overcast
                img = R.mipmap.weather_img_overcast1;
                break;
            case "03":
            case "04":
            case "05":
            case "06":
            case "07":
            case "08":
            case "09":
            case "10":
            case "11":
            case "12":
            case "21":
            case "22":
            case "23":
            case "24":
            case "25":
            case "301":
                //rain
                img = R.mipmap.weather_img_rain1;
                break;
            case "13":
            case "14":
            case "15":
            case "16":
            case "17":
            case "26":
            case "27":
            case "28":
            case "302":
                //snow
                img = R.mipmap.weather_img_snow1;
                break;
            case "18":
            case "32":
            case "49":
            case "57":
            case "58":
                //fog
                img = R.mipmap.weather_img_fog1;
                break;
            case "19":
                //ice
                img = R.mipmap.weather_img_ice1;
                break;
            case "29":
            case "30":
            case "31":
                //sand storm
                img = R.mipmap.weather_img_duststorm1;
                break;
            case "53":
            case "54":
            case "55":
            case "56":
                //haze
                img = R.mipmap.weather_img_haze1;
                break;
            default:
        }
        return img;
    }

    /**
     * Each weather_code_list entry is split at "*" into a name and a code, e.g. "X*00" gives "X"
     * for code "00". The first match wins. No match, or a fragment without a context, returns the
     * text "null".
     */
    private String getWeatherName(String weatherNumber) {
        if (getContext() == null)
            return "null";
        String[] entries = getResources().getStringArray(R.array.weather_code_list);
        for (String entry : entries) {
            String[] nameAndCode = entry.split("\\*");
            if (nameAndCode[1].equals(weatherNumber)) {
                return nameAndCode[0];
            }
        }
        return "null";
    }

    /**
     * Returns quietly without a context, since the builder needs one. The positive button calls
     * GpsUtils.openGPS, and the negative button has no listener, so it only closes the dialog.
     */
    private void showGpsOpenDialog() {
        if (getContext() == null)
            return;
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle(R.string.weather_permission);
        dialog.setMessage(R.string.weather_location_permission);
        dialog.setPositiveButton(R.string.permission_go_setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                GpsUtils.openGPS(WeatherFragment.this.getContext());
            }
        });
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.show();
    }
}
