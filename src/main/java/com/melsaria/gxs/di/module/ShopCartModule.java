/*
 * Dagger module for the ShopCart screen that supplies the view passed at construction and binds a
 * Dagger-built ShopCartModel as ShopCartContract.Model, both under the fragment scope.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.ShopCartContract;
import com.melsaria.gxs.mvp.model.data.ShopCartModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class ShopCartModule {
    private ShopCartContract.View view;

    /**
     * 构建ShopCartModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ShopCartModule(ShopCartContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ShopCartContract.View provideShopCartView() {
        return view;
    }

    @FragmentScope
    @Provides
    ShopCartContract.Model provideShopCartModel(ShopCartModel model) {
        return model;
    }
}
