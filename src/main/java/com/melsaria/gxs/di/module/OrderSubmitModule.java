/*
 * Supplies the order-submit bindings to a Dagger graph: the View is the instance handed to the
 * constructor, and the Model is the injected OrderSubmitModel exposed as the contract interface.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.OrderSubmitContract;
import com.melsaria.gxs.mvp.model.data.OrderSubmitModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class OrderSubmitModule {
    /**
     * Set only by the constructor; provideOrderSubmitView returns this same reference each time.
     */
    private OrderSubmitContract.View view;

    /**
     * 构建OrderSubmitModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public OrderSubmitModule(OrderSubmitContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    OrderSubmitContract.View provideOrderSubmitView() {
        return view;
    }

    @FragmentScope
    @Provides
    OrderSubmitContract.Model provideOrderSubmitModel(OrderSubmitModel model) {
        return model;
    }
}
