/*
 * Supplies the payment bindings to a Dagger graph: the View comes from the constructor, and the
 * injected PaymentModel is exposed as the contract's Model.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.PaymentContract;
import com.melsaria.gxs.mvp.model.data.PaymentModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class PaymentModule {
    /**
     * Set only by the constructor; providePaymentView returns this same reference each time.
     */
    private PaymentContract.View view;

    /**
     * 构建PaymentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PaymentModule(PaymentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    PaymentContract.View providePaymentView() {
        return view;
    }

    @FragmentScope
    @Provides
    PaymentContract.Model providePaymentModel(PaymentModel model) {
        return model;
    }
}
