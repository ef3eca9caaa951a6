/*
 * Builds the object graph for OrderTraceActivity and injects it into that activity. A TraceModule
 * and an AppComponent must both be given to the Builder before build() succeeds. The constructor
 * then wires the providers in initialize(): shared services come from the AppComponent, and the
 * view and the TraceContract model come through the module. These feed a cached TracePresenter
 * provider, which the members injector applies in inject().
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.TraceModule;
import com.melsaria.gxs.di.module.TraceModule_ProvideTraceModelFactory;
import com.melsaria.gxs.di.module.TraceModule_ProvideTraceViewFactory;
import com.melsaria.gxs.di.presenter.TracePresenter;
import com.melsaria.gxs.di.presenter.TracePresenter_Factory;
import com.melsaria.gxs.mvp.contract.TraceContract;
import com.melsaria.gxs.mvp.model.data.TraceModel;
import com.melsaria.gxs.mvp.model.data.TraceModel_Factory;
import com.melsaria.gxs.mvp.ui.order.OrderTraceActivity;
import com.melsaria.gxs.mvp.ui.order.OrderTraceActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link TraceComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerTraceComponent implements TraceComponent {
  private Provider<TraceContract.View> provideTraceViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<TraceModel> traceModelProvider;

  private Provider<TraceContract.Model> provideTraceModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<TracePresenter> tracePresenterProvider;

  private MembersInjector<OrderTraceActivity> orderTraceActivityMembersInjector;

  /**
   * Private, so Builder.build() is the only way in. Both fields are already non-null there, and
   * the assert is inactive unless assertions are switched on.
   */
  private DaggerTraceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory stores the provider references it is given, so every provider must be assigned
   * before the line that passes it on; reordering would capture nulls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideTraceViewProvider =
        DoubleCheck.provider(TraceModule_ProvideTraceViewFactory.create(builder.traceModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // The model is cached and so is its contract binding, which gives one TraceModel per component
    // for the presenter.
    this.traceModelProvider =
        DoubleCheck.provider(TraceModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideTraceModelProvider =
        DoubleCheck.provider(TraceModule_ProvideTraceModelFactory.create(builder.traceModule, traceModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // The first get() builds the presenter from five providers; later calls return that same
    // presenter.
    this.tracePresenterProvider =
        DoubleCheck.provider(TracePresenter_Factory.create(provideTraceModelProvider, provideTraceViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.orderTraceActivityMembersInjector =
        OrderTraceActivity_MembersInjector.create(tracePresenterProvider);
  }

  /**
   * Every activity injected by this component receives the one cached presenter.
   */
  @Override
  public void inject(OrderTraceActivity activity) {
    orderTraceActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TraceModule traceModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException with the class name of the first missing input, checking
     * traceModule before appComponent.
     */
    public TraceComponent build() {
      if (traceModule == null) {
        throw new IllegalStateException(TraceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTraceComponent(this);
    }

    /**
     * A null module throws NullPointerException immediately; a later call replaces the stored
     * module.
     */
    public Builder traceModule(TraceModule traceModule) {
      this.traceModule = Preconditions.checkNotNull(traceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
