package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.AddressAddModule;
import com.melsaria.gxs.mvp.ui.user.AddressAddActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 新增地址的组件接口类
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = AddressAddModule.class)
public interface AddressAddComponent {
    /**
     * 注入新增地址界面
     * @param activity 新增地址
     */
    void inject(AddressAddActivity activity);


}
