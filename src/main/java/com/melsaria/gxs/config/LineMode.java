package com.melsaria.gxs.config;

/**
 * 线路
 */

public enum LineMode {
    /**
     * 测试
     */
    TEST,
    /**
     * 正式
     */
    RELEASE,
}
