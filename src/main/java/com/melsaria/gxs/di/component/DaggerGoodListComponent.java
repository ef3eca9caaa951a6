/*
 * Injects FragmentGoodList with its presenter. The Builder takes a GoodListModule and the app-wide
 * AppComponent, and build() stops if either is absent. initialize() links providers:
 * AppComponent's repository manager, Gson and Application make the GoodListModel, the module
 * presents it as the contract Model, and the presenter factory joins it with the view, the error
 * handler, the application and the app manager. inject() applies the chain to the fragment.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.GoodListModule;
import com.melsaria.gxs.di.module.GoodListModule_ProvideGoodListModelFactory;
import com.melsaria.gxs.di.module.GoodListModule_ProvideGoodListViewFactory;
import com.melsaria.gxs.di.presenter.GoodListPresenter;
import com.melsaria.gxs.di.presenter.GoodListPresenter_Factory;
import com.melsaria.gxs.mvp.contract.GoodListContract;
import com.melsaria.gxs.mvp.model.data.GoodListModel;
import com.melsaria.gxs.mvp.model.data.GoodListModel_Factory;
import com.melsaria.gxs.mvp.ui.good.fragment.FragmentGoodList;
import com.melsaria.gxs.mvp.ui.good.fragment.FragmentGoodList_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link GoodListComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerGoodListComponent implements GoodListComponent {
  /**
   * Cached by DoubleCheck; the first view returned by the module's factory is kept for every later
   * lookup in this component.
   */
  private Provider<GoodListContract.View> provideGoodListViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete model and the contract-typed provider built on it are both cached, so all
   * presenter lookups in this component use one model.
   */
  private Provider<GoodListModel> goodListModelProvider;

  private Provider<GoodListContract.Model> provideGoodListModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<GoodListPresenter> goodListPresenterProvider;

  private MembersInjector<FragmentGoodList> fragmentGoodListMembersInjector;

  private DaggerGoodListComponent(Builder builder) {
    // Checked only under enabled JVM assertions; build() always passes itself into this private
    // constructor.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideGoodListViewProvider =
        DoubleCheck.provider(GoodListModule_ProvideGoodListViewFactory.create(builder.goodListModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.goodListModelProvider =
        DoubleCheck.provider(GoodListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideGoodListModelProvider =
        DoubleCheck.provider(GoodListModule_ProvideGoodListModelFactory.create(builder.goodListModule, goodListModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // Inputs in the factory's order: contract model, view, error handler, application, app
    // manager. The first get() creates the presenter and later calls reuse it.
    this.goodListPresenterProvider =
        DoubleCheck.provider(GoodListPresenter_Factory.create(provideGoodListModelProvider, provideGoodListViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.fragmentGoodListMembersInjector =
        FragmentGoodList_MembersInjector.create(goodListPresenterProvider);
  }

  @Override
  public void inject(FragmentGoodList fragment) {
    // Uses the cached presenter provider, so several fragments injected through one component get
    // the same presenter.
    fragmentGoodListMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private GoodListModule goodListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so a builder with neither set names the module in its message.
     * The setters throw on null, so these checks only detect a setter that was skipped. Fields
     * stay set after build(), so a second call makes an independent component that reuses the
     * module.
     */
    public GoodListComponent build() {
      if (goodListModule == null) {
        throw new IllegalStateException(GoodListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodListComponent(this);
    }

    public Builder goodListModule(GoodListModule goodListModule) {
      // NullPointerException is thrown immediately on null; a repeated call overwrites the earlier
      // module.
      this.goodListModule = Preconditions.checkNotNull(goodListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
