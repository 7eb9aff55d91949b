/*
 * Plain data holder for the settings screen: a user token, a toast message, a subscribe flag and a
 * premium response, each with a getter and setter that perform no checks.
 */
package com.syritix.games.ui.settings.mvp;

import com.syritix.games.util.api.premium.MivoPremiumResponseModel;

public class MivoSettingsModel {

    public String tokenUser;
    public String toastMessage;
    /**
     * Starts false and changes only through setmIsSubscribe; its getter is named ismIsSubscribe.
     */
    public boolean mIsSubscribe = false;

    /**
     * Package-private, unlike the other fields, so code in this package can read it directly as
     * well as through its accessors.
     */
    MivoPremiumResponseModel premiumResponseModel;

    public boolean ismIsSubscribe() {
        return mIsSubscribe;
    }

    public void setmIsSubscribe(boolean mIsSubscribe) {
        this.mIsSubscribe = mIsSubscribe;
    }

    public String getTokenUser() {
        return tokenUser;
    }

    public void setTokenUser(String tokenUser) {
        this.tokenUser = tokenUser;
    }

    public MivoPremiumResponseModel getPremiumResponseModel() {
        return premiumResponseModel;
    }

    public void setPremiumResponseModel(MivoPremiumResponseModel premiumResponseModel) {
        this.premiumResponseModel = premiumResponseModel;
    }

    public String getToastMessage() {
        return toastMessage;
    }

    public void setToastMessage(String toastMessage) {
        this.toastMessage = toastMessage;
    }
}
