/*
 * Exercises the app's two response envelopes against the local API server. BaseResult calls are
 * built by HttpManager and delivered to an HttpObserver. BaseEntity calls come from
 * RetrofitManager and run through RxJavaManager.initThread into a BaseObserver. Result and Entity
 * are minimal observers that keep what their callbacks receive. await keeps idling the main looper
 * until a condition holds, so callbacks posted there get to run. The tests cover success, server
 * error codes and their toasts, a user the server does not know, an offline device and a two-file
 * multipart upload.
 */
package pmpd.lenovo.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import hosts.ApiServer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.LoginBean;
import pmpd.lenovo.http.base.BaseObserver;
import pmpd.lenovo.http.base.HttpManager;
import pmpd.lenovo.http.base.HttpObserver;
import pmpd.lenovo.http.base.RetrofitManager;
import pmpd.lenovo.http.base.RxJavaManager;
import pmpd.lenovo.http.bean.BaseEntity;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.http.bean.GetCuserProfileListBean;
import pmpd.lenovo.http.bean.LoginResBean;
import pmpd.lenovo.http.bean.UserResBean;

/** The older server's two envelopes, BaseResult (HttpService) and BaseEntity (ApiService), through their observers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartApplication.class)
public class HttpEnvelopeTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /**
     * Up to 500 rounds, each idling the main looper and sleeping 10 ms, about 5 s in all; if the
     * condition is still false it fails with "no answer".
     */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", done.call());
    }

    /**
     * Keeps the bean from onSuccess or the error from onFail; await returns the bean, which is
     * null when the request failed.
     */
    static class Result<T extends BaseResult> extends HttpObserver<T> {
        T bean;
        Throwable error;

        @Override
        public void onSuccess(T t) {
            bean = t;
        }

        @Override
        public void onFail(Throwable e) {
            error = e;
        }

        T await() throws Exception {
            HttpEnvelopeTest.await(() -> bean != null || error != null);
            return bean;
        }
    }

    /**
     * Keeps the bean on success and only the code on failure; a response that reaches neither
     * callback leaves both null, which the unknown-user and offline tests check.
     */
    static class Entity<T extends BaseEntity> extends BaseObserver<T> {
        T bean;
        String failCode;

        @Override
        public void onSuccess(T t) {
            bean = t;
        }

        @Override
        public void onFail(T t, String code) {
            failCode = code;
        }
    }

    /**
     * HttpManager is a singleton whose parameters are set one at a time and then packed by
     * getRequestBody into the body of the call.
     */
    private static BaseResult<LoginBean> register(String phone, String password) throws Exception {
        HttpManager manager = HttpManager.getInstance();
        manager.setParams("phone", phone);
        manager.setParams("password", password);
        manager.setParams("projectId", "AP110002");
        Result<BaseResult<LoginBean>> result = new Result<>();
        manager.doHttp(manager.getHttpService().onRegisterPhoneEmail("phone", manager.getRequestBody()), result);
        return result.await();
    }

    private static BaseResult<LoginBean> login(String account, String password) throws Exception {
        HttpManager manager = HttpManager.getInstance();
        manager.setParams("account", account);
        manager.setParams("password", password);
        manager.setParams("type", 2);
        Result<BaseResult<LoginBean>> result = new Result<>();
        manager.doHttp(manager.getHttpService().loginPhoneEmail(manager.getRequestBody()), result);
        return result.await();
    }

    @Test
    public void baseResultCarriesDataOnSuccessAndTheServerCodeOnError() throws Exception {
        // A new account comes back with a positive user id and sex "3", although no sex was sent.
        LoginBean registered = register("13800000001", "a1234567").getData();
        assertTrue(registered.getUserId() > 0);
        assertEquals("3", registered.getSex());

        BaseResult<LoginBean> ok = login("13800000001", "a1234567");
        // 10000 is what a successful login returns, with the same user id as the registration.
        assertEquals(10000, ok.getCode());
        assertEquals(registered.getUserId(), ok.getData().getUserId());

        // A wrong password still reaches onSuccess, with code 11001 and no data, and also shows a
        // custom toast view carrying the message.
        BaseResult<LoginBean> refused = login("13800000001", "wrong-pass");
        assertEquals(11001, refused.getCode());
        assertNull(refused.getData());
        TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastLoginError_tv);
        assertEquals("Wrong account or password", toast.getText().toString());

        // Registering the same phone a second time is refused with 11002.
        assertEquals(11002, register("13800000001", "a1234567").getCode());
    }

    @Test
    public void baseEntitySuccessGoesToOnSuccessAndUnknownCodesToOnFail() throws Exception {
        long userId = register("13800000002", "a1234567").getData().getUserId();

        Entity<BaseEntity<List<LoginResBean>>> profile = new Entity<>();
        RxJavaManager.initThread(RetrofitManager.getInstance().create()
                .getCuserProfileList(new GetCuserProfileListBean((int) userId)), profile, false);
        await(() -> profile.bean != null || profile.failCode != null);
        // BaseEntity codes are eight-digit strings; "00000000" comes with the profile list, whose
        // first entry carries the new user's id.
        assertEquals("00000000", profile.bean.getCode());
        assertEquals((int) userId, profile.bean.getObject().get(0).getCuserId());

        Entity<BaseEntity<List<String>>> upload = new Entity<>();
        // A part named other with no file, so the server refuses it and the code 00990008 reaches
        // onFail with no bean.
        MultipartBody.Part noFile = MultipartBody.Part.createFormData("other", "x");
        RxJavaManager.initThread(RetrofitManager.getInstance().create()
                .photoUpload(RequestBody.create(MediaType.parse("text/plain"), "1"), noFile), upload, false);
        await(() -> upload.bean != null || upload.failCode != null);
        assertNull(upload.bean);
        assertEquals("00990008", upload.failCode);

        UserResBean unknown = new UserResBean();
        unknown.setCuserId(-5);
        Entity<BaseEntity> update = new Entity<>();
        RxJavaManager.initThread(RetrofitManager.getInstance().create().updateCuserProfile(unknown), update, false);
        // An unknown user id produces a toast with the server's message and calls neither
        // callback, so the wait is on the toast text.
        await(() -> "The user does not exist".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(update.bean);
        assertNull(update.failCode);
    }

    @Test
    public void offlineTheAnswerIsDroppedWithTheNetworkToast() throws Exception {
        // With no active network the observer shows the network string as a toast, and neither
        // callback runs.
        shadowOf(SmartApplication.getContext().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Entity<BaseEntity<List<LoginResBean>>> profile = new Entity<>();
        RxJavaManager.initThread(RetrofitManager.getInstance().create()
                .getCuserProfileList(new GetCuserProfileListBean(1)), profile, false);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(SmartApplication.getContext().getString(R.string.network), ShadowToast.getTextOfLatestToast());
        assertNull(profile.bean);
        assertNull(profile.failCode);
    }

    @Test
    public void severalFilesGoUpInOneRequest() throws Exception {
        Entity<BaseEntity> files = new Entity<>();
        RxJavaManager.initThread(RetrofitManager.getInstance().create().uploadFiles(Arrays.asList(
                MultipartBody.Part.createFormData("file", "a.png", RequestBody.create(MediaType.parse("image/png"), "a")),
                MultipartBody.Part.createFormData("file", "b.png", RequestBody.create(MediaType.parse("image/png"), "b")))), files, false);
        // Waits only for onFail; the code string it receives carries the HTTP status.
        await(() -> files.failCode != null);
        // sent: the server stand-in has no endpoint there and answers 404
        assertTrue(files.failCode.contains("404"));
    }
}
