/*
 * Fetches the server's hot-activity list as a raw JSON string. The user id and project id are
 * gathered when getHotActivity is called, and the GET to activity/hot then runs inside a Single on
 * the schedulers RxUtils supplies. A reply whose code is not 10000 fails the Single with its
 * message; otherwise the data field is returned unparsed. The project id is read through the
 * context that onInstall stores.
 */
package com.obteto.business.activity;

import android.content.Context;

import com.obteto.business.BusinessHelper;
import com.obteto.business.component.ActivityBusinessComponentService;
import com.obteto.business.util.ApplicationUtils;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.NullComponentException;
import com.obteto.core.util.RxUtils;
import com.obteto.protocol.http.sdk.PmpdSdkException;

import io.reactivex.Single;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Hot activities (campaign banners) listed by the app server.
 */
public class ActivityBusinessComponent implements ActivityBusinessComponentService {
    public static final String BASE_URL = "https://api.example/v3/";
    /**
     * Any other code in the reply fails the Single with the server's message.
     */
    private static final int SUCCESS_CODE = 10000;
    private Context mContext;

    @Override
    public Single<String> getHotActivity() {
        // The parameters are read right away, when getHotActivity is called, not when the Single
        // is subscribed; a later login change does not reach a Single that was already built.
        final Map<String, Object> params = new HashMap<>();
        params.put("userId", BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId());
        params.put("projectId", ApplicationUtils.getProjectId(mContext));
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String response = KernelHelper.getInstance().getHttpUtilComponentService().get(BASE_URL + "activity/hot", params);
                // A null reply is turned into a NullComponentException, so subscribers see an
                // error instead of a JSONException thrown on null.
                if (response == null) {
                    throw new NullComponentException();
                }
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("code") != SUCCESS_CODE) {
                    // The server's msg becomes the error text; when msg is absent the numeric code
                    // itself is used, for example "10001".
                    throw new PmpdSdkException(jsonObject.optString("msg", String.valueOf(jsonObject.getInt("code"))));
                }
                // The data field goes back as a string for the caller to parse.
                return jsonObject.getString("data");
            }
        }).compose(RxUtils.<String>singleSchedulers());
    }

    @Override
    public void allInstall(Context context) {

    }

    @Override
    public void onInstall(Context context) {
        // This context is needed by getHotActivity to look up the project id.
        mContext = context;
    }

    @Override
    public void onUninstall(Context context) {

    }

    @Override
    public String getVersion() {
        return VERSION_NAME;
    }
}
