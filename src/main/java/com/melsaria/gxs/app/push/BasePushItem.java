/*
 * Serializable contract that push-message types implement, so notification code can read text,
 * image and display choices without knowing the payload layout. Being Serializable lets an
 * instance travel as an Intent or Bundle extra.
 */
package com.melsaria.gxs.app.push;

import java.io.Serializable;

public abstract class BasePushItem implements Serializable {

    /**
     * 标题
     *
     * @return
     */
    public abstract String getTitle();


    /**
     * 内容
     *
     * @return
     */
    public abstract String getContent();


    /**
     * 获取图片地址
     */
    public abstract String getImageUrl();

    /**
     * 是否多图
     */
    public abstract boolean isMulti();

    /**
     * 是否是新闻类
     *
     * @return
     */
    public abstract boolean isNewsNotification();

    /**
     * 新闻类型
     * @return
     */
    public abstract int getNewsType();

    /**
     * 是否显示大图
     *
     * @return
     */
    public abstract boolean isShowBigPictrue();


    /**
     * 是否进入展示弹窗
     * @return
     */
    public abstract boolean isShowGetuiDialog();

}
