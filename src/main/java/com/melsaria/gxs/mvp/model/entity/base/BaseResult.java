package com.melsaria.gxs.mvp.model.entity.base;

/**
 * Envelope of every back-end answer: success flag, result code, reason text, payload and, for
 * paged lists, the page count. Fields are public because callers read success, resultCode and
 * reason directly.
 */
public class BaseResult<T> {

    public boolean success;
    public int resultCode;
    public String reason;
    public T data;
    public int totalPages;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
