/*
 * Provides ActivityPayment with its presenter and the objects behind it. The Builder receives a
 * PaymentModule and an AppComponent, build() requires both, and the constructor runs initialize to
 * connect the providers. Shared objects (repository manager, Gson, Application, RxErrorHandler,
 * AppManager) are read from the AppComponent via AppComponentProviders; the module provides the
 * view and the contract-typed model. The concrete model flows into the module's model binding,
 * which joins the view in the presenter provider, and inject passes the activity to a members
 * injector built from that provider.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.PaymentModule;
import com.melsaria.gxs.di.module.PaymentModule_ProvidePaymentModelFactory;
import com.melsaria.gxs.di.module.PaymentModule_ProvidePaymentViewFactory;
import com.melsaria.gxs.di.presenter.PaymentPresenter;
import com.melsaria.gxs.di.presenter.PaymentPresenter_Factory;
import com.melsaria.gxs.mvp.contract.PaymentContract;
import com.melsaria.gxs.mvp.model.data.PaymentModel;
import com.melsaria.gxs.mvp.model.data.PaymentModel_Factory;
import com.melsaria.gxs.mvp.ui.payment.ActivityPayment;
import com.melsaria.gxs.mvp.ui.payment.ActivityPayment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link PaymentComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerPaymentComponent implements PaymentComponent {
  /**
   * Module-provided view, cached on first get so the same instance is returned afterwards.
   */
  private Provider<PaymentContract.View> providePaymentViewProvider;

  /**
   * AppComponent services, not wrapped in DoubleCheck by this class, so their reuse rests on
   * AppComponentProviders.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model created from the repository manager, Gson and Application providers, then kept
   * for this component's life.
   */
  private Provider<PaymentModel> paymentModelProvider;

  /**
   * Module binding that exposes the model as PaymentContract.Model; it draws on
   * paymentModelProvider and memoizes its own result.
   */
  private Provider<PaymentContract.Model> providePaymentModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Presenter provider combining the model binding, view, error handler, Application and
   * AppManager providers.
   */
  private Provider<PaymentPresenter> paymentPresenterProvider;

  private MembersInjector<ActivityPayment> activityPaymentMembersInjector;

  /**
   * Only Builder.build reaches this, after its checks; the assert runs only when JVM assertions
   * are enabled.
   */
  private DaggerPaymentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is required because each factory takes providers assigned on earlier lines; creating
   * the presenter provider before providePaymentViewProvider was set would pass it a null view
   * provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.providePaymentViewProvider =
        DoubleCheck.provider(PaymentModule_ProvidePaymentViewFactory.create(builder.paymentModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.paymentModelProvider =
        DoubleCheck.provider(PaymentModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.providePaymentModelProvider =
        DoubleCheck.provider(PaymentModule_ProvidePaymentModelFactory.create(builder.paymentModule, paymentModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.paymentPresenterProvider =
        DoubleCheck.provider(PaymentPresenter_Factory.create(providePaymentModelProvider, providePaymentViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.activityPaymentMembersInjector =
        ActivityPayment_MembersInjector.create(paymentPresenterProvider);
  }

  /**
   * The presenter comes through a memoized provider, so repeated injects via one component share a
   * presenter, while a new component creates a new one.
   */
  @Override
  public void inject(ActivityPayment activity) {
    activityPaymentMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two required inputs; setters can run in any order, and the most recent value is
   * kept.
   */
  public static final class Builder {
    private PaymentModule paymentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so the message names PaymentModule when both inputs are
     * missing; each call gives a new component with its own caches.
     */
    public PaymentComponent build() {
      if (paymentModule == null) {
        throw new IllegalStateException(PaymentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for null, so only a setter that was
     * never called reaches build's IllegalStateException.
     */
    public Builder paymentModule(PaymentModule paymentModule) {
      this.paymentModule = Preconditions.checkNotNull(paymentModule);
      return this;
    }

    /**
     * Same null rule; returns this for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
