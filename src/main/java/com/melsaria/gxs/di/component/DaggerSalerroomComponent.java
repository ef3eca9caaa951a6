/*
 * Links SaleroomActivity to a SalerromPresenter. A Builder supplies a SalerroomModule and the
 * shared AppComponent. initialize() creates SalerromModel from the repository manager, Gson and
 * Application, and lets the module expose it as SalerromContract.Model beside its view binding.
 * The presenter combines model and view with the error handler, Application and app manager.
 * inject() uses a MembersInjector built on the presenter provider to fill the activity.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.SalerroomModule;
import com.melsaria.gxs.di.module.SalerroomModule_ProvideSalerroomModelFactory;
import com.melsaria.gxs.di.module.SalerroomModule_ProvideSalerroomViewFactory;
import com.melsaria.gxs.di.presenter.SalerromPresenter;
import com.melsaria.gxs.di.presenter.SalerromPresenter_Factory;
import com.melsaria.gxs.mvp.contract.SalerromContract;
import com.melsaria.gxs.mvp.model.data.SalerromModel;
import com.melsaria.gxs.mvp.model.data.SalerromModel_Factory;
import com.melsaria.gxs.mvp.ui.user.SaleroomActivity;
import com.melsaria.gxs.mvp.ui.user.SaleroomActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link SalerroomComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerSalerroomComponent implements SalerroomComponent {
  private Provider<SalerromContract.View> provideSalerroomViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * This provider instance feeds both the SalerromModel factory and the presenter factory.
   */
  private Provider<Application> applicationProvider;

  private Provider<SalerromModel> salerromModelProvider;

  private Provider<SalerromContract.Model> provideSalerroomModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SalerromPresenter> salerromPresenterProvider;

  private MembersInjector<SaleroomActivity> saleroomActivityMembersInjector;

  private DaggerSalerroomComponent(Builder builder) {
    // Checked only when assertions are enabled; the single caller, build(), never passes null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each factory stores the provider references present at its create() call. Keep every
    // assignment after the providers it reads, or the factory will hold a null.
    this.provideSalerroomViewProvider =
        DoubleCheck.provider(SalerroomModule_ProvideSalerroomViewFactory.create(builder.salerroomModule));
    // The four AppComponent-backed providers receive no DoubleCheck in this class, so repeated
    // get() calls return whatever AppComponent gives.
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // The model needs the three preceding AppComponent providers, which is why it follows them.
    this.salerromModelProvider =
        DoubleCheck.provider(SalerromModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's model method runs at most once per component and receives the memoised
    // SalerromModel, because both providers are DoubleCheck.
    this.provideSalerroomModelProvider =
        DoubleCheck.provider(SalerroomModule_ProvideSalerroomModelFactory.create(builder.salerroomModule, salerromModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // Built last among the scoped bindings, because it consumes both module bindings and three
    // AppComponent services.
    this.salerromPresenterProvider =
        DoubleCheck.provider(SalerromPresenter_Factory.create(provideSalerroomModelProvider, provideSalerroomViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    // Repeated inject() calls on one component hand out the same SalerromPresenter, since the
    // injector reads from the memoised provider.
    this.saleroomActivityMembersInjector =
        SaleroomActivity_MembersInjector.create(salerromPresenterProvider);
  }

  @Override
  public void inject(SaleroomActivity activity) {
    saleroomActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SalerroomModule salerroomModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before AppComponent. For example, omitting both yields
     * IllegalStateException naming SalerroomModule with " must be set".
     */
    public SalerroomComponent build() {
      if (salerroomModule == null) {
        throw new IllegalStateException(SalerroomModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSalerroomComponent(this);
    }

    public Builder salerroomModule(SalerroomModule salerroomModule) {
      // checkNotNull throws NullPointerException on null here, so build() only detects an unset
      // field. A second call replaces the first module.
      this.salerroomModule = Preconditions.checkNotNull(salerroomModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
