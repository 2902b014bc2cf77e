/*
 * Holds the account's binding state as bindable strings, filled from two sources in order. load()
 * reads phone and e-mail at once from the stored user-info JSON and notifies, then asks the server
 * for the third-party bind list and hands the reply to setThirdList. The constructor calls load()
 * once, and the fragment calls it again on each return and after an unbind. A null value means not
 * bound, and the fragment's empty checks rely on that.
 */
package com.obteto.interactivity.mine;

import android.content.Context;
import android.databinding.Bindable;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.LoginBusinessComponentService;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * What the account is bound to: phone and e-mail from the user info, third-party open ids from
 * the server's bind list (platform names "qq", "webo", "wechat", "facebook", "twitter", as the
 * login side registers them).
 */
public class AccountBindViewModel extends BaseViewModel {
    private String phone;
    private String email;
    private String qqOpenId;
    private String weboOpenId;
    private String wechatOpenId;
    private String faceBookOpenId;
    private String twitterOpenId;

    public AccountBindViewModel(Context context) {
        super(context);
        load();
    }

    public void load() {
        LoginBusinessComponentService login = BusinessHelper.getInstance().getLoginBusinessComponentService();
        try {
            JSONObject user = new JSONObject(login.getUserInfo());
            // isNull covers both a missing key and a JSON null, so either case leaves the field
            // null rather than holding text.
            phone = user.isNull("phone") ? null : user.optString("phone", null);
            email = user.isNull("email") ? null : user.optString("email", null);
        } catch (Exception e) {
            phone = null;
            email = null;
        }
        // Notifies before the network call, so the phone and e-mail rows update without waiting
        // for the bind list.
        notifyChange();
        getDisposable().add(login.getBindThirdList(login.getUserId())
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        setThirdList(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }
                }));
    }

    void setThirdList(String json) {
        // All five ids are cleared first, so a platform missing from the new list, such as one
        // just unbound, reads as unbound instead of keeping its old id.
        qqOpenId = weboOpenId = wechatOpenId = faceBookOpenId = twitterOpenId = null;
        try {
            Object data = new org.json.JSONTokener(json).nextValue();
            // Accepts either a bare array or an object holding a "list" array. An object without
            // "list" leaves list null and the loop does nothing. A reply that is neither an array
            // nor an object throws on the cast and is swallowed, leaving every id null.
            JSONArray list = data instanceof JSONArray ? (JSONArray) data : ((JSONObject) data).optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                String id = o.optString("openId", null);
                // Unknown platform names are skipped. When a platform appears twice, the later
                // entry wins. An entry without openId stores null, which reads as unbound.
                switch (o.optString("platform")) {
                    case "qq": qqOpenId = id; break;
                    case "webo": weboOpenId = id; break;
                    case "wechat": wechatOpenId = id; break;
                    case "facebook": faceBookOpenId = id; break;
                    case "twitter": twitterOpenId = id; break;
                    default: break;
                }
            }
        } catch (Exception ignored) {
        }
        // Runs even after a parse failure, so the view shows the cleared ids.
        notifyChange();
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    @Bindable
    public String getQqOpenId() {
        return qqOpenId;
    }

    @Bindable
    public String getWeboOpenId() {
        return weboOpenId;
    }

    @Bindable
    public String getWechatOpenId() {
        return wechatOpenId;
    }

    @Bindable
    public String getFaceBookOpenId() {
        return faceBookOpenId;
    }

    @Bindable
    public String getTwitterOpenId() {
        return twitterOpenId;
    }
}
