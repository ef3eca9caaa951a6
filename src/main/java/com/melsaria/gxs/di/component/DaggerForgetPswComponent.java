/*
 * Provides ActivityForgetPsw with its presenter. The Builder takes a ForgetPswModule and the
 * app-wide AppComponent, and build() refuses to proceed without either. initialize() connects the
 * providers: AppComponent's repository manager, Gson and Application build the ForgetPswModel, the
 * module turns it into the contract Model, and the presenter factory adds the module's view, the
 * error handler and the app manager. inject() fills the activity from that presenter provider.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.ForgetPswModule;
import com.melsaria.gxs.di.module.ForgetPswModule_ProvideForgetPswModelFactory;
import com.melsaria.gxs.di.module.ForgetPswModule_ProvideForgetPswViewFactory;
import com.melsaria.gxs.di.presenter.ForgetPswPresenter;
import com.melsaria.gxs.di.presenter.ForgetPswPresenter_Factory;
import com.melsaria.gxs.mvp.contract.ForgetPswContract;
import com.melsaria.gxs.mvp.model.data.ForgetPswModel;
import com.melsaria.gxs.mvp.model.data.ForgetPswModel_Factory;
import com.melsaria.gxs.mvp.ui.register.ActivityForgetPsw;
import com.melsaria.gxs.mvp.ui.register.ActivityForgetPsw_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link ForgetPswComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerForgetPswComponent implements ForgetPswComponent {
  /**
   * Wrapped in DoubleCheck, so whatever view the module's factory yields on first use is returned
   * for all later lookups.
   */
  private Provider<ForgetPswContract.View> provideForgetPswViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete model and the contract-typed provider built from it are both cached, so the
   * presenter sees one model per component.
   */
  private Provider<ForgetPswModel> forgetPswModelProvider;

  private Provider<ForgetPswContract.Model> provideForgetPswModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ForgetPswPresenter> forgetPswPresenterProvider;

  private MembersInjector<ActivityForgetPsw> activityForgetPswMembersInjector;

  private DaggerForgetPswComponent(Builder builder) {
    // Only checked when JVM assertions are enabled; the private constructor is reached solely from
    // build(), which passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideForgetPswViewProvider =
        DoubleCheck.provider(ForgetPswModule_ProvideForgetPswViewFactory.create(builder.forgetPswModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.forgetPswModelProvider =
        DoubleCheck.provider(ForgetPswModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideForgetPswModelProvider =
        DoubleCheck.provider(ForgetPswModule_ProvideForgetPswModelFactory.create(builder.forgetPswModule, forgetPswModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // The presenter factory takes, in order, contract model, view, error handler, application and
    // app manager. The first get() builds the presenter and later calls return it.
    this.forgetPswPresenterProvider =
        DoubleCheck.provider(ForgetPswPresenter_Factory.create(provideForgetPswModelProvider, provideForgetPswViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.activityForgetPswMembersInjector =
        ActivityForgetPsw_MembersInjector.create(forgetPswPresenterProvider);
  }

  @Override
  public void inject(ActivityForgetPsw activity) {
    // Because the injector holds the cached presenter provider, every activity injected by one
    // component instance receives the same presenter.
    activityForgetPswMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ForgetPswModule forgetPswModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check comes first, so with nothing set the message names the module. Setters
     * already refuse null, so these checks only catch a setter left uncalled. build() does not
     * clear the fields, so a second call returns a separate component with fresh cached objects
     * over the same module.
     */
    public ForgetPswComponent build() {
      if (forgetPswModule == null) {
        throw new IllegalStateException(ForgetPswModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPswComponent(this);
    }

    public Builder forgetPswModule(ForgetPswModule forgetPswModule) {
      // Rejects null at once with NullPointerException; a second call replaces the module set
      // earlier.
      this.forgetPswModule = Preconditions.checkNotNull(forgetPswModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
