/*
 * Supplies CollectionActivity with its presenter. A Builder gathers a CollectionsModule and the
 * app-wide AppComponent, build() rejects a missing one, and initialize() links the providers.
 * Repository manager, Gson and Application from AppComponent build the CollectionsModel, the
 * module exposes it as the contract Model, and the presenter factory joins it with the module's
 * view, the error handler, the application and the app manager. inject() applies that chain to an
 * activity.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.CollectionsModule;
import com.melsaria.gxs.di.module.CollectionsModule_ProvideMineModelFactory;
import com.melsaria.gxs.di.module.CollectionsModule_ProvideMineViewFactory;
import com.melsaria.gxs.di.presenter.CollectionsPresenter;
import com.melsaria.gxs.di.presenter.CollectionsPresenter_Factory;
import com.melsaria.gxs.mvp.contract.CollectionsContract;
import com.melsaria.gxs.mvp.model.data.CollectionsModel;
import com.melsaria.gxs.mvp.model.data.CollectionsModel_Factory;
import com.melsaria.gxs.mvp.ui.user.CollectionActivity;
import com.melsaria.gxs.mvp.ui.user.CollectionActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link CollectionsComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerCollectionsComponent implements CollectionsComponent {
  /**
   * Cached by DoubleCheck, so the view the module's factory returns first is the one every later
   * lookup gets.
   */
  private Provider<CollectionsContract.View> provideMineViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete model is cached, and so is the contract-typed provider built on it, so each
   * presenter lookup through this component uses one model.
   */
  private Provider<CollectionsModel> collectionsModelProvider;

  private Provider<CollectionsContract.Model> provideMineModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<CollectionsPresenter> collectionsPresenterProvider;

  private MembersInjector<CollectionActivity> collectionActivityMembersInjector;

  private DaggerCollectionsComponent(Builder builder) {
    // Runs only with JVM assertions enabled; build() is the only caller and always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideMineViewProvider =
        DoubleCheck.provider(CollectionsModule_ProvideMineViewFactory.create(builder.collectionsModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.collectionsModelProvider =
        DoubleCheck.provider(CollectionsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMineModelProvider =
        DoubleCheck.provider(CollectionsModule_ProvideMineModelFactory.create(builder.collectionsModule, collectionsModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // Arguments follow the presenter factory's order: contract model, view, error handler,
    // application, app manager. After the first get() builds it, the same presenter is returned
    // for the life of this component.
    this.collectionsPresenterProvider =
        DoubleCheck.provider(CollectionsPresenter_Factory.create(provideMineModelProvider, provideMineViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.collectionActivityMembersInjector =
        CollectionActivity_MembersInjector.create(collectionsPresenterProvider);
  }

  @Override
  public void inject(CollectionActivity activity) {
    // The injector reads the cached presenter provider, so repeated injections through one
    // component share a single presenter.
    collectionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CollectionsModule collectionsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so a builder with nothing set reports the module. Null setter
     * arguments are refused earlier, so these checks only catch setters that were never called.
     * The builder keeps its state, so calling build() twice yields two components that share the
     * module but cache separate objects.
     */
    public CollectionsComponent build() {
      if (collectionsModule == null) {
        throw new IllegalStateException(CollectionsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCollectionsComponent(this);
    }

    public Builder collectionsModule(CollectionsModule collectionsModule) {
      // Throws NullPointerException on null straight away; calling it again overwrites the module
      // stored before.
      this.collectionsModule = Preconditions.checkNotNull(collectionsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
