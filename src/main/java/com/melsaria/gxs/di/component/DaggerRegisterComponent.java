/*
 * Constructs the object graph that injects ActivityRegister. The Builder takes a RegisterModule
 * and an AppComponent, build() verifies both, and the constructor runs initialize to wire the
 * providers in dependency order. App-wide services (repository manager, Gson, Application,
 * RxErrorHandler, AppManager) come from the AppComponent through AppComponentProviders, while the
 * module supplies the view and the contract model. The concrete model feeds the module's model
 * binding, that binding and the view feed the presenter provider, and inject delegates to a
 * members injector created over that presenter provider.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.RegisterModule;
import com.melsaria.gxs.di.module.RegisterModule_ProvideRegisterModelFactory;
import com.melsaria.gxs.di.module.RegisterModule_ProvideRegisterViewFactory;
import com.melsaria.gxs.di.presenter.RegisterPresenter;
import com.melsaria.gxs.di.presenter.RegisterPresenter_Factory;
import com.melsaria.gxs.mvp.contract.RegisterContract;
import com.melsaria.gxs.mvp.model.data.RegisterModel;
import com.melsaria.gxs.mvp.model.data.RegisterModel_Factory;
import com.melsaria.gxs.mvp.ui.register.ActivityRegister;
import com.melsaria.gxs.mvp.ui.register.ActivityRegister_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link RegisterComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * View binding from the module, cached by DoubleCheck after its first get.
   */
  private Provider<RegisterContract.View> provideRegisterViewProvider;

  /**
   * Shared services taken from the AppComponent; they are not memoized here, so their reuse
   * depends on AppComponentProviders.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model assembled from the repository manager, Gson and Application providers and kept
   * once built.
   */
  private Provider<RegisterModel> registerModelProvider;

  /**
   * Module binding that exposes the model as RegisterContract.Model; it reads
   * registerModelProvider and caches its own result.
   */
  private Provider<RegisterContract.Model> provideRegisterModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Presenter provider built from the model binding, view, error handler, Application and
   * AppManager providers.
   */
  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<ActivityRegister> activityRegisterMembersInjector;

  /**
   * Reachable only through Builder.build after its null checks; the assert runs only with JVM
   * assertions enabled.
   */
  private DaggerRegisterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step uses provider fields assigned before it, so the order must hold; placing the
   * injector line first would bind it to a null presenter provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideRegisterViewProvider =
        DoubleCheck.provider(RegisterModule_ProvideRegisterViewFactory.create(builder.registerModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.registerModelProvider =
        DoubleCheck.provider(RegisterModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideRegisterModelProvider =
        DoubleCheck.provider(RegisterModule_ProvideRegisterModelFactory.create(builder.registerModule, registerModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.registerPresenterProvider =
        DoubleCheck.provider(RegisterPresenter_Factory.create(provideRegisterModelProvider, provideRegisterViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.activityRegisterMembersInjector =
        ActivityRegister_MembersInjector.create(registerPresenterProvider);
  }

  /**
   * Since the presenter provider is memoized, injecting repeatedly with this component reuses one
   * presenter, and a new component brings a new one.
   */
  @Override
  public void inject(ActivityRegister activity) {
    activityRegisterMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; setters may be called in any order, and the latest call
   * wins.
   */
  public static final class Builder {
    private RegisterModule registerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so the message names RegisterModule if both
     * are missing; each call creates a fresh component with its own caches.
     */
    public RegisterComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    /**
     * A null argument throws NullPointerException from Preconditions.checkNotNull, leaving build
     * to catch only a setter that was never called.
     */
    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    /**
     * Same null rule as the module setter; returns this for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
