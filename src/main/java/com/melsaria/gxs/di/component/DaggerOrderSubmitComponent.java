/*
 * Supplies FragmentSubmitOrder with its presenter and collaborators. The Builder takes an
 * OrderSubmitModule and an AppComponent, build() insists on both, and the constructor's single
 * initialize call links the providers in dependency order. The repository manager, Gson,
 * Application, RxErrorHandler and AppManager come from the AppComponent through
 * AppComponentProviders, while the view and contract model come from the module. The concrete
 * model passes into the module's model binding, that binding and the view pass into the presenter
 * provider, and inject gives the fragment to a members injector built over the presenter provider.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.OrderSubmitModule;
import com.melsaria.gxs.di.module.OrderSubmitModule_ProvideOrderSubmitModelFactory;
import com.melsaria.gxs.di.module.OrderSubmitModule_ProvideOrderSubmitViewFactory;
import com.melsaria.gxs.di.presenter.OrderSubmitPresenter;
import com.melsaria.gxs.di.presenter.OrderSubmitPresenter_Factory;
import com.melsaria.gxs.mvp.contract.OrderSubmitContract;
import com.melsaria.gxs.mvp.model.data.OrderSubmitModel;
import com.melsaria.gxs.mvp.model.data.OrderSubmitModel_Factory;
import com.melsaria.gxs.mvp.ui.order.fragment.FragmentSubmitOrder;
import com.melsaria.gxs.mvp.ui.order.fragment.FragmentSubmitOrder_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link OrderSubmitComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerOrderSubmitComponent implements OrderSubmitComponent {
  /**
   * View produced by the module; DoubleCheck keeps the first instance for every later lookup.
   */
  private Provider<OrderSubmitContract.View> provideOrderSubmitViewProvider;

  /**
   * Services drawn from the AppComponent; they are not memoized here, so whether they are shared
   * depends on AppComponentProviders.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model built from the repository manager, Gson and Application providers and cached
   * after first use.
   */
  private Provider<OrderSubmitModel> orderSubmitModelProvider;

  /**
   * Module binding exposing the model as OrderSubmitContract.Model; it reads
   * orderSubmitModelProvider and caches its own output.
   */
  private Provider<OrderSubmitContract.Model> provideOrderSubmitModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Presenter provider that takes the model binding, view, error handler, Application and
   * AppManager.
   */
  private Provider<OrderSubmitPresenter> orderSubmitPresenterProvider;

  private MembersInjector<FragmentSubmitOrder> fragmentSubmitOrderMembersInjector;

  /**
   * Only Builder.build calls this, after it has rejected missing inputs; the assert matters only
   * when JVM assertions are enabled.
   */
  private DaggerOrderSubmitComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line reads provider fields set before it, so the sequence is required; if the model
   * binding came before orderSubmitModelProvider was assigned, the factory would receive null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideOrderSubmitViewProvider =
        DoubleCheck.provider(OrderSubmitModule_ProvideOrderSubmitViewFactory.create(builder.orderSubmitModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.orderSubmitModelProvider =
        DoubleCheck.provider(OrderSubmitModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideOrderSubmitModelProvider =
        DoubleCheck.provider(OrderSubmitModule_ProvideOrderSubmitModelFactory.create(builder.orderSubmitModule, orderSubmitModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.orderSubmitPresenterProvider =
        DoubleCheck.provider(OrderSubmitPresenter_Factory.create(provideOrderSubmitModelProvider, provideOrderSubmitViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.fragmentSubmitOrderMembersInjector =
        FragmentSubmitOrder_MembersInjector.create(orderSubmitPresenterProvider);
  }

  /**
   * Because the presenter provider is memoized, a fragment injected twice, or two fragments
   * injected, through one component get the same presenter; a second component makes another.
   */
  @Override
  public void inject(FragmentSubmitOrder fragment) {
    fragmentSubmitOrderMembersInjector.injectMembers(fragment);
  }

  /**
   * Two inputs are required; setters may be called in any order, and calling one again replaces
   * its value.
   */
  public static final class Builder {
    private OrderSubmitModule orderSubmitModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so the message names OrderSubmitModule if
     * both are missing; each call yields a new component with fresh caches.
     */
    public OrderSubmitComponent build() {
      if (orderSubmitModule == null) {
        throw new IllegalStateException(OrderSubmitModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderSubmitComponent(this);
    }

    /**
     * Null fails at once with NullPointerException from Preconditions.checkNotNull, so build's
     * check only covers a setter that was never called.
     */
    public Builder orderSubmitModule(OrderSubmitModule orderSubmitModule) {
      this.orderSubmitModule = Preconditions.checkNotNull(orderSubmitModule);
      return this;
    }

    /**
     * Rejects null the same way; returns this for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
