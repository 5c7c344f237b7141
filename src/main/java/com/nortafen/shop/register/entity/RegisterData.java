/*
 * Serializable bag of registration form values with no logic: all strings except the isAuth flag,
 * null or false until assigned.
 */
package com.nortafen.shop.register.entity;

import java.io.Serializable;

public class RegisterData implements Serializable {
    public String account, pwd, userName, exigenceTel, exigenceName, areaId, address, lat, lng;
    public String name, legalCardPic, servicePhone, serviceLince, bussLicnese, shopPic, storePic, handheldPhotos;
    public String companyId, typeId,cityId, provinceId,code,area;
    public boolean isAuth;
}
