// Stand-in for the Lenovo ID SDK's AccountInfo (com.lenovo.lsf.lenovoid): the signed-in account, or why there is none.
package com.lenovo.lsf.lenovoid;

public class AccountInfo {
    private final String userId;
    private final String errorMessage;

    AccountInfo(String userId, String errorMessage) {
        this.userId = userId;
        this.errorMessage = errorMessage;
    }

    public String getUserId() {
        return userId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
