/*
 * Builds the dependency graph for the home screen, with two injection targets: MainActivity and
 * FragmentHome. A caller supplies a HomeModule and the shared AppComponent to Builder. initialize
 * wires a cached model and view into a cached HomePresenter, which also receives the error
 * handler, the Application and the AppManager from the app component. Both members injectors draw
 * from the same presenter provider. Because of that, the activity and the fragment injected
 * through one component instance hold the same presenter object.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.MainActivity;
import com.melsaria.gxs.MainActivity_MembersInjector;
import com.melsaria.gxs.di.module.HomeModule;
import com.melsaria.gxs.di.module.HomeModule_ProvideHomeModelFactory;
import com.melsaria.gxs.di.module.HomeModule_ProvideHomeViewFactory;
import com.melsaria.gxs.di.presenter.HomePresenter;
import com.melsaria.gxs.di.presenter.HomePresenter_Factory;
import com.melsaria.gxs.mvp.contract.HomeContract;
import com.melsaria.gxs.mvp.model.data.HomeModel;
import com.melsaria.gxs.mvp.model.data.HomeModel_Factory;
import com.melsaria.gxs.mvp.ui.home.FragmentHome;
import com.melsaria.gxs.mvp.ui.home.FragmentHome_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link HomeComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Cached view supplied by the home module. The presenter created from this component keeps
   * whichever view this provider returns first.
   */
  private Provider<HomeContract.View> provideHomeViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<HomeModel> homeModelProvider;

  /**
   * Contract-typed model built from the cached HomeModel. Caching both layers means the presenter
   * gets one model instance per component.
   */
  private Provider<HomeContract.Model> provideHomeModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * One scoped presenter shared by the two injectors below.
   */
  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Like the fragment injector, this is built from homePresenterProvider, which ties the activity
   * and the fragment to a common presenter.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<FragmentHome> fragmentHomeMembersInjector;

  private DaggerHomeComponent(Builder builder) {
    // This check has effect only when Java assertions are enabled. build() is the only caller and
    // always passes a non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments must stay in dependency order. Each create call receives the provider fields as
   * they are at that moment. For example, building homePresenterProvider before
   * provideHomeModelProvider would pass null for the model provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideHomeViewProvider =
        DoubleCheck.provider(HomeModule_ProvideHomeViewFactory.create(builder.homeModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    // The same applicationProvider object feeds both the model and the presenter.
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.homeModelProvider =
        DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideHomeModelProvider =
        DoubleCheck.provider(HomeModule_ProvideHomeModelFactory.create(builder.homeModule, homeModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.homePresenterProvider =
        DoubleCheck.provider(HomePresenter_Factory.create(provideHomeModelProvider, provideHomeViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(homePresenterProvider);
    this.fragmentHomeMembersInjector =
        FragmentHome_MembersInjector.create(homePresenterProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    // Injecting the activity and then the fragment with the same component gives both the
    // presenter cached on the first get().
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FragmentHome fragment) {
    fragmentHomeMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the first missing part; the module is checked
     * before the app component. Each successful call builds an independent graph.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // Rejects null immediately with NullPointerException. A repeated call overwrites the
      // previously set module.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
