/*
 * Wires RelateAccountActivity to a RelateAccountPresenter. Builder gathers a RelateAccountModule
 * and an AppComponent, and initialize() links them into providers. RelateAccountModel is built
 * from the repository manager, Gson and Application. The module then exposes that model as
 * RelateAccountContract.Model next to its view binding. The presenter combines that model and view
 * with the error handler, Application and app manager. inject() passes the presenter to the
 * activity through a MembersInjector that holds only the presenter provider.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.RelateAccountModule;
import com.melsaria.gxs.di.module.RelateAccountModule_ProvideRelateAccountModelFactory;
import com.melsaria.gxs.di.module.RelateAccountModule_ProvideRelateAccountViewFactory;
import com.melsaria.gxs.di.presenter.RelateAccountPresenter;
import com.melsaria.gxs.di.presenter.RelateAccountPresenter_Factory;
import com.melsaria.gxs.mvp.contract.RelateAccountContract;
import com.melsaria.gxs.mvp.model.data.RelateAccountModel;
import com.melsaria.gxs.mvp.model.data.RelateAccountModel_Factory;
import com.melsaria.gxs.mvp.ui.user.RelateAccountActivity;
import com.melsaria.gxs.mvp.ui.user.RelateAccountActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link RelateAccountComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerRelateAccountComponent implements RelateAccountComponent {
  private Provider<RelateAccountContract.View> provideRelateAccountViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * This field is shared by two factories. The model uses it at construction, and the presenter
   * also receives it directly.
   */
  private Provider<Application> applicationProvider;

  private Provider<RelateAccountModel> relateAccountModelProvider;

  private Provider<RelateAccountContract.Model> provideRelateAccountModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<RelateAccountPresenter> relateAccountPresenterProvider;

  private MembersInjector<RelateAccountActivity> relateAccountActivityMembersInjector;

  private DaggerRelateAccountComponent(Builder builder) {
    // The assert has effect only with assertions enabled, and the private constructor is reached
    // only from build() with a non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The view binding comes first because only the presenter needs it. Everything a later
    // create() call reads must already be assigned, since each factory keeps the provider
    // reference it is given at this moment.
    this.provideRelateAccountViewProvider =
        DoubleCheck.provider(RelateAccountModule_ProvideRelateAccountViewFactory.create(builder.relateAccountModule));
    // These come straight from AppComponent through AppComponentProviders, without DoubleCheck in
    // this class.
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // The concrete model is memoised so that the module's model binding below wraps exactly one
    // RelateAccountModel per component.
    this.relateAccountModelProvider =
        DoubleCheck.provider(RelateAccountModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideRelateAccountModelProvider =
        DoubleCheck.provider(RelateAccountModule_ProvideRelateAccountModelFactory.create(builder.relateAccountModule, relateAccountModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // The presenter's factory takes five providers, all assigned above. The DoubleCheck wrapper
    // makes the first get() build the presenter, and every later get() returns that same instance.
    this.relateAccountPresenterProvider =
        DoubleCheck.provider(RelateAccountPresenter_Factory.create(provideRelateAccountModelProvider, provideRelateAccountViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    // The injector reads from the presenter provider each time it injects. Two activities injected
    // by the same component instance therefore share one presenter, while a new component builds a
    // new one.
    this.relateAccountActivityMembersInjector =
        RelateAccountActivity_MembersInjector.create(relateAccountPresenterProvider);
  }

  @Override
  public void inject(RelateAccountActivity activity) {
    relateAccountActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RelateAccountModule relateAccountModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs must be set before building. If either is missing, IllegalStateException names
     * its canonical type with " must be set", and the module check runs first. For example,
     * calling only relateAccountModule(m) fails on the AppComponent check.
     */
    public RelateAccountComponent build() {
      if (relateAccountModule == null) {
        throw new IllegalStateException(RelateAccountModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRelateAccountComponent(this);
    }

    public Builder relateAccountModule(RelateAccountModule relateAccountModule) {
      // NullPointerException is thrown here for null, so a null never reaches the field. A repeat
      // call overwrites the previous module.
      this.relateAccountModule = Preconditions.checkNotNull(relateAccountModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
