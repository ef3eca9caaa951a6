/*
 * Provides SeeHistoryActivity with its SeeHistoryPresenter. Builder collects a SeeHistoryModule
 * and AppComponent, and initialize() assembles providers from the leaves up: view, AppComponent
 * services, model, module model, presenter, injector. SeeHistoryModel needs only the repository
 * manager, and the module turns it into SeeHistoryContract.Model. inject() populates the activity
 * from the presenter provider held by the members injector.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.melsaria.gxs.di.module.SeeHistoryModule;
import com.melsaria.gxs.di.module.SeeHistoryModule_ProvideSeeHistoryModelFactory;
import com.melsaria.gxs.di.module.SeeHistoryModule_ProvideSeeHistoryViewFactory;
import com.melsaria.gxs.di.presenter.SeeHistoryPresenter;
import com.melsaria.gxs.di.presenter.SeeHistoryPresenter_Factory;
import com.melsaria.gxs.mvp.contract.SeeHistoryContract;
import com.melsaria.gxs.mvp.model.data.SeeHistoryModel;
import com.melsaria.gxs.mvp.model.data.SeeHistoryModel_Factory;
import com.melsaria.gxs.mvp.ui.user.SeeHistoryActivity;
import com.melsaria.gxs.mvp.ui.user.SeeHistoryActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link SeeHistoryComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerSeeHistoryComponent implements SeeHistoryComponent {
  private Provider<SeeHistoryContract.View> provideSeeHistoryViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Only the presenter factory uses this provider; the model factory below does not take
   * Application.
   */
  private Provider<Application> applicationProvider;

  private Provider<SeeHistoryModel> seeHistoryModelProvider;

  private Provider<SeeHistoryContract.Model> provideSeeHistoryModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SeeHistoryPresenter> seeHistoryPresenterProvider;

  private MembersInjector<SeeHistoryActivity> seeHistoryActivityMembersInjector;

  private DaggerSeeHistoryComponent(Builder builder) {
    // Evaluated only with assertions enabled; build() is the sole caller and passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Statement order follows dependencies, because each create() keeps the provider it receives
    // at that moment. Reordering would give a factory a null provider.
    this.provideSeeHistoryViewProvider =
        DoubleCheck.provider(SeeHistoryModule_ProvideSeeHistoryViewFactory.create(builder.seeHistoryModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // Unlike the Gson-using components, this model factory takes only the repository manager
    // provider.
    this.seeHistoryModelProvider =
        DoubleCheck.provider(SeeHistoryModel_Factory.create(repositoryManagerProvider));
    // Both this provider and the model provider are memoised, so the module's model method runs
    // once per component with one SeeHistoryModel.
    this.provideSeeHistoryModelProvider =
        DoubleCheck.provider(SeeHistoryModule_ProvideSeeHistoryModelFactory.create(builder.seeHistoryModule, seeHistoryModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // On the first get() the presenter is constructed from five providers, and later calls reuse
    // it.
    this.seeHistoryPresenterProvider =
        DoubleCheck.provider(SeeHistoryPresenter_Factory.create(provideSeeHistoryModelProvider, provideSeeHistoryViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    // Activities injected through the same component share one presenter; a freshly built
    // component starts a separate one.
    this.seeHistoryActivityMembersInjector =
        SeeHistoryActivity_MembersInjector.create(seeHistoryPresenterProvider);
  }

  @Override
  public void inject(SeeHistoryActivity activity) {
    seeHistoryActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SeeHistoryModule seeHistoryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: setting only seeHistoryModule(m) fails on the second check with
     * IllegalStateException naming AppComponent. Missing both reports the module, because it is
     * checked first.
     */
    public SeeHistoryComponent build() {
      if (seeHistoryModule == null) {
        throw new IllegalStateException(SeeHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSeeHistoryComponent(this);
    }

    public Builder seeHistoryModule(SeeHistoryModule seeHistoryModule) {
      // A null module raises NullPointerException immediately, and the latest non-null value is
      // the one build() uses.
      this.seeHistoryModule = Preconditions.checkNotNull(seeHistoryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
