/*
 * Gives GoodShareDialogActivity its presenter. The Builder collects a GoodShareModule and the
 * app-wide AppComponent, and build() requires both. initialize() assembles providers: repository
 * manager, Gson and Application from AppComponent build the GoodShareModel, the module turns it
 * into the contract Model, and the presenter factory combines it with the view, the error handler,
 * the application and the app manager. inject() hands the result to the dialog activity.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.GoodShareModule;
import com.melsaria.gxs.di.module.GoodShareModule_ProvideGoodShareModelFactory;
import com.melsaria.gxs.di.module.GoodShareModule_ProvideGoodShareViewFactory;
import com.melsaria.gxs.di.presenter.GoodSharePresenter;
import com.melsaria.gxs.di.presenter.GoodSharePresenter_Factory;
import com.melsaria.gxs.mvp.contract.GoodShareContract;
import com.melsaria.gxs.mvp.model.data.GoodShareModel;
import com.melsaria.gxs.mvp.model.data.GoodShareModel_Factory;
import com.melsaria.gxs.mvp.ui.good.GoodShareDialogActivity;
import com.melsaria.gxs.mvp.ui.good.GoodShareDialogActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link GoodShareComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerGoodShareComponent implements GoodShareComponent {
  /**
   * DoubleCheck stores the first view the module's factory returns, and every later lookup in this
   * component gets that same object.
   */
  private Provider<GoodShareContract.View> provideGoodShareViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached together with the contract-typed provider built from it, so presenter lookups through
   * one component see one model.
   */
  private Provider<GoodShareModel> goodShareModelProvider;

  private Provider<GoodShareContract.Model> provideGoodShareModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<GoodSharePresenter> goodSharePresenterProvider;

  private MembersInjector<GoodShareDialogActivity> goodShareDialogActivityMembersInjector;

  private DaggerGoodShareComponent(Builder builder) {
    // Active only when JVM assertions are enabled; the private constructor is called only by
    // build() with the builder itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideGoodShareViewProvider =
        DoubleCheck.provider(GoodShareModule_ProvideGoodShareViewFactory.create(builder.goodShareModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.goodShareModelProvider =
        DoubleCheck.provider(GoodShareModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideGoodShareModelProvider =
        DoubleCheck.provider(GoodShareModule_ProvideGoodShareModelFactory.create(builder.goodShareModule, goodShareModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // The presenter factory's arguments, in order: contract model, view, error handler,
    // application, app manager. It is built on the first get() and returned unchanged afterwards.
    this.goodSharePresenterProvider =
        DoubleCheck.provider(GoodSharePresenter_Factory.create(provideGoodShareModelProvider, provideGoodShareViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.goodShareDialogActivityMembersInjector =
        GoodShareDialogActivity_MembersInjector.create(goodSharePresenterProvider);
  }

  @Override
  public void inject(GoodShareDialogActivity activity) {
    // The injector pulls from the cached presenter provider, so every dialog activity injected by
    // this component receives the same presenter.
    goodShareDialogActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GoodShareModule goodShareModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so a builder with neither set reports the
     * module. Null arguments are stopped by the setters, so these checks only catch a setter never
     * called. build() leaves the fields in place, so a repeat call returns a new component that
     * has fresh cached objects and shares the module.
     */
    public GoodShareComponent build() {
      if (goodShareModule == null) {
        throw new IllegalStateException(GoodShareModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodShareComponent(this);
    }

    public Builder goodShareModule(GoodShareModule goodShareModule) {
      // checkNotNull throws NullPointerException on null right away, and a later call replaces the
      // previous module.
      this.goodShareModule = Preconditions.checkNotNull(goodShareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
