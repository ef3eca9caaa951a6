package com.melsaria.gxs.mvp.model.params;

/**
 * Feedback request. FeedBackModel turns it into query parameters with ClassToMap, so each field
 * becomes one parameter of the same name.
 */
public class FeedBackParams {

    public String content;
}
