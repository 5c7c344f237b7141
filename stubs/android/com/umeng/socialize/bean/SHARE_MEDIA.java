// Stand-in for Umeng share's SHARE_MEDIA (the share SDK can't reach any app here): the platforms the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
