/*
 * Builds the dependency graph for the goods-sort fragment. A caller gives Builder a GoodSortModule
 * and the app-wide AppComponent, and build() creates the component. initialize then links the
 * providers: the model is made from the repository manager, Gson and Application, and the
 * presenter gets that model plus the view, the error handler, the Application and the AppManager.
 * Each provider wrapped in DoubleCheck creates its object on the first get() and returns that same
 * object afterwards. inject hands the fragment to a members injector built on the cached presenter
 * provider.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.GoodSortModule;
import com.melsaria.gxs.di.module.GoodSortModule_ProvideGoodSortModelFactory;
import com.melsaria.gxs.di.module.GoodSortModule_ProvideGoodSortViewFactory;
import com.melsaria.gxs.di.presenter.GoodSortPresenter;
import com.melsaria.gxs.di.presenter.GoodSortPresenter_Factory;
import com.melsaria.gxs.mvp.contract.GoodSortContract;
import com.melsaria.gxs.mvp.model.data.GoodSortModel;
import com.melsaria.gxs.mvp.model.data.GoodSortModel_Factory;
import com.melsaria.gxs.mvp.ui.good.fragment.FragmentGoodSort;
import com.melsaria.gxs.mvp.ui.good.fragment.FragmentGoodSort_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link GoodSortComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerGoodSortComponent implements GoodSortComponent {
  /**
   * The view comes from the module's factory and is cached, so the presenter and every later
   * request share one view object.
   */
  private Provider<GoodSortContract.View> provideGoodSortViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<GoodSortModel> goodSortModelProvider;

  /**
   * Exposes the cached concrete model as the contract type, and caches it again, so the presenter
   * sees a single model per component.
   */
  private Provider<GoodSortContract.Model> provideGoodSortModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<GoodSortPresenter> goodSortPresenterProvider;

  /**
   * Built on the cached presenter provider, so every fragment injected through one component
   * instance gets the same GoodSortPresenter.
   */
  private MembersInjector<FragmentGoodSort> fragmentGoodSortMembersInjector;

  private DaggerGoodSortComponent(Builder builder) {
    // Java assertions run only when the runtime enables them, so normally this check does nothing.
    // Only Builder.build() calls this private constructor, and it passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each factory's create receives the provider field values as
   * they are at that moment. If the presenter step moved above the model or view steps, it would
   * be handed null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideGoodSortViewProvider =
        DoubleCheck.provider(GoodSortModule_ProvideGoodSortViewFactory.create(builder.goodSortModule));
    // These app-level providers come from the app component and are not wrapped in DoubleCheck
    // here, so any reuse of their values depends on AppComponentProviders.
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.goodSortModelProvider =
        DoubleCheck.provider(GoodSortModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideGoodSortModelProvider =
        DoubleCheck.provider(GoodSortModule_ProvideGoodSortModelFactory.create(builder.goodSortModule, goodSortModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.goodSortPresenterProvider =
        DoubleCheck.provider(GoodSortPresenter_Factory.create(provideGoodSortModelProvider, provideGoodSortViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.fragmentGoodSortMembersInjector =
        FragmentGoodSort_MembersInjector.create(goodSortPresenterProvider);
  }

  @Override
  public void inject(FragmentGoodSort fragment) {
    // Two fragments injected through the same component share one presenter. A component from a
    // separate build() call creates its own presenter.
    fragmentGoodSortMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private GoodSortModule goodSortModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first. A missing one fails with a message such as
     * "com.melsaria.gxs.di.module.GoodSortModule must be set". Each call returns a new component
     * with its own cached graph.
     */
    public GoodSortComponent build() {
      if (goodSortModule == null) {
        throw new IllegalStateException(GoodSortModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodSortComponent(this);
    }

    public Builder goodSortModule(GoodSortModule goodSortModule) {
      // checkNotNull throws NullPointerException on null, so a bad argument fails here rather than
      // in build(). Calling the setter again replaces the earlier module.
      this.goodSortModule = Preconditions.checkNotNull(goodSortModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
