package com.melsaria.gxs.config;

/**
 * 配置类
 */

public interface Config {
    // 正式服务器地址
    String release_host = "http://release-api.example";
    // 正式pc域名
    String release_pc_domain = "http://release-web.example";
    // 正式分享域名
    String release_share_url = "http://release-web.example/share.html";


    // 测试服务器地址
    String test_host = "http://test.example:9090";
    // 测试pc域名
    String test_pc_domain = "http://test.example";
    // 测试分享域名
    String test_share_url = "http://test.example/share.html";


}
