/*
 * Display modes that BaseAdapterRecyclerEmpty reads to choose between a placeholder row and normal
 * rows.
 */
package com.melsaria.gxs.mvp.ui.base.adapter;

/**
 * 描述：处理无数据模型
 */
public enum BaseModeType {
    NO_DATA,NETWORK_ERROR,COMMON;
}
