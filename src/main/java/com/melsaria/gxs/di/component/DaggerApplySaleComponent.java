/*
 * Wires the dependencies of ApplySaleActivity. The Builder collects an ApplySaleModule and the
 * shared AppComponent, and build() insists on both before initialize creates providers in
 * dependency order. inject asks a members injector to set the activity's presenter from a
 * DoubleCheck provider. As a result, one component hands out one presenter across inject calls,
 * and the model, view and presenter are each built on first get().
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.ApplySaleModule;
import com.melsaria.gxs.di.module.ApplySaleModule_ProvideMineModelFactory;
import com.melsaria.gxs.di.module.ApplySaleModule_ProvideMineViewFactory;
import com.melsaria.gxs.di.presenter.ApplySalePresenter;
import com.melsaria.gxs.di.presenter.ApplySalePresenter_Factory;
import com.melsaria.gxs.mvp.contract.ApplySaleContract;
import com.melsaria.gxs.mvp.model.data.ApplySaleModel;
import com.melsaria.gxs.mvp.model.data.ApplySaleModel_Factory;
import com.melsaria.gxs.mvp.ui.order.ApplySaleActivity;
import com.melsaria.gxs.mvp.ui.order.ApplySaleActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link ApplySaleComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerApplySaleComponent implements ApplySaleComponent {
  /**
   * Scoped view binding obtained from the module.
   */
  private Provider<ApplySaleContract.View> provideMineViewProvider;

  /**
   * This and the other AppComponent bindings are unscoped, taken from AppComponentProviders.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete model behind the contract-typed binding below.
   */
  private Provider<ApplySaleModel> applySaleModelProvider;

  private Provider<ApplySaleContract.Model> provideMineModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ApplySalePresenter> applySalePresenterProvider;

  private MembersInjector<ApplySaleActivity> applySaleActivityMembersInjector;

  /**
   * Called only by Builder.build once both checks pass; the assert only acts when assertions are
   * enabled.
   */
  private DaggerApplySaleComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The order of assignments matters, because create reads the provider fields right away and a
    // later-assigned one would be passed as null.
    this.provideMineViewProvider =
        DoubleCheck.provider(ApplySaleModule_ProvideMineViewFactory.create(builder.applySaleModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // Takes the repository, Gson and Application providers set just above.
    this.applySaleModelProvider =
        DoubleCheck.provider(ApplySaleModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module receives the scoped concrete model and returns it as the contract's Model type.
    this.provideMineModelProvider =
        DoubleCheck.provider(ApplySaleModule_ProvideMineModelFactory.create(builder.applySaleModule, applySaleModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // Arguments follow the factory's order: model, view, error handler, application, app manager.
    this.applySalePresenterProvider =
        DoubleCheck.provider(ApplySalePresenter_Factory.create(provideMineModelProvider, provideMineViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    // The injector only stores the presenter provider; the presenter is made on the first
    // injectMembers.
    this.applySaleActivityMembersInjector =
        ApplySaleActivity_MembersInjector.create(applySalePresenterProvider);
  }

  /**
   * Each call through this component sets the same scoped presenter.
   */
  @Override
  public void inject(ApplySaleActivity activity) {
    applySaleActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ApplySaleModule applySaleModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Setters can come in any order, but a missing module or AppComponent ends here with an
     * IllegalStateException naming the type.
     */
    public ApplySaleComponent build() {
      if (applySaleModule == null) {
        throw new IllegalStateException(ApplySaleModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplySaleComponent(this);
    }

    /**
     * Null is refused immediately with a NullPointerException, so build only ever sees set values.
     */
    public Builder applySaleModule(ApplySaleModule applySaleModule) {
      this.applySaleModule = Preconditions.checkNotNull(applySaleModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
