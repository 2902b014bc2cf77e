// Stand-in for the Lenovo ID SDK's OnSTInfoListener (com.lenovo.lsf.lenovoid): the result of a token request.
package com.lenovo.lsf.lenovoid;

public interface OnSTInfoListener {
    void onFinished(STInfo stInfo);
}
