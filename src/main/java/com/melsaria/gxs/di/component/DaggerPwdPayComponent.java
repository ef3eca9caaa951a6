/*
 * Prepares the dependencies for PwdPayActivity. The Builder is given a PwdPayModule and an
 * AppComponent, build() rejects either being absent, and the constructor calls initialize once to
 * link the providers. The repository manager, Gson, Application, RxErrorHandler and AppManager are
 * obtained from the AppComponent by AppComponentProviders, and the module contributes the view and
 * the contract model. The concrete model feeds the module's model binding, that binding and the
 * view feed the presenter provider, and inject forwards the activity to a members injector built
 * over the presenter provider.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.PwdPayModule;
import com.melsaria.gxs.di.module.PwdPayModule_ProvidePwdPayModelFactory;
import com.melsaria.gxs.di.module.PwdPayModule_ProvidePwdPayViewFactory;
import com.melsaria.gxs.di.presenter.PwdPayPresenter;
import com.melsaria.gxs.di.presenter.PwdPayPresenter_Factory;
import com.melsaria.gxs.mvp.contract.PwdPayContract;
import com.melsaria.gxs.mvp.model.data.PwdPayModel;
import com.melsaria.gxs.mvp.model.data.PwdPayModel_Factory;
import com.melsaria.gxs.mvp.ui.user.PwdPayActivity;
import com.melsaria.gxs.mvp.ui.user.PwdPayActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link PwdPayComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerPwdPayComponent implements PwdPayComponent {
  /**
   * View from the module, memoized so later gets return the first instance.
   */
  private Provider<PwdPayContract.View> providePwdPayViewProvider;

  /**
   * Services from the AppComponent; this class adds no caching, so sharing depends on
   * AppComponentProviders.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model built from the repository manager, Gson and Application providers and cached
   * once created.
   */
  private Provider<PwdPayModel> pwdPayModelProvider;

  /**
   * Module binding presenting the model as PwdPayContract.Model; it relies on pwdPayModelProvider
   * and caches its own value.
   */
  private Provider<PwdPayContract.Model> providePwdPayModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Presenter provider that joins the model binding, view, error handler, Application and
   * AppManager.
   */
  private Provider<PwdPayPresenter> pwdPayPresenterProvider;

  private MembersInjector<PwdPayActivity> pwdPayActivityMembersInjector;

  /**
   * Invoked only by Builder.build after its checks; the assert takes effect only with JVM
   * assertions on.
   */
  private DaggerPwdPayComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The sequence matters because every factory reads fields set above it; moving the model line
   * ahead of the Gson line would pass a null Gson provider to PwdPayModel_Factory.create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.providePwdPayViewProvider =
        DoubleCheck.provider(PwdPayModule_ProvidePwdPayViewFactory.create(builder.pwdPayModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.pwdPayModelProvider =
        DoubleCheck.provider(PwdPayModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.providePwdPayModelProvider =
        DoubleCheck.provider(PwdPayModule_ProvidePwdPayModelFactory.create(builder.pwdPayModule, pwdPayModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.pwdPayPresenterProvider =
        DoubleCheck.provider(PwdPayPresenter_Factory.create(providePwdPayModelProvider, providePwdPayViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.pwdPayActivityMembersInjector =
        PwdPayActivity_MembersInjector.create(pwdPayPresenterProvider);
  }

  /**
   * The memoized presenter provider means one component injects the same presenter on every call;
   * a separate component supplies a separate presenter.
   */
  @Override
  public void inject(PwdPayActivity activity) {
    pwdPayActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both inputs are mandatory; setter order is free, and a repeated call overwrites the earlier
   * value.
   */
  public static final class Builder {
    private PwdPayModule pwdPayModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check comes first, so with both inputs missing the message names PwdPayModule;
     * each call builds an independent component.
     */
    public PwdPayComponent build() {
      if (pwdPayModule == null) {
        throw new IllegalStateException(PwdPayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPwdPayComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so build only catches a
     * setter that was never called.
     */
    public Builder pwdPayModule(PwdPayModule pwdPayModule) {
      this.pwdPayModule = Preconditions.checkNotNull(pwdPayModule);
      return this;
    }

    /**
     * Same null rejection; returns this for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
