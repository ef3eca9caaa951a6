/*
 * Wires the dependencies of AfterSaleActivity. The Builder takes an AfterSaleModule and the shared
 * AppComponent, and build() requires both before initialize sets up providers in dependency order.
 * inject hands the activity to a members injector that fills in its presenter from a DoubleCheck
 * provider. One component thus reuses one presenter across inject calls, and the model, view and
 * presenter are created on first use.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.AfterSaleModule;
import com.melsaria.gxs.di.module.AfterSaleModule_ProvideMineModelFactory;
import com.melsaria.gxs.di.module.AfterSaleModule_ProvideMineViewFactory;
import com.melsaria.gxs.di.presenter.AfterSalePresenter;
import com.melsaria.gxs.di.presenter.AfterSalePresenter_Factory;
import com.melsaria.gxs.mvp.contract.AfterSaleContract;
import com.melsaria.gxs.mvp.model.data.AfterSaleModel;
import com.melsaria.gxs.mvp.model.data.AfterSaleModel_Factory;
import com.melsaria.gxs.mvp.ui.order.AfterSaleActivity;
import com.melsaria.gxs.mvp.ui.order.AfterSaleActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link AfterSaleComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerAfterSaleComponent implements AfterSaleComponent {
  /**
   * Scoped view binding drawn from the module.
   */
  private Provider<AfterSaleContract.View> provideMineViewProvider;

  /**
   * The AppComponent bindings are unscoped wrappers from AppComponentProviders.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete model, exposed through the contract-typed binding below.
   */
  private Provider<AfterSaleModel> afterSaleModelProvider;

  private Provider<AfterSaleContract.Model> provideMineModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<AfterSalePresenter> afterSalePresenterProvider;

  private MembersInjector<AfterSaleActivity> afterSaleActivityMembersInjector;

  /**
   * Only Builder.build reaches this, after checking both inputs; the assert runs only when
   * assertions are on.
   */
  private DaggerAfterSaleComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each line must follow the providers it passes, since create reads the fields immediately and
    // an unset one would be null.
    this.provideMineViewProvider =
        DoubleCheck.provider(AfterSaleModule_ProvideMineViewFactory.create(builder.afterSaleModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // Uses the repository, Gson and Application providers assigned above.
    this.afterSaleModelProvider =
        DoubleCheck.provider(AfterSaleModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module is given the scoped concrete model and returns it as the contract's Model type.
    this.provideMineModelProvider =
        DoubleCheck.provider(AfterSaleModule_ProvideMineModelFactory.create(builder.afterSaleModule, afterSaleModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // Argument order follows the factory: model, view, error handler, application, app manager.
    this.afterSalePresenterProvider =
        DoubleCheck.provider(AfterSalePresenter_Factory.create(provideMineModelProvider, provideMineViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    // Holds only the presenter provider; no presenter exists until injectMembers first runs.
    this.afterSaleActivityMembersInjector =
        AfterSaleActivity_MembersInjector.create(afterSalePresenterProvider);
  }

  /**
   * Repeated calls on one component all set the same scoped presenter.
   */
  @Override
  public void inject(AfterSaleActivity activity) {
    afterSaleActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AfterSaleModule afterSaleModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Setter order is free; a missing module or AppComponent throws IllegalStateException here,
     * naming the missing type.
     */
    public AfterSaleComponent build() {
      if (afterSaleModule == null) {
        throw new IllegalStateException(AfterSaleModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAfterSaleComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once, so the field is never set to null.
     */
    public Builder afterSaleModule(AfterSaleModule afterSaleModule) {
      this.afterSaleModule = Preconditions.checkNotNull(afterSaleModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
