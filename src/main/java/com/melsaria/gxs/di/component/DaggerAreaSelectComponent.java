/*
 * Wires the dependencies of AreaSelectActivity. The Builder gathers an AreaSelectModule and the
 * shared AppComponent, and build() checks both before initialize sets up providers in dependency
 * order. inject gives the activity to a members injector that sets its presenter from a
 * DoubleCheck provider. Because of that, inject calls on one component share one presenter, and
 * the model, view and presenter are each created on their first get().
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.AreaSelectModule;
import com.melsaria.gxs.di.module.AreaSelectModule_ProvideMineModelFactory;
import com.melsaria.gxs.di.module.AreaSelectModule_ProvideMineViewFactory;
import com.melsaria.gxs.di.presenter.AreaSelectPresenter;
import com.melsaria.gxs.di.presenter.AreaSelectPresenter_Factory;
import com.melsaria.gxs.mvp.contract.AreaSelectContract;
import com.melsaria.gxs.mvp.model.data.AreaSelectModel;
import com.melsaria.gxs.mvp.model.data.AreaSelectModel_Factory;
import com.melsaria.gxs.mvp.ui.user.AreaSelectActivity;
import com.melsaria.gxs.mvp.ui.user.AreaSelectActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link AreaSelectComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerAreaSelectComponent implements AreaSelectComponent {
  /**
   * Scoped view binding provided by the module.
   */
  private Provider<AreaSelectContract.View> provideMineViewProvider;

  /**
   * The AppComponent bindings are unscoped pass-throughs from AppComponentProviders.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete model, which the contract-typed binding below exposes.
   */
  private Provider<AreaSelectModel> areaSelectModelProvider;

  private Provider<AreaSelectContract.Model> provideMineModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<AreaSelectPresenter> areaSelectPresenterProvider;

  private MembersInjector<AreaSelectActivity> areaSelectActivityMembersInjector;

  /**
   * Only Builder.build calls this, after both inputs are checked; the assert runs only when
   * assertions are enabled.
   */
  private DaggerAreaSelectComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each assignment must follow every provider it uses, because create reads the fields at once;
    // reordering would pass null.
    this.provideMineViewProvider =
        DoubleCheck.provider(AreaSelectModule_ProvideMineViewFactory.create(builder.areaSelectModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // Needs the repository, Gson and Application providers assigned above.
    this.areaSelectModelProvider =
        DoubleCheck.provider(AreaSelectModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module takes the scoped concrete model and returns it as the contract's Model type.
    this.provideMineModelProvider =
        DoubleCheck.provider(AreaSelectModule_ProvideMineModelFactory.create(builder.areaSelectModule, areaSelectModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // Argument order matches the factory: model, view, error handler, application, app manager.
    this.areaSelectPresenterProvider =
        DoubleCheck.provider(AreaSelectPresenter_Factory.create(provideMineModelProvider, provideMineViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    // The injector holds just the presenter provider; no presenter exists before the first
    // injectMembers.
    this.areaSelectActivityMembersInjector =
        AreaSelectActivity_MembersInjector.create(areaSelectPresenterProvider);
  }

  /**
   * Calling this again on the same component sets the same scoped presenter.
   */
  @Override
  public void inject(AreaSelectActivity activity) {
    areaSelectActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AreaSelectModule areaSelectModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Setter order is free; a missing module or AppComponent throws IllegalStateException here,
     * naming the missing type.
     */
    public AreaSelectComponent build() {
      if (areaSelectModule == null) {
        throw new IllegalStateException(AreaSelectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAreaSelectComponent(this);
    }

    /**
     * A null argument fails at once with NullPointerException, so a set field is never null.
     */
    public Builder areaSelectModule(AreaSelectModule areaSelectModule) {
      this.areaSelectModule = Preconditions.checkNotNull(areaSelectModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
