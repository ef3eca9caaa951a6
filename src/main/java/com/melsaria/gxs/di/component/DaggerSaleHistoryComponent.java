/*
 * Supplies SaleHistoryActivity with a SaleHistoryPresenter. Builder takes a SaleHistoryModule and
 * AppComponent, and initialize() links providers in dependency order. SaleHistoryModel is created
 * from the repository manager alone; no Gson provider is obtained in this component. The module
 * adapts that model to SaleHistoryContract.Model, and the presenter combines it with the module's
 * view and four AppComponent-backed providers. inject() fills the activity from the presenter
 * provider.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.melsaria.gxs.di.module.SaleHistoryModule;
import com.melsaria.gxs.di.module.SaleHistoryModule_ProvideSaleHistoryModelFactory;
import com.melsaria.gxs.di.module.SaleHistoryModule_ProvideSaleHistoryViewFactory;
import com.melsaria.gxs.di.presenter.SaleHistoryPresenter;
import com.melsaria.gxs.di.presenter.SaleHistoryPresenter_Factory;
import com.melsaria.gxs.mvp.contract.SaleHistoryContract;
import com.melsaria.gxs.mvp.model.data.SaleHistoryModel;
import com.melsaria.gxs.mvp.model.data.SaleHistoryModel_Factory;
import com.melsaria.gxs.mvp.ui.user.SaleHistoryActivity;
import com.melsaria.gxs.mvp.ui.user.SaleHistoryActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link SaleHistoryComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerSaleHistoryComponent implements SaleHistoryComponent {
  private Provider<SaleHistoryContract.View> provideSaleHistoryViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Application is not needed by SaleHistoryModel; it is fetched here only for the presenter
   * factory.
   */
  private Provider<Application> applicationProvider;

  private Provider<SaleHistoryModel> saleHistoryModelProvider;

  private Provider<SaleHistoryContract.Model> provideSaleHistoryModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SaleHistoryPresenter> saleHistoryPresenterProvider;

  private MembersInjector<SaleHistoryActivity> saleHistoryActivityMembersInjector;

  private DaggerSaleHistoryComponent(Builder builder) {
    // Active only under enabled assertions; build() always supplies itself as the builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assignments run top to bottom because each create() stores the provider fields it receives.
    // A provider used before its own line would be stored as null.
    this.provideSaleHistoryViewProvider =
        DoubleCheck.provider(SaleHistoryModule_ProvideSaleHistoryViewFactory.create(builder.saleHistoryModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // SaleHistoryModel_Factory gets only the repository manager provider, unlike components whose
    // models also take Gson and Application.
    this.saleHistoryModelProvider =
        DoubleCheck.provider(SaleHistoryModel_Factory.create(repositoryManagerProvider));
    // With both layers memoised, the module's model method is invoked once per component, on the
    // first request, with the single SaleHistoryModel.
    this.provideSaleHistoryModelProvider =
        DoubleCheck.provider(SaleHistoryModule_ProvideSaleHistoryModelFactory.create(builder.saleHistoryModule, saleHistoryModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // The presenter is created on the first get() and then reused. It depends on the two module
    // bindings plus the error handler, Application and app manager.
    this.saleHistoryPresenterProvider =
        DoubleCheck.provider(SaleHistoryPresenter_Factory.create(provideSaleHistoryModelProvider, provideSaleHistoryViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    // Holding just the presenter provider means every activity this component injects receives the
    // same presenter instance.
    this.saleHistoryActivityMembersInjector =
        SaleHistoryActivity_MembersInjector.create(saleHistoryPresenterProvider);
  }

  @Override
  public void inject(SaleHistoryActivity activity) {
    saleHistoryActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SaleHistoryModule saleHistoryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Validation order is module then AppComponent. With neither set, the exception message names
     * SaleHistoryModule followed by " must be set".
     */
    public SaleHistoryComponent build() {
      if (saleHistoryModule == null) {
        throw new IllegalStateException(SaleHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSaleHistoryComponent(this);
    }

    public Builder saleHistoryModule(SaleHistoryModule saleHistoryModule) {
      // Null is rejected immediately with NullPointerException, and calling the method twice keeps
      // the second module.
      this.saleHistoryModule = Preconditions.checkNotNull(saleHistoryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
