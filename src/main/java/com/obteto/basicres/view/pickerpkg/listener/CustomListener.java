package com.obteto.basicres.view.pickerpkg.listener;

import android.view.View;

/** Called with the picker's own layout, to wire its title and buttons. */
public interface CustomListener {
    void customLayout(View v);
}
