/*
 * Assembles the dependencies MineTraceActivity needs. The Builder gathers a MineTraceModule and an
 * AppComponent, build() refuses to proceed without either, and the constructor calls initialize to
 * link the providers. Gson, the repository manager, Application, RxErrorHandler and AppManager are
 * pulled from the AppComponent via AppComponentProviders; the module contributes the view and the
 * contract-typed model. Data flows from the concrete model into the module's model binding, then
 * into the presenter provider alongside the view, and inject passes the activity to a members
 * injector created over that presenter provider.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.MineTraceModule;
import com.melsaria.gxs.di.module.MineTraceModule_ProvideMineTraceModelFactory;
import com.melsaria.gxs.di.module.MineTraceModule_ProvideMineTraceViewFactory;
import com.melsaria.gxs.di.presenter.MineTracePresenter;
import com.melsaria.gxs.di.presenter.MineTracePresenter_Factory;
import com.melsaria.gxs.mvp.contract.MineTraceContact;
import com.melsaria.gxs.mvp.model.data.MineTraceModel;
import com.melsaria.gxs.mvp.model.data.MineTraceModel_Factory;
import com.melsaria.gxs.mvp.ui.user.MineTraceActivity;
import com.melsaria.gxs.mvp.ui.user.MineTraceActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link MineTraceComponet}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerMineTraceComponet implements MineTraceComponet {
  /**
   * Module-supplied view, memoized so every later get returns the first instance.
   */
  private Provider<MineTraceContact.View> provideMineTraceViewProvider;

  /**
   * Services from the AppComponent; no DoubleCheck wrapper is added here, so their reuse depends
   * on the providers AppComponentProviders returns.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model assembled from the repository manager, Gson and Application providers and
   * cached once created.
   */
  private Provider<MineTraceModel> mineTraceModelProvider;

  /**
   * Module binding presenting the model as MineTraceContact.Model; it reads mineTraceModelProvider
   * and keeps its own cached result.
   */
  private Provider<MineTraceContact.Model> provideMineTraceModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Presenter provider fed by the model binding, view, error handler, Application and AppManager
   * providers.
   */
  private Provider<MineTracePresenter> mineTracePresenterProvider;

  private MembersInjector<MineTraceActivity> mineTraceActivityMembersInjector;

  /**
   * Called only from Builder.build after both inputs were checked; the assert is active only with
   * JVM assertions on.
   */
  private DaggerMineTraceComponet(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses providers set on earlier lines, so the order is required; placing the
   * presenter line before the model binding would hand MineTracePresenter_Factory.create a null
   * provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideMineTraceViewProvider =
        DoubleCheck.provider(MineTraceModule_ProvideMineTraceViewFactory.create(builder.mineTraceModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.mineTraceModelProvider =
        DoubleCheck.provider(MineTraceModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMineTraceModelProvider =
        DoubleCheck.provider(MineTraceModule_ProvideMineTraceModelFactory.create(builder.mineTraceModule, mineTraceModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.mineTracePresenterProvider =
        DoubleCheck.provider(MineTracePresenter_Factory.create(provideMineTraceModelProvider, provideMineTraceViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.mineTraceActivityMembersInjector =
        MineTraceActivity_MembersInjector.create(mineTracePresenterProvider);
  }

  /**
   * Presenters come from the memoized provider, so a second inject through the same component
   * reuses the first presenter; a new component means a new presenter.
   */
  @Override
  public void inject(MineTraceActivity activity) {
    mineTraceActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two mandatory inputs; setters may run in any order, and the last value set wins.
   */
  public static final class Builder {
    private MineTraceModule mineTraceModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, so with neither input set the exception names MineTraceModule;
     * every call builds a separate component with separate caches.
     */
    public MineTraceComponet build() {
      if (mineTraceModule == null) {
        throw new IllegalStateException(MineTraceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineTraceComponet(this);
    }

    /**
     * A null argument fails immediately with NullPointerException from Preconditions.checkNotNull,
     * which leaves build to catch only setters that were skipped.
     */
    public Builder mineTraceModule(MineTraceModule mineTraceModule) {
      this.mineTraceModule = Preconditions.checkNotNull(mineTraceModule);
      return this;
    }

    /**
     * Rejects null the same way; returns this so calls can be chained.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
