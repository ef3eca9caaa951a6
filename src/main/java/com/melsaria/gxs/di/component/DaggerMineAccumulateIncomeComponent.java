/*
 * Builds the dependency graph for MineAccumulateIncomeFragment from a MineAccumulateIncomeModule
 * and the app-wide AppComponent, both set on Builder before build(). initialize runs in dependency
 * order. First come the cached view from the module and the app-level providers. Next comes the
 * concrete model built from the repository manager, Gson and Application, then its contract-typed
 * wrapper. Last comes the cached presenter, which also receives the RxErrorHandler, the
 * Application and the AppManager. inject delegates to a members injector created from that
 * presenter provider. Every fragment injected through one component instance therefore shares one
 * presenter.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.MineAccumulateIncomeModule;
import com.melsaria.gxs.di.module.MineAccumulateIncomeModule_ProvideMineAccumulateIncomeModelFactory;
import com.melsaria.gxs.di.module.MineAccumulateIncomeModule_ProvideMineAccumulateIncomeViewFactory;
import com.melsaria.gxs.di.presenter.MineAccumulateIncomePresenter;
import com.melsaria.gxs.di.presenter.MineAccumulateIncomePresenter_Factory;
import com.melsaria.gxs.mvp.contract.MineAccumulateIncomeContract;
import com.melsaria.gxs.mvp.model.data.MineAccumulateIncomeModel;
import com.melsaria.gxs.mvp.model.data.MineAccumulateIncomeModel_Factory;
import com.melsaria.gxs.mvp.ui.user.fragment.MineAccumulateIncomeFragment;
import com.melsaria.gxs.mvp.ui.user.fragment.MineAccumulateIncomeFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link MineAccumulateIncomeComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerMineAccumulateIncomeComponent implements MineAccumulateIncomeComponent {
  /**
   * Cached view from the module. Its first returned value is the one the presenter receives and
   * keeps.
   */
  private Provider<MineAccumulateIncomeContract.View> provideMineAccumulateIncomeViewProvider;

  /**
   * Repository manager from the app component, passed only to the model factory in this file.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete model is cached, so the contract provider below always wraps one model instance.
   */
  private Provider<MineAccumulateIncomeModel> mineAccumulateIncomeModelProvider;

  /**
   * Contract-typed model given to the presenter factory. It is cached separately from the concrete
   * model above.
   */
  private Provider<MineAccumulateIncomeContract.Model> provideMineAccumulateIncomeModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * DoubleCheck makes this one presenter per component instance, created on the first get().
   */
  private Provider<MineAccumulateIncomePresenter> mineAccumulateIncomePresenterProvider;

  /**
   * Built last because it needs the presenter provider to exist already.
   */
  private MembersInjector<MineAccumulateIncomeFragment> mineAccumulateIncomeFragmentMembersInjector;

  private DaggerMineAccumulateIncomeComponent(Builder builder) {
    // Skipped at runtime unless assertions are enabled. The private constructor is reachable only
    // through Builder.build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The steps are ordered so that each create call gets providers that are already assigned. The
   * chain runs view, then the app-level providers, then the model, the contract model, the
   * presenter and finally the injector. Moving a consumer above its inputs would pass null
   * providers into the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideMineAccumulateIncomeViewProvider =
        DoubleCheck.provider(MineAccumulateIncomeModule_ProvideMineAccumulateIncomeViewFactory.create(builder.mineAccumulateIncomeModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.mineAccumulateIncomeModelProvider =
        DoubleCheck.provider(MineAccumulateIncomeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMineAccumulateIncomeModelProvider =
        DoubleCheck.provider(MineAccumulateIncomeModule_ProvideMineAccumulateIncomeModelFactory.create(builder.mineAccumulateIncomeModule, mineAccumulateIncomeModelProvider));
    // The error handler and AppManager providers are taken from the app component and used only by
    // the presenter factory here.
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.mineAccumulateIncomePresenterProvider =
        DoubleCheck.provider(MineAccumulateIncomePresenter_Factory.create(provideMineAccumulateIncomeModelProvider, provideMineAccumulateIncomeViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.mineAccumulateIncomeFragmentMembersInjector =
        MineAccumulateIncomeFragment_MembersInjector.create(mineAccumulateIncomePresenterProvider);
  }

  @Override
  public void inject(MineAccumulateIncomeFragment fragment) {
    // Repeated injection through the same component reuses the cached presenter. Building a new
    // component starts a fresh graph.
    mineAccumulateIncomeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MineAccumulateIncomeModule mineAccumulateIncomeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the app component. Either one missing throws
     * IllegalStateException with that type's canonical name followed by "must be set".
     */
    public MineAccumulateIncomeComponent build() {
      if (mineAccumulateIncomeModule == null) {
        throw new IllegalStateException(MineAccumulateIncomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineAccumulateIncomeComponent(this);
    }

    public Builder mineAccumulateIncomeModule(MineAccumulateIncomeModule mineAccumulateIncomeModule) {
      // A null argument fails here with NullPointerException, before build() is ever reached. A
      // later call replaces the stored module.
      this.mineAccumulateIncomeModule = Preconditions.checkNotNull(mineAccumulateIncomeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
