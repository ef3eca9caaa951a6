package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.AddressListModule;
import com.melsaria.gxs.mvp.ui.user.AddressListActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 地址列表的组件接口类
 */


@FragmentScope
@Component(dependencies = AppComponent.class, modules = AddressListModule.class)
public interface AddressListComponent {

    /**
     * 注入地址列表界面
     * @param activity 地址列表的Activity
     */
    void inject(AddressListActivity activity);


}
