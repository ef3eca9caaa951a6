/*
 * Wires the object graph for MineRiceActivity. A Builder collects a MineRiceModule and an
 * AppComponent, build() checks both, and the private constructor runs initialize once to chain the
 * providers together. App-wide services (repository manager, Gson, Application, RxErrorHandler,
 * AppManager) come from the AppComponent through AppComponentProviders, while the view and model
 * bindings come from the module. The concrete model feeds the module's model binding, that binding
 * and the view feed the presenter provider, and inject hands the activity to a members injector
 * built over that presenter provider.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.MineRiceModule;
import com.melsaria.gxs.di.module.MineRiceModule_ProvideMineRiceModelFactory;
import com.melsaria.gxs.di.module.MineRiceModule_ProvideMineRiceViewFactory;
import com.melsaria.gxs.di.presenter.MineRicePresenter;
import com.melsaria.gxs.di.presenter.MineRicePresenter_Factory;
import com.melsaria.gxs.mvp.contract.MineRiceContract;
import com.melsaria.gxs.mvp.model.data.MineRiceModel;
import com.melsaria.gxs.mvp.model.data.MineRiceModel_Factory;
import com.melsaria.gxs.mvp.ui.user.MineRiceActivity;
import com.melsaria.gxs.mvp.ui.user.MineRiceActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link MineRiceComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerMineRiceComponent implements MineRiceComponent {
  /**
   * View binding from the module, cached after its first get so later lookups return that same
   * view.
   */
  private Provider<MineRiceContract.View> provideMineRiceViewProvider;

  /**
   * Shared services taken from the AppComponent; they are not wrapped in DoubleCheck here, so any
   * caching is up to what AppComponentProviders returns.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model built from the repository manager, Gson and Application providers, then cached
   * for the life of this component.
   */
  private Provider<MineRiceModel> mineRiceModelProvider;

  /**
   * Module binding that exposes the model as MineRiceContract.Model; it draws on
   * mineRiceModelProvider and caches its own result too.
   */
  private Provider<MineRiceContract.Model> provideMineRiceModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Presenter provider that combines the model binding, view, error handler, Application and
   * AppManager providers.
   */
  private Provider<MineRicePresenter> mineRicePresenterProvider;

  private MembersInjector<MineRiceActivity> mineRiceActivityMembersInjector;

  /**
   * Only reachable through Builder.build, which has already rejected missing inputs; the assert
   * only runs when JVM assertions are enabled.
   */
  private DaggerMineRiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is built from fields set earlier in this method; moving
   * the model line above the repository, Gson or Application lines would pass null providers into
   * MineRiceModel_Factory.create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideMineRiceViewProvider =
        DoubleCheck.provider(MineRiceModule_ProvideMineRiceViewFactory.create(builder.mineRiceModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.mineRiceModelProvider =
        DoubleCheck.provider(MineRiceModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMineRiceModelProvider =
        DoubleCheck.provider(MineRiceModule_ProvideMineRiceModelFactory.create(builder.mineRiceModule, mineRiceModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.mineRicePresenterProvider =
        DoubleCheck.provider(MineRicePresenter_Factory.create(provideMineRiceModelProvider, provideMineRiceViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.mineRiceActivityMembersInjector =
        MineRiceActivity_MembersInjector.create(mineRicePresenterProvider);
  }

  /**
   * The injector draws the presenter from the DoubleCheck provider, so injecting twice with this
   * component yields one presenter, while two components yield two.
   */
  @Override
  public void inject(MineRiceActivity activity) {
    mineRiceActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both inputs are required; the setters can be called in any order, and a repeated call
   * overwrites the earlier value.
   */
  public static final class Builder {
    private MineRiceModule mineRiceModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so if both are missing the message names
     * MineRiceModule; each call returns a fresh component with its own caches.
     */
    public MineRiceComponent build() {
      if (mineRiceModule == null) {
        throw new IllegalStateException(MineRiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineRiceComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so build's missing-input
     * check only catches setters that were never called.
     */
    public Builder mineRiceModule(MineRiceModule mineRiceModule) {
      this.mineRiceModule = Preconditions.checkNotNull(mineRiceModule);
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
