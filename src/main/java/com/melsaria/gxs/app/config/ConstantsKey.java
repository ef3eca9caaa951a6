package com.melsaria.gxs.app.config;

public interface ConstantsKey {

    String SITE_KEY = "country_site";
    String PHONE_IMEI = "imei";
    String USER_KEY = "userInfo_key";
    String SPLASH_KEY = "splash_key";
    String SPLASH_SAY = "splash_say";
    String APP_SHOW_FOR_NIGHT = "appShowForNight";//用户是否开启了夜间模式判断
    String FONT_SIZE_KEY = "font_size";//字体大小
    String FIRST = "first_in";

    String KEY_TOKEN = "KEY_TOKEN";

    String KEY_API = "key_api";

    /**
     * 新闻列表的样式类型
     */
    int NewsType_NewsNormal = 2002;     //普通列表样式
    int NewsType_NewsAtlas = 2028;      //组图列表样式
    int NewsType_NewsGif = 2027;        //GIF列表样式
    int NewsType_NewsVideo = 2007;      //视频列表样式
    int NewsType_BigImg = 2004;      //编辑推荐列表样式
    int NewsType_NewsTxt = 2001;

    /*********显示模板***********/
    int ShowType_NewsNormal = 3001;     //普通新闻

    int ShowType_NewsGif = 3027;        //GIF新闻

    int ShowType_NewsVideo = 3007;      //视频新闻

    int ShowType_NewsBigImg = 3004;      //大图新闻

    int ShowType_NewsAtlas = 3028;      //图集新闻

    /**
     * 列表Item的类型
     */
    int ItemType_NewsNormal = 0;     //普通列表样式
    int ItemType_NewsVideo = 1;      //视频列表样式
    int ItemType_NewsGif = 2;        //GIF列表样式
    int ItemType_NewsAtlas = 3;      //组图列表样式

    /**
     * ForYou全部频道分类
     */
    int CATEGORY_TYPE_FORYOU = 1001;

    /**
     * ForYou 中的gif 分类
     */
    int CATEGORY_TYPE_GIF = 1002;

    /**
     * 分享类型-  链接
     */
    int SHARE_TYPE_URL = 0;
    /**
     * 分享类型- 图片
     */
    int SHARE_TYPE_IMG = 1;
    /**
     * 分享类型- 视频
     */
    int SHARE_TYPE_VIDEO = 2;
    /**
     * 平台- facebook
     */
    String SHARE_PLAT_FACEBOOK = "facebook";
    /**
     * 平台- googleplus
     */
    String SHARE_PLAT_GOOGLEPLUS = "googleplus";
    /**
     * 平台- whatsapp
     */
    String SHARE_PLAT_WHATSAPP = "whatsapp";

    /**
     * 平台- twitter
     */
    String SHARE_PLAT_TWITTER = "twitter";

    /**
     * 平台- instagram
     */
    String SHARE_PLAT_INSTAGRAM = "instagram";

    /**
     * 平台- youtube
     */
    String SHARE_PLAT_YOUTUBE = "youtube";


    /**
     * 发起登录
     */
    int LOGING = 1;

    /**
     * 登录成功
     */
    int THIRD = 2;

    /**
     * 未登录
     */
    int UNLOGIN = 0;


    /**
     * 登录
     */
    int CODE_TYPE_LOGIN = 0;
    /**
     * 修改密码
     */
    int CODE_TYPE_UPDATE = 1;
    /**
     * 三方登录
     */
    int CODE_TYPE_FACEBOOK = 2;

    /**
     * 三方登录
     */
    int CODE_TYPE_GPPGLE = 3;

    /**
     * 喜欢
     */
    int PREFER_LIKE = 3;

    /**
     * 收藏
     */
    int PREFER_COLLECTION = 1;

    /**
     * 取消收藏
     */
    int PREFER_UNCOLLECTION = 0;

    /**
     * 已读
     */
    int MESSAGE_HASREAD = 1;

    /**
     * 未读
     */
    int MESSAGE_UNREAD = 0;

}
