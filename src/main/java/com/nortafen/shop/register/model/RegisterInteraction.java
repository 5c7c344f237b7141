/*
 * Contract for the registration network calls: sending and checking verification codes, creating
 * the account with a code and password, uploading files, sending the final registration map,
 * authentication, and area and business-type lookups. No method returns a value; each reports its
 * outcome through the BaseListener it is given, and the Activity is passed along for the request's
 * scheduling. The Resturant variants take the same inputs as their plain counterparts, but the
 * code request and the final registration deliver BaseData instead of Boolean.
 */
package com.nortafen.shop.register.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.register.entity.AreaData;
import com.nortafen.shop.register.entity.TypeData;

import java.util.List;
import java.util.Map;

public interface RegisterInteraction extends IBaseInteraction {
    void getCheckCodeTrue(String phone, String code, Activity activity, BaseListener<Boolean> listener);
    void getCodeForRegister(String phone, Activity activity, BaseListener<Boolean> listener);
    void getCodeForResturantRegister(String phone, Activity activity, BaseListener<BaseData> listener);
    void registerFirstStep(String account,String code,String pwd, Activity activity, BaseListener<LoginData> listener);
    void registerResturantFirstStep(String account,String code,String pwd, Activity activity, BaseListener<LoginData> listener);
    /**
     * The listener gets the list of strings the server returns for the uploaded files.
     */
    void uploadsIcon(List<String> filePaths, Activity activity, BaseListener<List<String>> listener);
    void register(Map<String, String> params, Activity activity, BaseListener<Boolean> listener);
    void resturantRegister(Map<String, String> params, Activity activity, BaseListener<BaseData> listener);
    void auth(Map<String, String> params, Activity activity, BaseListener<LoginData> listener);
    void getCityByPid(Map<String, String> params, Activity activity, BaseListener<List<AreaData>> listener);
    void findBusinessType(String cityId, Activity activity, BaseListener<List<TypeData>> listener);
    void findResturantBusinessType(String cityId, Activity activity, BaseListener<List<TypeData>> listener);

}
