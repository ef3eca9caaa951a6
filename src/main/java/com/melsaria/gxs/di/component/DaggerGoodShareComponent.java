package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.GoodShareModule;
import com.melsaria.gxs.di.module.GoodShareModule_ProvideGoodShareModelFactory;
import com.melsaria.gxs.di.module.GoodShareModule_ProvideGoodShareViewFactory;
import com.melsaria.gxs.di.presenter.GoodSharePresenter;
import com.melsaria.gxs.di.presenter.GoodSharePresenter_Factory;
import com.melsaria.gxs.mvp.contract.GoodShareContract;
import com.melsaria.gxs.mvp.model.data.GoodShareModel;
import com.melsaria.gxs.mvp.model.data.GoodShareModel_Factory;
import com.melsaria.gxs.mvp.ui.good.GoodShareDialogActivity;
import com.melsaria.gxs.mvp.ui.good.GoodShareDialogActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link GoodShareComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerGoodShareComponent implements GoodShareComponent {
  private Provider<GoodShareContract.View> provideGoodShareViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<GoodShareModel> goodShareModelProvider;

  private Provider<GoodShareContract.Model> provideGoodShareModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<GoodSharePresenter> goodSharePresenterProvider;

  private MembersInjector<GoodShareDialogActivity> goodShareDialogActivityMembersInjector;

  private DaggerGoodShareComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideGoodShareViewProvider =
        DoubleCheck.provider(GoodShareModule_ProvideGoodShareViewFactory.create(builder.goodShareModule));
    this.repositoryManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_application(builder.appComponent);
    this.goodShareModelProvider =
        DoubleCheck.provider(GoodShareModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideGoodShareModelProvider =
        DoubleCheck.provider(GoodShareModule_ProvideGoodShareModelFactory.create(builder.goodShareModule, goodShareModelProvider));
    this.rxErrorHandlerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_xinhuamm_xinhuasdk_di_component_AppComponent_appManager(builder.appComponent);
    this.goodSharePresenterProvider =
        DoubleCheck.provider(GoodSharePresenter_Factory.create(provideGoodShareModelProvider, provideGoodShareViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.goodShareDialogActivityMembersInjector =
        GoodShareDialogActivity_MembersInjector.create(goodSharePresenterProvider);
  }

  @Override
  public void inject(GoodShareDialogActivity activity) {
    goodShareDialogActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GoodShareModule goodShareModule;

    private AppComponent appComponent;

    private Builder() {}

    public GoodShareComponent build() {
      if (goodShareModule == null) {
        throw new IllegalStateException(GoodShareModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodShareComponent(this);
    }

    public Builder goodShareModule(GoodShareModule goodShareModule) {
      this.goodShareModule = Preconditions.checkNotNull(goodShareModule);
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
