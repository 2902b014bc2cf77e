/*
 * Sends user feedback and uploads feedback images, reporting each result to an attached
 * FeedbackView. The first onFeedBack puts the text, optional contact, app, firmware, phone and
 * watch versions, submit time, user id and image URLs on the shared HttpManager and posts them,
 * and mHttpObserver then passes the result or error message to the view. The second onFeedBack
 * uploads images and gives the view the resulting URL list and upload progress. Every callback
 * checks that a view is still attached before calling it.
 */
package pmpd.lenovo.presenter;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.smartble.DeviceCompat;

import java.util.List;

import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.http.base.HttpManager;
import pmpd.lenovo.http.base.HttpObserver;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.http.bean.QiNiuUploadBean;
import pmpd.lenovo.utils.Constant;
import pmpd.lenovo.utils.QiNiuUploadUtils;
import pmpd.lenovo.utils.QiNiuUrl;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.UpLoadProgress;
import pmpd.lenovo.version.AppVersionManager;

public interface FeedbackContract {

    interface FeedbackView extends MvpView {
        void onFeedbackSuccess(BaseResult mBaseResult);

        void onFeedbackFail(String message);

        void onUpLoadProgress(double progress);

        void onUpLoadImgSuccess(List<String> list);
    }

    class FeedbackPresenter extends BasePresenter<FeedbackView> {

        /**
         * All parameters must be set before getRequestBody is called at the end, because the body
         * is built from what was set on the shared manager instance.
         */
        public void onFeedBack(String comment, String contactWay, List<String> list) {
            HttpManager manager = HttpManager.getInstance();
            manager.setParams("comment", comment);
            // An empty or null contact is left out of the request rather than sent blank.
            if (!TextUtils.isEmpty(contactWay)) {
                manager.setParams("contactWay", contactWay);
            }
            manager.setParams("dmapVersion", AppVersionManager.getVersion());
            // Falls back to "0.0.01" when no firmware version has been stored under
            // firmware_version.
            manager.setParams("firmware", SPUtils.getString(SmartApplication.getContext(), "firmware_version", "0.0.01"));
            // For example, model X on release 9 gives "X/9".
            manager.setParams("phoneVersion", Build.MODEL + "/" + Build.VERSION.RELEASE);
            // Sent in seconds: 5000 ms becomes 5 by integer division.
            manager.setParams("submitTime", System.currentTimeMillis() / 1000);
            manager.setParams("userId", SmartApplication.loginBean.getUserId());
            manager.setParams("watchVersion", DeviceCompat.getDeviceNumber());
            // Image keys are numbered from 1, so a two-element list gives imageUrl1 and imageUrl2;
            // a null list adds no image keys.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    manager.setParams("imageUrl" + (i + 1), list.get(i));
                }
            }

            // The outcome goes to mHttpObserver, which forwards it to the view.
            manager.doHttp(manager.getHttpService().onUserFeedBack(manager.getRequestBody()), mHttpObserver);


        }

        /**
         * Uploads the images in two steps: it fetches an upload token, then uploads the whole list
         * using that token and the returned base URL. A failed token request reaches the view as a
         * feedback failure; any other token response code than 10000 reaches it not at all. After a
         * 10000 the view receives progress values and the list of uploaded URLs.
         */
        public void onFeedBack(List<String> list) {

            // Handles the token response; the image upload inside it starts only once the token
            // and base URL are known.
            HttpObserver<BaseResult<QiNiuUploadBean>> httpObserver = new HttpObserver<BaseResult<QiNiuUploadBean>>(false) {
                @Override
                public void onSuccess(BaseResult<QiNiuUploadBean> bean) {
                    if (bean.getCode() == Constant.CODE_SUCCESS) {

                        QiNiuUploadBean qiNiuBean = bean.getData();

                        // The token, base URL, upload config and the caller's list go in together,
                        // and two callbacks come back: one with the whole URL list and one with
                        // progress values.
                        QiNiuUploadUtils.upLoadMoreImg(qiNiuBean.getUploadImageToken(), qiNiuBean.getImageUrl(), QiNiuUploadUtils.getConfig(), list, new QiNiuUrl() {
                            @Override
                            public void getImgUrl(String imgUrl) {

                            }

                            @Override
                            public void getImgMoreUrl(List<String> list) {
                                // Logs each uploaded URL for debugging before the list is handed
                                // on.
                                for (String imgUrl : list) {
                                    Log.d("wst", "imgUrl = " + imgUrl);
                                }
                                if (getView() != null) {
                                    getView().onUpLoadImgSuccess(list);
                                }
                            }
                        }, new UpLoadProgress() {
                            @Override
                            public void upLoadProgress(double progress) {
                                if (getView() != null) {
                                    getView().onUpLoadProgress(progress);
                                }
                            }
                        });
                    }

                }

                @Override
                public void onFail(Throwable e) {
                    if (getView() != null) {
                        getView().onFeedbackFail(e.getMessage());
                    }
                }
            };
            QiNiuUploadUtils.getQiNiuToken(httpObserver);

        }

        /**
         * Shared by every call to the first onFeedBack: success passes the whole BaseResult to the
         * view, and failure passes only the exception message.
         */
        HttpObserver mHttpObserver = new HttpObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                if (getView() != null) {
                    getView().onFeedbackSuccess(bean);
                }
            }

            @Override
            public void onFail(Throwable e) {
                if (getView() != null) {
                    getView().onFeedbackFail(e.getMessage());
                }
            }
        };

    }

}
