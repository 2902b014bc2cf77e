// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): checks through the Android permission APIs and asks for
// the missing ones through a headless fragment, emitting one Permission per requested permission.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                List<Observable<Permission>> answers = new ArrayList<>();
                List<String> ask = new ArrayList<>();
                RequestFragment fragment = fragment();
                for (String p : permissions) {
                    // The library first reports a permission revoked by device policy as denied
                    // without asking; this stub has no such check and asks for it.
                    if (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED) {
                        answers.add(Observable.just(new Permission(p, true, false)));
                    } else {
                        PublishSubject<Permission> subject = fragment.subjects.get(p);
                        if (subject == null) {
                            subject = PublishSubject.create();
                            fragment.subjects.put(p, subject);
                            ask.add(p);
                        }
                        answers.add(subject);
                    }
                }
                if (!ask.isEmpty()) {
                    fragment.ask(ask.toArray(new String[0]));
                }
                return Observable.concat(answers);
            }
        });
    }

    private RequestFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }

    /** Headless fragment that receives the permission results; a request made before it is attached waits for onCreate. */
    public static class RequestFragment extends Fragment {
        /**
         * Unlike the library's fragment, which calls setRetainInstance(true), this one is not
         * retained, so after the activity is recreated the waiting subjects are gone and late
         * results find none.
         */
        final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();
        private final List<String> pending = new ArrayList<>();

        void ask(String[] permissions) {
            if (isAdded()) {
                requestPermissions(permissions, 42);
            } else {
                pending.addAll(Arrays.asList(permissions));
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (!pending.isEmpty()) {
                requestPermissions(pending.toArray(new String[0]), 42);
                pending.clear();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject != null) {
                    boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
                    subject.onComplete();
                }
            }
        }
    }
}
