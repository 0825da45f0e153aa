/*
 * Declares a second login contract, built by ServiceFactory.createLoginServiceProviderNew. It
 * covers user, guest and profile login, logout, password update and token refresh, plus overloaded
 * login4Mobily and guestLogin4Mobily variants.
 */
package com.huawei.ott.facade;

public interface LoginServiceProviderNew {

    public void refreshToke();

    public void login(String user);

    public void login(String user, String pinCode, String tvID);

    public void guestLogin(String tvID);

    public void profileLogin(String profileId, String pin);

    public void logout(String user);

    public void updatePassword(String user, String oldPin, String newPin);

    public void releasRunableResoure();

    public void login4Mobily(String username);

    public void login4Mobily(String username, String pinCode, String tvID);

    public void guestLogin4Mobily(String tvID);

    public void guestLogin4Mobily(String guestToken, String mobileNumber, String name);

}
