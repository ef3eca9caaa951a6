/*
 * Supplies the order-detail bindings to a Dagger graph: the View is the instance handed to the
 * constructor, and the Model is the injected OrderDetailModel exposed as the contract interface.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.OrderDetailContract;
import com.melsaria.gxs.mvp.model.data.OrderDetailModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class OrderDetailModule {
    /**
     * Set only by the constructor; provideOrderDetailView returns this same reference each time.
     */
    private OrderDetailContract.View view;

    /**
     * 构建OrderDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public OrderDetailModule(OrderDetailContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    OrderDetailContract.View provideOrderDetailView() {
        return view;
    }

    @FragmentScope
    @Provides
    OrderDetailContract.Model provideOrderDetailModel(OrderDetailModel model) {
        return model;
    }
}
