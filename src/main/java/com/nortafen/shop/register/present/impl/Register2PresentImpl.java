/*
 * Submits the second registration step. upData receives the picture strings and passes them to
 * gotoregister. gotoregister builds a parameter map around the cached login's id and uses
 * loginData.loginType to choose the shop or the restaurant register call. The shop call reports to
 * this class's own success and error methods. The restaurant call reports to
 * resturantRegisterListener, which also checks the returned status. On success both paths set
 * registerNumber and audit to 3, write the login back through AppDiskCache and send the view to
 * the login screen.
 */
package com.nortafen.shop.register.present.impl;

import android.text.TextUtils;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.register.entity.RegisterData;
import com.nortafen.shop.register.model.RegisterInteraction;
import com.nortafen.shop.register.model.impl.RegisterInteractionImpl;
import com.nortafen.shop.register.present.Register2Present;
import com.nortafen.shop.register.view.RegisterStep2View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Register2PresentImpl implements Register2Present, IBaseInteraction.BaseListener<Boolean> {
    private RegisterStep2View mView;
    private RegisterInteraction mInteraction;
    private RegisterData data;
    /**
     * Starts as a fresh LoginData and is replaced only when a cached login exists, so this field
     * is not null after construction.
     */
    private LoginData loginData;
    private String storePic,shopPic,legalCardPic,bussLicnese,serviceLince,weishengPic;
    public Register2PresentImpl(RegisterStep2View view){
        data = new RegisterData();
        loginData = new LoginData();
        mView = view;
        mInteraction = new RegisterInteractionImpl();
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void success(Boolean isSent) {
        mView.showMsg("注册成功");
        loginData.registerNumber = 3;
        loginData.audit = 3;
        // loginType 0 matches the branch in gotoregister that calls register, so the saved login
        // records the shop flow.
        loginData.loginType = 0;
        // Persisting before startToLogin means the login screen reads the updated registerNumber,
        // audit and loginType from the cache.
        AppDiskCache.setLogin(loginData);
        Set<String> tags = new HashSet<>();
        tags.add("business");
        mView.startToLogin();
    }

    @Override
    public void error(String message) {
        // No state changes on failure, so the user can submit again from the same screen.
        mView.showMsg(message);
    }

    @Override
    public void upData(String storePic, String shopPic, String bussLicnese, String serviceLince, String legalCardPic, String weishengPic,RegisterData loginData) {
        this.data = loginData;
        List<String> mList = new ArrayList<>();
        mList.add(storePic);
        mList.add(shopPic);
        mList.add(legalCardPic);
        mList.add(bussLicnese);
        if(!TextUtils.isEmpty(serviceLince)){
            mList.add(serviceLince);
        }
        if(!TextUtils.isEmpty(weishengPic)){
            mList.add(weishengPic);
        }

        // The argument order follows gotoregister's parameters, not upData's: there legalCardPic
        // comes third and bussLicnese fourth.
        gotoregister(storePic,shopPic,legalCardPic,bussLicnese,serviceLince,weishengPic);
    }
    private void gotoregister(String storePic,String shopPic,String legalCardPic,String bussLicnese,String serviceLince,String weishengPic) {
        Map<String, String> params = new HashMap<>();
        // Concatenating with an empty string turns the id into its string form, whatever its
        // numeric type.
        params.put("companyId", "" + loginData.id);
        params.put("storePic", storePic);
        params.put("shopPic", shopPic);
        params.put("legalCardPic", legalCardPic);
        params.put("bussLicnese", bussLicnese);
        // serviceLince and weishengPic are put in even when empty; HashMap also accepts null
        // values, so no key is dropped here.
        params.put("serviceLince", serviceLince);
        // handheldPhotos is sent the same legal-card string, so one picture fills two keys.
        params.put("handheldPhotos", legalCardPic);
        params.put("otherLicenses", weishengPic);

        // Any loginType other than 0 takes the restaurant path, whose result goes to a separate
        // BaseData listener instead of this class.
        if(loginData.loginType==0){
            mInteraction.register(params, mView.getCurrentActivity(), this);
        }else{
            mInteraction.resturantRegister(params,mView.getCurrentActivity(),resturantRegisterListener);
        }
    }

    /**
     * Maps a returned list by position: entries 0 to 3 become the store, shop, legal-card and
     * business-licence strings. A fifth entry, if present, becomes serviceLince; with exactly four
     * entries serviceLince is set to "".
     */
    private IBaseInteraction.BaseListener<List<String>> uploadsIconListener = new IBaseInteraction.BaseListener<List<String>>() {
        @Override
        public void success(List<String> entity) {
            storePic = entity.get(0);
            shopPic = entity.get(1);
            legalCardPic = entity.get(2);
            bussLicnese = entity.get(3);
            if(entity.size()>4){
                serviceLince = entity.get(4);
            }else{
                serviceLince  = "";
            }
        }

        @Override
        public void error(String message) {

        }
    };

    private IBaseInteraction.BaseListener<BaseData> resturantRegisterListener = new IBaseInteraction.BaseListener<BaseData>() {
        @Override
        public void success(BaseData entity) {
            // Only a status of exactly "success" counts; any other status shows the server's message
            // and stays on this screen.
            if (entity.status.equals("success")) {
                mView.showMsg("注册成功");
                loginData.registerNumber = 3;
                loginData.audit = 3;
                // loginType 1 matches the else branch in gotoregister, recording the restaurant
                // flow in the saved login.
                loginData.loginType = 1;
                AppDiskCache.setLogin(loginData);
                Set<String> tags = new HashSet<>();
                tags.add("business");
                mView.startToLogin();
            } else {
                mView.showMsg(entity.msg);
            }
        }

        @Override
        public void error(String message) {
            mView.showMsg(message);
        }
    };


}
