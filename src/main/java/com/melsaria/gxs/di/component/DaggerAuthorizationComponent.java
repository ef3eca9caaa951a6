/*
 * Wires the authorization screen's presenter into ActivityAuthorization. The Builder collects an
 * AuthorizationModule and the app-wide AppComponent, and build() checks that both are present
 * before running initialize(). initialize() chains providers: shared services from AppComponent
 * feed the concrete AuthorizationModel, the module turns it into the contract Model, and the
 * presenter factory combines model, view, error handler, application and app manager. inject()
 * then passes the presenter provider's result into the activity through its members injector.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.AuthorizationModule;
import com.melsaria.gxs.di.module.AuthorizationModule_ProvideHomeModelFactory;
import com.melsaria.gxs.di.module.AuthorizationModule_ProvideHomeViewFactory;
import com.melsaria.gxs.di.presenter.AuthorizationPresenter;
import com.melsaria.gxs.di.presenter.AuthorizationPresenter_Factory;
import com.melsaria.gxs.mvp.contract.AuthorizationContract;
import com.melsaria.gxs.mvp.model.data.AuthorizationModel;
import com.melsaria.gxs.mvp.model.data.AuthorizationModel_Factory;
import com.melsaria.gxs.mvp.ui.register.ActivityAuthorization;
import com.melsaria.gxs.mvp.ui.register.ActivityAuthorization_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link AuthorizationComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerAuthorizationComponent implements AuthorizationComponent {
  /**
   * Wrapped in DoubleCheck, so the first object the module's factory returns is reused by every
   * later lookup in this component.
   */
  private Provider<AuthorizationContract.View> provideHomeViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Built from the repository manager, Gson and Application providers. It is cached, as is the
   * contract-typed provider built from it below, so repeated presenter lookups reuse one model.
   */
  private Provider<AuthorizationModel> authorizationModelProvider;

  private Provider<AuthorizationContract.Model> provideHomeModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<AuthorizationPresenter> authorizationPresenterProvider;

  private MembersInjector<ActivityAuthorization> activityAuthorizationMembersInjector;

  private DaggerAuthorizationComponent(Builder builder) {
    // Evaluated only when JVM assertions are enabled; the constructor is private and build()
    // always passes itself, so this never sees a missing builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the current value of the provider fields it depends on,
   * so a field must be assigned before the line that passes it on. Moving the presenter line above
   * the model lines would hand its factory nulls. Providers taken from AppComponent are not
   * wrapped in DoubleCheck here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideHomeViewProvider =
        DoubleCheck.provider(AuthorizationModule_ProvideHomeViewFactory.create(builder.authorizationModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.authorizationModelProvider =
        DoubleCheck.provider(AuthorizationModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideHomeModelProvider =
        DoubleCheck.provider(AuthorizationModule_ProvideHomeModelFactory.create(builder.authorizationModule, authorizationModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // Five inputs, in the order the presenter factory takes them: contract model, view, error
    // handler, application, app manager. The first get() builds the presenter and later calls
    // return that same object.
    this.authorizationPresenterProvider =
        DoubleCheck.provider(AuthorizationPresenter_Factory.create(provideHomeModelProvider, provideHomeViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.activityAuthorizationMembersInjector =
        ActivityAuthorization_MembersInjector.create(authorizationPresenterProvider);
  }

  @Override
  public void inject(ActivityAuthorization activity) {
    // Every call goes through the same cached presenter provider, so two activities injected by
    // one component receive the same presenter.
    activityAuthorizationMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AuthorizationModule authorizationModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when neither is set the exception names
     * the module. The setters already reject null, so these checks only fire when a setter was
     * never called. The fields are kept, so a second build() gives a new component with its own
     * cached objects built on the same module instance.
     */
    public AuthorizationComponent build() {
      if (authorizationModule == null) {
        throw new IllegalStateException(AuthorizationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthorizationComponent(this);
    }

    public Builder authorizationModule(AuthorizationModule authorizationModule) {
      // checkNotNull throws NullPointerException at once, so a null argument fails here rather
      // than in build(). A repeated call replaces the earlier module.
      this.authorizationModule = Preconditions.checkNotNull(authorizationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
