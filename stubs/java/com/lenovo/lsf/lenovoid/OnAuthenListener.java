// Stand-in for the Lenovo ID SDK's OnAuthenListener (com.lenovo.lsf.lenovoid): the result of a sign-in.
package com.lenovo.lsf.lenovoid;

public interface OnAuthenListener {
    void onFinished(boolean ret, String data);
}
