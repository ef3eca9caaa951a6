/*
 * Builds the dependency graph for MineFragment. Builder takes a MineModule and the app-wide
 * AppComponent, and build() creates the component once both are set. initialize chains providers
 * so that a cached MinePresenter receives the cached contract model, the cached view, the
 * RxErrorHandler, the Application and the AppManager. inject then populates the fragment through a
 * members injector created from the presenter provider.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.MineModule;
import com.melsaria.gxs.di.module.MineModule_ProvideMineModelFactory;
import com.melsaria.gxs.di.module.MineModule_ProvideMineViewFactory;
import com.melsaria.gxs.di.presenter.MinePresenter;
import com.melsaria.gxs.di.presenter.MinePresenter_Factory;
import com.melsaria.gxs.mvp.contract.MineContract;
import com.melsaria.gxs.mvp.model.data.MineModel;
import com.melsaria.gxs.mvp.model.data.MineModel_Factory;
import com.melsaria.gxs.mvp.ui.user.MineFragment;
import com.melsaria.gxs.mvp.ui.user.MineFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link MineComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerMineComponent implements MineComponent {
  /**
   * The view is produced by the module's factory and cached, so the presenter has a stable view
   * reference.
   */
  private Provider<MineContract.View> provideMineViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete MineModel, built once per component from the repository manager, Gson and
   * Application.
   */
  private Provider<MineModel> mineModelProvider;

  /**
   * The module's provider exposes the cached MineModel as the contract model, and it is cached
   * too.
   */
  private Provider<MineContract.Model> provideMineModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MinePresenter> minePresenterProvider;

  /**
   * Shares minePresenterProvider, so every MineFragment injected through one component gets the
   * same presenter.
   */
  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private DaggerMineComponent(Builder builder) {
    // This check runs only when Java assertions are enabled. The constructor is private and called
    // only from build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call takes the fields' current values. Building the
   * presenter factory before its model and view providers would pass nulls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideMineViewProvider =
        DoubleCheck.provider(MineModule_ProvideMineViewFactory.create(builder.mineModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    // The Application provider is reused by both the model factory and the presenter factory.
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.mineModelProvider =
        DoubleCheck.provider(MineModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMineModelProvider =
        DoubleCheck.provider(MineModule_ProvideMineModelFactory.create(builder.mineModule, mineModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.minePresenterProvider =
        DoubleCheck.provider(MinePresenter_Factory.create(provideMineModelProvider, provideMineViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.mineFragmentMembersInjector =
        MineFragment_MembersInjector.create(minePresenterProvider);
  }

  @Override
  public void inject(MineFragment fragment) {
    // Reusing this component across injections keeps one presenter. Calling build() again creates
    // another.
    mineFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MineModule mineModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with both parts missing the message names MineModule. A
     * successful call returns a component with a new graph.
     */
    public MineComponent build() {
      if (mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    public Builder mineModule(MineModule mineModule) {
      // checkNotNull throws NullPointerException on null. Calling the setter again overwrites the
      // stored module.
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
