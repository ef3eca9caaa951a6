/*
 * Connects GoodDetailActivity to its presenter. The Builder holds a GoodDetailModule and the
 * app-wide AppComponent, and build() fails fast if either is missing. initialize() builds a
 * provider chain: the repository manager, Gson and Application from AppComponent create the
 * GoodDetailModel, the module exposes it as the contract Model, and the presenter factory combines
 * that with the view, the error handler, the application and the app manager. inject() pushes the
 * presenter into the activity.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.GoodDetailModule;
import com.melsaria.gxs.di.module.GoodDetailModule_ProvideGoodDetailModelFactory;
import com.melsaria.gxs.di.module.GoodDetailModule_ProvideGoodDetailViewFactory;
import com.melsaria.gxs.di.presenter.GoodDetailPresenter;
import com.melsaria.gxs.di.presenter.GoodDetailPresenter_Factory;
import com.melsaria.gxs.mvp.contract.GoodDetailContract;
import com.melsaria.gxs.mvp.model.data.GoodDetailModel;
import com.melsaria.gxs.mvp.model.data.GoodDetailModel_Factory;
import com.melsaria.gxs.mvp.ui.good.GoodDetailActivity;
import com.melsaria.gxs.mvp.ui.good.GoodDetailActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link GoodDetailComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerGoodDetailComponent implements GoodDetailComponent {
  /**
   * DoubleCheck keeps the first view the module's factory returns and hands back that same object
   * afterwards.
   */
  private Provider<GoodDetailContract.View> provideGoodDetailViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached, as is the contract-typed provider built from it, so repeated presenter lookups in one
   * component share one model.
   */
  private Provider<GoodDetailModel> goodDetailModelProvider;

  private Provider<GoodDetailContract.Model> provideGoodDetailModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<GoodDetailPresenter> goodDetailPresenterProvider;

  private MembersInjector<GoodDetailActivity> goodDetailActivityMembersInjector;

  private DaggerGoodDetailComponent(Builder builder) {
    // Takes effect only with JVM assertions on; build() is the sole caller and always passes
    // itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideGoodDetailViewProvider =
        DoubleCheck.provider(GoodDetailModule_ProvideGoodDetailViewFactory.create(builder.goodDetailModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.goodDetailModelProvider =
        DoubleCheck.provider(GoodDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideGoodDetailModelProvider =
        DoubleCheck.provider(GoodDetailModule_ProvideGoodDetailModelFactory.create(builder.goodDetailModule, goodDetailModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // Parameters in the factory's order: contract model, view, error handler, application, app
    // manager. The presenter is created on the first get() and reused from then on.
    this.goodDetailPresenterProvider =
        DoubleCheck.provider(GoodDetailPresenter_Factory.create(provideGoodDetailModelProvider, provideGoodDetailViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.goodDetailActivityMembersInjector =
        GoodDetailActivity_MembersInjector.create(goodDetailPresenterProvider);
  }

  @Override
  public void inject(GoodDetailActivity activity) {
    // The injector draws from the cached presenter provider, so all activities injected by this
    // component share one presenter.
    goodDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GoodDetailModule goodDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is validated before the AppComponent, so an empty builder reports the module.
     * Because the setters throw on null, only a setter that was never called trips these checks.
     * Builder state survives build(), so calling it again creates another component with its own
     * cached objects but the same module.
     */
    public GoodDetailComponent build() {
      if (goodDetailModule == null) {
        throw new IllegalStateException(GoodDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodDetailComponent(this);
    }

    public Builder goodDetailModule(GoodDetailModule goodDetailModule) {
      // A null argument throws NullPointerException here; calling again replaces the stored
      // module.
      this.goodDetailModule = Preconditions.checkNotNull(goodDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
