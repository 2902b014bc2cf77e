// Stand-in for the Lenovo ID SDK's STInfo (com.lenovo.lsf.lenovoid): a sign-in token, or the error that stopped it.
package com.lenovo.lsf.lenovoid;

public class STInfo {
    private final String st;
    private final long stTTL;
    private final String errorCode;

    STInfo(String st, long stTTL, String errorCode) {
        this.st = st;
        this.stTTL = stTTL;
        this.errorCode = errorCode;
    }

    public boolean isStinfo() {
        return st != null;
    }

    public String getSt() {
        return st;
    }

    public long getStTTL() {
        return stTTL;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
