/*
 * Push payload made of a numeric code and a nested contents object. Text, image, multi-image and
 * news-type getters read contents and need it non-null, while both display switches always return
 * true.
 */
package com.melsaria.gxs.app.push;

public class PushItem extends BasePushItem {

    /**
     * Only code 1 makes isNewsNotification true; 2 or any other value counts as non-news.
     */
    public static final int PUSH_TYPE_NEWS = 1;//新闻消息
    public static final int PUSH_TYPE_SIMPLE_MSG = 2;//通知消息
    public int code;
    public PushChildItem contents;

    @Override
    public String getTitle() {

        return contents.title;
    }

    @Override
    public String getContent() {
        return contents.content;
    }

    @Override
    public String getImageUrl() {
        return contents.cover;
    }

    @Override
    public boolean isMulti() {
        // ismulti is an integer flag; only 1 means several images, so 0 or 2 both give false.
        return contents.ismulti == 1;
    }

    @Override
    public boolean isNewsNotification() {
        return code == PUSH_TYPE_NEWS;
    }

    @Override
    public int getNewsType() {
        return contents.contentType;
    }

    @Override
    public boolean isShowBigPictrue() {
        return true;
    }

    @Override
    public boolean isShowGetuiDialog() {
        return true;
    }
}
