/*
 * Actions the login screen triggers: a standard login and a food-beverage login.
 */
package com.nortafen.shop.login.present;

import com.ixvatro.android.common.IBasePresent;

public interface LoginPresent extends IBasePresent {
    void login();

    void loginFoodBeverage();
}
