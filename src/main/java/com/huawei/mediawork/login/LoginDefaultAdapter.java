/*
 * Turns off the custom path by returning false from isHandleLogin, so login and logout always use
 * the built-in flow for each client type.
 */
package com.huawei.mediawork.login;

import com.huawei.mediawork.core.http.EpgHttpException;

class LoginDefaultAdapter extends LoginBaseAdapter {

    @Override
    public boolean isHandleLogin() {
        return false;
    }

    @Override
    public String loginCustom(UserBaseInfo userInfo) {
        return null;
    }

    @Override
    public String loginOutCustom() throws EpgHttpException {
        return null;
    }
}
