package com.obteto.interactivity.login;

import android.os.Bundle;

import com.obteto.basicres.BaseActivity;
import com.obteto.interactivity.login.index.LoginFragment;

/**
 * Host of the login, register, find-password and binding pages; starts at the login page.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_login);
        if (findFragment(LoginFragment.class) == null) {
            loadRootFragment(R.id.frame_layout, LoginFragment.getInstance(getIntent().getExtras()));
        }
    }
}
