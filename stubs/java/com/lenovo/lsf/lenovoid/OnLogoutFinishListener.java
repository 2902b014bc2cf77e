// Stand-in for the Lenovo ID SDK's OnLogoutFinishListener (com.lenovo.lsf.lenovoid).
package com.lenovo.lsf.lenovoid;

public interface OnLogoutFinishListener {
    void onLogoutFinish();
}
