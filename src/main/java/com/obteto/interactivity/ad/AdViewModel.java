/*
 * Loads advertisement data for AdFragment into observable fields that the layout binds to. The
 * constructor parses the cached ad JSON at once. Each entry in "imageList" overwrites the same
 * fields, so only the last entry's jumpUrl, packageName and androidParam remain. The image URL
 * comes from a separate cached value, not from the JSON. Malformed JSON, or a missing key, is
 * caught and logged. Fields not reached stay unset, which AdFragment treats as having no ad.
 */
package com.obteto.interactivity.ad;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdViewModel extends BaseViewModel {

    /**
     * Shown before the first timer tick, and then replaced by AdFragment's onTick.
     */
    public ObservableField<String> mCountDownText = new ObservableField<>("5s");

    ObservableInt mAdImgRes = new ObservableInt();

    public ObservableField<String> mJumpUrl = new ObservableField<>();
    public ObservableField<String> mAndroidParam = new ObservableField<>();
    public ObservableField<String> mPackageName = new ObservableField<>();
    public ObservableField<String> mImgUrl = new ObservableField<>();

    public AdViewModel(Context context) {
        super(context);
        getAdImgAndUrl();
    }

    public void getAdImgAndUrl() {
        String adImageList = BusinessHelper.getInstance().getLoginBusinessComponentService().getAdCache();
        try {
            JSONObject jsonObject = new JSONObject(adImageList);
            JSONArray jsonArray = jsonObject.getJSONArray("imageList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.getJSONObject(i);
                mJumpUrl.set(jo.getString("jumpUrl"));
                mPackageName.set(jo.getString("packageName"));
                mAndroidParam.set(jo.getString("androidParam"));
                mImgUrl.set(BusinessHelper.getInstance().getLoginBusinessComponentService().getAdImgUrl());

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
