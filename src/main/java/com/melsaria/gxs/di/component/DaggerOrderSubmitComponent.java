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
  private Provider<OrderSubmitContract.View> provideOrderSubmitViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<OrderSubmitModel> orderSubmitModelProvider;

  private Provider<OrderSubmitContract.Model> provideOrderSubmitModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<OrderSubmitPresenter> orderSubmitPresenterProvider;

  private MembersInjector<FragmentSubmitOrder> fragmentSubmitOrderMembersInjector;

  private DaggerOrderSubmitComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideOrderSubmitViewProvider =
        DoubleCheck.provider(OrderSubmitModule_ProvideOrderSubmitViewFactory.create(builder.orderSubmitModule));
    this.repositoryManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_application(builder.appComponent);
    this.orderSubmitModelProvider =
        DoubleCheck.provider(OrderSubmitModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideOrderSubmitModelProvider =
        DoubleCheck.provider(OrderSubmitModule_ProvideOrderSubmitModelFactory.create(builder.orderSubmitModule, orderSubmitModelProvider));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    this.orderSubmitPresenterProvider =
        DoubleCheck.provider(OrderSubmitPresenter_Factory.create(provideOrderSubmitModelProvider, provideOrderSubmitViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.fragmentSubmitOrderMembersInjector =
        FragmentSubmitOrder_MembersInjector.create(orderSubmitPresenterProvider);
  }

  @Override
  public void inject(FragmentSubmitOrder fragment) {
    fragmentSubmitOrderMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OrderSubmitModule orderSubmitModule;

    private AppComponent appComponent;

    private Builder() {}

    public OrderSubmitComponent build() {
      if (orderSubmitModule == null) {
        throw new IllegalStateException(OrderSubmitModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderSubmitComponent(this);
    }

    public Builder orderSubmitModule(OrderSubmitModule orderSubmitModule) {
      this.orderSubmitModule = Preconditions.checkNotNull(orderSubmitModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_gson
      implements Provider<Gson> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_application
      implements Provider<Application> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
