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

  private Provider<Application> applicationProvider;

  private Provider<RelateAccountModel> relateAccountModelProvider;

  private Provider<RelateAccountContract.Model> provideRelateAccountModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<RelateAccountPresenter> relateAccountPresenterProvider;

  private MembersInjector<RelateAccountActivity> relateAccountActivityMembersInjector;

  private DaggerRelateAccountComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideRelateAccountViewProvider =
        DoubleCheck.provider(RelateAccountModule_ProvideRelateAccountViewFactory.create(builder.relateAccountModule));
    this.repositoryManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_application(builder.appComponent);
    this.relateAccountModelProvider =
        DoubleCheck.provider(RelateAccountModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideRelateAccountModelProvider =
        DoubleCheck.provider(RelateAccountModule_ProvideRelateAccountModelFactory.create(builder.relateAccountModule, relateAccountModelProvider));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    this.relateAccountPresenterProvider =
        DoubleCheck.provider(RelateAccountPresenter_Factory.create(provideRelateAccountModelProvider, provideRelateAccountViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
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
      this.relateAccountModule = Preconditions.checkNotNull(relateAccountModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_gson
      implements Provider<Gson> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_application
      implements Provider<Application> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
