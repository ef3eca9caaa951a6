package com.melsaria.gxs.app.tools;

/**
 * The web page's script calls these to make the app open pictures or comments, report rendering,
 * set likes, collect and share.
 */
public interface IJsBridgeInterface {

    /**
     * 打开大图片
     * @param url
     */
    void openPic(String url);

    /**
     * 打开评论
     */
    void commentMoreHandler();

    /**
     * 当页面渲染完成时，js调用此方法，App收到回调后实现相应的逻辑。
     */
    void pageRenderResult();

    /**
     * 设置点赞
     * @param articleId
     * @param praStatus
     */
    void setLike(long articleId, int praStatus);

    //收藏
    void collection();

    void contentShare(String url);
}
