/*
 * Builds the dependency graph for MineInviterActivity, the only injection target of this
 * component. A MineInviterModule and the app-wide AppComponent are set on Builder, and build()
 * refuses to proceed without either. initialize first assigns the cached view and the app-level
 * providers. It then creates the cached concrete model and its contract-typed wrapper, and finally
 * the cached MineInviterPresenter. inject hands the activity to a members injector that draws the
 * presenter from that provider. One component instance therefore yields one presenter, no matter
 * how many times inject is called.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.MineInviterModule;
import com.melsaria.gxs.di.module.MineInviterModule_ProvideMineInviterModelFactory;
import com.melsaria.gxs.di.module.MineInviterModule_ProvideMineInviterViewFactory;
import com.melsaria.gxs.di.presenter.MineInviterPresenter;
import com.melsaria.gxs.di.presenter.MineInviterPresenter_Factory;
import com.melsaria.gxs.mvp.contract.MineInviterContract;
import com.melsaria.gxs.mvp.model.data.MineInviterModel;
import com.melsaria.gxs.mvp.model.data.MineInviterModel_Factory;
import com.melsaria.gxs.mvp.ui.user.MineInviterActivity;
import com.melsaria.gxs.mvp.ui.user.MineInviterActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link MineInviterComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerMineInviterComponent implements MineInviterComponent {
  /**
   * Cached view from the module. The presenter is built with whatever this returns on its first
   * get().
   */
  private Provider<MineInviterContract.View> provideMineInviterViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete inviter model, created once from the repository manager, Gson and Application
   * providers.
   */
  private Provider<MineInviterModel> mineInviterModelProvider;

  /**
   * Contract-typed model wrapping the cached concrete model. It is also cached, so the presenter
   * gets exactly one.
   */
  private Provider<MineInviterContract.Model> provideMineInviterModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Scoped presenter, created on the first get() and returned unchanged afterwards.
   */
  private Provider<MineInviterPresenter> mineInviterPresenterProvider;

  /**
   * Assigned last because it depends on the presenter provider being set.
   */
  private MembersInjector<MineInviterActivity> mineInviterActivityMembersInjector;

  private DaggerMineInviterComponent(Builder builder) {
    // No effect unless Java assertions are enabled. build() is the sole caller and passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The sequence follows dependencies. Each create call receives provider fields by their current
   * value, so a provider left unassigned at that point would reach the factory as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideMineInviterViewProvider =
        DoubleCheck.provider(MineInviterModule_ProvideMineInviterViewFactory.create(builder.mineInviterModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    // applicationProvider is passed to both the model and the presenter factories.
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.mineInviterModelProvider =
        DoubleCheck.provider(MineInviterModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMineInviterModelProvider =
        DoubleCheck.provider(MineInviterModule_ProvideMineInviterModelFactory.create(builder.mineInviterModule, mineInviterModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.mineInviterPresenterProvider =
        DoubleCheck.provider(MineInviterPresenter_Factory.create(provideMineInviterModelProvider, provideMineInviterViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.mineInviterActivityMembersInjector =
        MineInviterActivity_MembersInjector.create(mineInviterPresenterProvider);
  }

  @Override
  public void inject(MineInviterActivity activity) {
    // Each call goes through the same cached presenter provider. Two activities injected with one
    // component share a presenter, and a component from a fresh build() has its own.
    mineInviterActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MineInviterModule mineInviterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first missing part; the module is checked before
     * AppComponent.
     */
    public MineInviterComponent build() {
      if (mineInviterModule == null) {
        throw new IllegalStateException(MineInviterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineInviterComponent(this);
    }

    public Builder mineInviterModule(MineInviterModule mineInviterModule) {
      // A null module is rejected at once with NullPointerException. Setting it twice keeps the
      // last value.
      this.mineInviterModule = Preconditions.checkNotNull(mineInviterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same rule as the module setter: null throws NullPointerException, and the last value set
      // wins.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
