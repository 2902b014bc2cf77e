/*
 * Stores a business card as one JSON string under a single SharedPreferences key through SPUtils,
 * and reads it back into an NFCBean. saveNFC writes the name, company and position as strings, and
 * writes each list field as an array of single-key objects. getNfcBean reads the three strings but
 * keeps only the first entry of each array. When nothing has been stored, getDefaultNfcJs supplies
 * empty strings and empty arrays, so every field reads back empty.
 */
package pmpd.lenovo.ui.activity.device.nfc;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pmpd.lenovo.bean.NFCBean;
import pmpd.lenovo.utils.SPUtils;

/**
 * 名片信息存到sp里，读取时转化成NFCBean
 */

public class NFCCacheHelper {
    /**
     * The preference key that holds the whole JSON string; the other constants are keys inside
     * that JSON.
     */
    private static final String NFC = "NFC";
    private static final String NAME = "NAME";
    private static final String COMPANY = "COMPANY";
    private static final String POSITION = "POSITION";
    private static final String PHONE = "PHONE";
    /**
     * Each array has its own inner key; for example, two phones are stored as
     * [{"P_NUMBER":"a"},{"P_NUMBER":"b"}].
     */
    private static final String P_NUMBER = "P_NUMBER";
    private static final String EMAIL = "EMAIL";
    private static final String E_NUMBER = "E_NUMBER";
    private static final String ADDRESS = "ADDRESS";
    private static final String ADD_NUMBER = "ADD_NUMBER";
    private static final String QQ = "QQ";
    private static final String Q_NUMBER = "Q_NUMBER";
    private static final String WEB = "WEB";
    private static final String W_URL = "W_URL";

    public static NFCBean getNfcBean(@NonNull Context context) {
        String js = SPUtils.getString(context, NFC, getDefaultNfcJs());
        NFCBean nfcBean = new NFCBean();
        try {
            // A malformed string or a missing key throws here or at a later get. The catch then
            // returns a bean holding only the fields set before the failure.
            JSONObject jsonObject = new JSONObject(js);
            nfcBean.setName(jsonObject.getString(NAME));
            nfcBean.setCompany(jsonObject.getString(COMPANY));
            nfcBean.setPosition(jsonObject.getString(POSITION));
            nfcBean.setPhone(getValueByKey(jsonObject.getJSONArray(PHONE), P_NUMBER));
            nfcBean.setEmail(getValueByKey(jsonObject.getJSONArray(EMAIL), E_NUMBER));
            nfcBean.setAddress(getValueByKey(jsonObject.getJSONArray(ADDRESS), ADD_NUMBER));
            nfcBean.setQQ(getValueByKey(jsonObject.getJSONArray(QQ), Q_NUMBER));
            nfcBean.setWeb(getValueByKey(jsonObject.getJSONArray(WEB), W_URL));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return nfcBean;
    }

    private static String getValueByKey(JSONArray jsonArray, String pNumber) {
        String value = "";
        // Only index 0 is read: saved phones "a" and "b" read back as "a", and an empty array
        // gives "".
        if (jsonArray.length() != 0) {
            try {
                // If the first object lacks the key, the exception is caught and "" is returned.
                value = jsonArray.getJSONObject(0).getString(pNumber);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Has the same shape getNfcBean expects, so every getString and getJSONArray call succeeds and
     * all fields come back empty.
     */
    public static String getDefaultNfcJs() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(NAME, "");
            jsonObject.put(COMPANY, "");
            jsonObject.put(POSITION, "");
            jsonObject.put(PHONE, new JSONArray());
            jsonObject.put(EMAIL, new JSONArray());
            jsonObject.put(ADDRESS, new JSONArray());
            jsonObject.put(QQ, new JSONArray());
            jsonObject.put(WEB, new JSONArray());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static void saveNFC(Context context, String name, String company, String position,
                               List<String> phone, List<String> email, List<String> address,
                               List<String> qq, List<String> web) {
        JSONObject jsonObject = new JSONObject();
        try {
            // put with a null value stores no key, so a null name, company or position makes a
            // later getNfcBean stop at that field.
            jsonObject.put(NAME, name);
            jsonObject.put(COMPANY, company);
            jsonObject.put(POSITION, position);
            jsonObject.put(PHONE, createJsonArray(phone, P_NUMBER));
            jsonObject.put(EMAIL, createJsonArray(email, E_NUMBER));
            jsonObject.put(ADDRESS, createJsonArray(address, ADD_NUMBER));
            jsonObject.put(QQ, createJsonArray(qq, Q_NUMBER));
            jsonObject.put(WEB, createJsonArray(web, W_URL));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Replaces any previous card as a whole; there is no merge.
        SPUtils.putString(context, NFC, jsonObject.toString());
    }

    private static JSONArray createJsonArray(List<String> phone, String key) {
        JSONArray jsonArray = new JSONArray();
        try {
            // Each string becomes its own object, kept in list order. A null list throws
            // NullPointerException, which the JSONException catch does not handle, so callers must
            // pass non-null lists.
            for (int i = 0; i < phone.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(key, phone.get(i));
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }
}
