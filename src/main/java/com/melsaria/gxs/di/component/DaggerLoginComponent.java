/*
 * Builds the dependency graph for the login fragments, using BaseLoginFragment as the injection
 * target. Builder collects a LoginModule and the app-wide AppComponent, and build() refuses to
 * continue until both are set. initialize creates the model from the repository manager, Gson and
 * Application. It then creates a LoginPresenter from that model, the module's view, the
 * RxErrorHandler, the Application and the AppManager. The view, model and presenter providers are
 * DoubleCheck-wrapped, so each yields one object per component. inject passes the fragment to a
 * members injector that draws on the cached presenter provider.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.LoginModule;
import com.melsaria.gxs.di.module.LoginModule_ProvideLoginModelFactory;
import com.melsaria.gxs.di.module.LoginModule_ProvideLoginViewFactory;
import com.melsaria.gxs.di.presenter.LoginPresenter;
import com.melsaria.gxs.di.presenter.LoginPresenter_Factory;
import com.melsaria.gxs.mvp.contract.LoginContract;
import com.melsaria.gxs.mvp.model.data.LoginModel;
import com.melsaria.gxs.mvp.model.data.LoginModel_Factory;
import com.melsaria.gxs.mvp.ui.register.fragment.BaseLoginFragment;
import com.melsaria.gxs.mvp.ui.register.fragment.BaseLoginFragment_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link LoginComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * View from the login module, cached after the first get() so the presenter keeps a single view
   * reference.
   */
  private Provider<LoginContract.View> provideLoginViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete LoginModel, created once from the three app-level providers and then reused by the
   * module provider below.
   */
  private Provider<LoginModel> loginModelProvider;

  /**
   * The module's factory turns the cached LoginModel into the contract model, and that result is
   * cached as well.
   */
  private Provider<LoginContract.Model> provideLoginModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Created from loginPresenterProvider, so every fragment injected through this component shares
   * one presenter.
   */
  private MembersInjector<BaseLoginFragment> baseLoginFragmentMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    // This has no effect unless Java assertions are enabled. Builder.build() is the only caller.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before a later line passes it on, because create receives the
   * field's current value. Reordering would pass null into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideLoginViewProvider =
        DoubleCheck.provider(LoginModule_ProvideLoginViewFactory.create(builder.loginModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    // This provider goes to both LoginModel_Factory and LoginPresenter_Factory, so the model and
    // the presenter draw the Application from one source.
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.loginModelProvider =
        DoubleCheck.provider(LoginModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideLoginModelProvider =
        DoubleCheck.provider(LoginModule_ProvideLoginModelFactory.create(builder.loginModule, loginModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.loginPresenterProvider =
        DoubleCheck.provider(LoginPresenter_Factory.create(provideLoginModelProvider, provideLoginViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.baseLoginFragmentMembersInjector =
        BaseLoginFragment_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public void inject(BaseLoginFragment fragment) {
    // The presenter is reached through the cached provider. A second inject call on this component
    // gives the same presenter, while a new component gives a new one.
    baseLoginFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if the module or the app component is missing, checking the
     * module first. Each call returns a new component with its own cached graph.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // NullPointerException on null. Setting it again replaces the previous module.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
