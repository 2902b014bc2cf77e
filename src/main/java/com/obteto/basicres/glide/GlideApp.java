package com.obteto.basicres.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/**
 * Entry point of the app's Glide API: a GlideRequests bound to the application's lifetime, so its
 * requests run at once and live until they finish.
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new GlideRequests(Glide.get(app), new Lifecycle() {
            @Override
            public void addListener(@NonNull LifecycleListener listener) {
                listener.onStart();
            }

            @Override
            public void removeListener(@NonNull LifecycleListener listener) {
            }
        }, new RequestManagerTreeNode() {
            @NonNull
            @Override
            public Set<RequestManager> getDescendants() {
                return Collections.emptySet();
            }
        }, app);
    }
}
