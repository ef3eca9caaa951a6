/*
 * Dagger component that injects ActivityPayment from PaymentModule and AppComponent's bindings,
 * keeping FragmentScope objects once per component instance.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.PaymentModule;
import com.melsaria.gxs.mvp.ui.payment.ActivityPayment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = PaymentModule.class)
public interface PaymentComponent {
    void inject(ActivityPayment activity);

}
