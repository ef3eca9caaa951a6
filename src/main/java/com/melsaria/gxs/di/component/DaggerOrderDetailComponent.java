/*
 * Builds the graph that injects OrderDetailActivity. Callers set an OrderDetailModule and an
 * AppComponent on the Builder, build() verifies both, and the constructor runs initialize to link
 * the providers in dependency order. Application-wide objects (repository manager, Gson,
 * Application, RxErrorHandler, AppManager) are obtained from the AppComponent through
 * AppComponentProviders, and the module supplies the view and the contract model. The concrete
 * model feeds the module's model binding, both the binding and the view feed the presenter
 * provider, and inject delegates to a members injector built on that presenter provider.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.OrderDetailModule;
import com.melsaria.gxs.di.module.OrderDetailModule_ProvideOrderDetailModelFactory;
import com.melsaria.gxs.di.module.OrderDetailModule_ProvideOrderDetailViewFactory;
import com.melsaria.gxs.di.presenter.OrderDetailPresenter;
import com.melsaria.gxs.di.presenter.OrderDetailPresenter_Factory;
import com.melsaria.gxs.mvp.contract.OrderDetailContract;
import com.melsaria.gxs.mvp.model.data.OrderDetailModel;
import com.melsaria.gxs.mvp.model.data.OrderDetailModel_Factory;
import com.melsaria.gxs.mvp.ui.order.OrderDetailActivity;
import com.melsaria.gxs.mvp.ui.order.OrderDetailActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link OrderDetailComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  /**
   * View returned by the module, cached by DoubleCheck after the first request.
   */
  private Provider<OrderDetailContract.View> provideOrderDetailViewProvider;

  /**
   * Providers taken from the AppComponent; this class adds no caching around them, so reuse is
   * whatever AppComponentProviders gives.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model made from the repository manager, Gson and Application providers and held after
   * first creation.
   */
  private Provider<OrderDetailModel> orderDetailModelProvider;

  /**
   * Module binding that exposes the model as OrderDetailContract.Model; it depends on
   * orderDetailModelProvider and is memoized as well.
   */
  private Provider<OrderDetailContract.Model> provideOrderDetailModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Presenter provider combining the model binding, view, error handler, Application and
   * AppManager.
   */
  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  /**
   * Reached only through Builder.build, after the null checks; the assert has effect only with JVM
   * assertions enabled.
   */
  private DaggerOrderDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps must stay in this order because each factory receives provider fields assigned above it;
   * moving the injector line to the top would create it with a null presenter provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideOrderDetailViewProvider =
        DoubleCheck.provider(OrderDetailModule_ProvideOrderDetailViewFactory.create(builder.orderDetailModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.orderDetailModelProvider =
        DoubleCheck.provider(OrderDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideOrderDetailModelProvider =
        DoubleCheck.provider(OrderDetailModule_ProvideOrderDetailModelFactory.create(builder.orderDetailModule, orderDetailModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.orderDetailPresenterProvider =
        DoubleCheck.provider(OrderDetailPresenter_Factory.create(provideOrderDetailModelProvider, provideOrderDetailViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.orderDetailActivityMembersInjector =
        OrderDetailActivity_MembersInjector.create(orderDetailPresenterProvider);
  }

  /**
   * The presenter reaches the activity through the DoubleCheck provider, so repeated injects with
   * one component share one presenter, while separate components each get their own.
   */
  @Override
  public void inject(OrderDetailActivity activity) {
    orderDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; the order of setter calls is free, and a later call replaces
   * the earlier value.
   */
  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs first, so when both inputs are absent the error names
     * OrderDetailModule; each successful call creates an independent component and caches.
     */
    public OrderDetailComponent build() {
      if (orderDetailModule == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for null, so null never reaches
     * build; only a setter that was never called triggers the IllegalStateException.
     */
    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    /**
     * Same null rejection as the module setter; returns this for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
