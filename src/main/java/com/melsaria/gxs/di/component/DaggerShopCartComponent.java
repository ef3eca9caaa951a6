/*
 * Builds the shop-cart object graph and injects it into a FragmentShopCart. The Builder collects a
 * ShopCartModule and an AppComponent, and build() refuses to continue unless both are set. The
 * constructor then wires every provider once, in initialize(). Application-wide objects
 * (repository manager, Gson, Application, error handler, app manager) come from the AppComponent,
 * while the view and the model binding go through the module. All of these feed the presenter
 * factory, and inject() hands the fragment to a members injector built over that presenter
 * provider.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.ShopCartModule;
import com.melsaria.gxs.di.module.ShopCartModule_ProvideShopCartModelFactory;
import com.melsaria.gxs.di.module.ShopCartModule_ProvideShopCartViewFactory;
import com.melsaria.gxs.di.presenter.ShopCartPresenter;
import com.melsaria.gxs.di.presenter.ShopCartPresenter_Factory;
import com.melsaria.gxs.mvp.contract.ShopCartContract;
import com.melsaria.gxs.mvp.model.data.ShopCartModel;
import com.melsaria.gxs.mvp.model.data.ShopCartModel_Factory;
import com.melsaria.gxs.mvp.ui.shopcart.FragmentShopCart;
import com.melsaria.gxs.mvp.ui.shopcart.FragmentShopCart_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link ShopCartComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerShopCartComponent implements ShopCartComponent {
  private Provider<ShopCartContract.View> provideShopCartViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ShopCartModel> shopCartModelProvider;

  private Provider<ShopCartContract.Model> provideShopCartModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ShopCartPresenter> shopCartPresenterProvider;

  private MembersInjector<FragmentShopCart> fragmentShopCartMembersInjector;

  /**
   * Only reached from Builder.build(), after both inputs were checked. The assert only runs when
   * the runtime enables assertions, and it cannot fire on that path.
   */
  private DaggerShopCartComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each create() captures the provider objects it is given at that
   * moment, so a provider must be assigned before a later line passes it on. Moving a line below
   * its consumer would hand that consumer a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideShopCartViewProvider =
        DoubleCheck.provider(ShopCartModule_ProvideShopCartViewFactory.create(builder.shopCartModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // The concrete model and its contract binding are both cached, so everything in this component
    // sees one model instance.
    this.shopCartModelProvider =
        DoubleCheck.provider(ShopCartModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideShopCartModelProvider =
        DoubleCheck.provider(ShopCartModule_ProvideShopCartModelFactory.create(builder.shopCartModule, shopCartModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // DoubleCheck builds the presenter on the first get() and returns that same object on every
    // later get().
    this.shopCartPresenterProvider =
        DoubleCheck.provider(ShopCartPresenter_Factory.create(provideShopCartModelProvider, provideShopCartViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.fragmentShopCartMembersInjector =
        FragmentShopCart_MembersInjector.create(shopCartPresenterProvider);
  }

  /**
   * Two fragments injected by the same component share one presenter, because the injector reads
   * the cached presenter provider.
   */
  @Override
  public void inject(FragmentShopCart fragment) {
    fragmentShopCartMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ShopCartModule shopCartModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input; the module is checked before
     * appComponent.
     */
    public ShopCartComponent build() {
      if (shopCartModule == null) {
        throw new IllegalStateException(ShopCartModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopCartComponent(this);
    }

    /**
     * Null is rejected at once with a NullPointerException, and calling this again replaces the
     * earlier module.
     */
    public Builder shopCartModule(ShopCartModule shopCartModule) {
      this.shopCartModule = Preconditions.checkNotNull(shopCartModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
