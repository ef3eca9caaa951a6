/*
 * Wires the dependencies of AddressListActivity. The Builder gathers an AddressListModule and the
 * shared AppComponent, and build() checks that both are present before initialize creates the
 * providers in dependency order. inject lets the members injector set the activity's presenter
 * from a DoubleCheck provider. Repeated injection through one component therefore reuses one
 * presenter, and model, view and presenter are each built on their first get().
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.AddressListModule;
import com.melsaria.gxs.di.module.AddressListModule_ProvideHomeModelFactory;
import com.melsaria.gxs.di.module.AddressListModule_ProvideHomeViewFactory;
import com.melsaria.gxs.di.presenter.AddressListPresenter;
import com.melsaria.gxs.di.presenter.AddressListPresenter_Factory;
import com.melsaria.gxs.mvp.contract.AddressListContract;
import com.melsaria.gxs.mvp.model.data.AddressListModel;
import com.melsaria.gxs.mvp.model.data.AddressListModel_Factory;
import com.melsaria.gxs.mvp.ui.user.AddressListActivity;
import com.melsaria.gxs.mvp.ui.user.AddressListActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link AddressListComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerAddressListComponent implements AddressListComponent {
  /**
   * Scoped view binding supplied by the module.
   */
  private Provider<AddressListContract.View> provideHomeViewProvider;

  /**
   * This and the other AppComponent bindings come unscoped from AppComponentProviders.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete model, which the contract-typed binding below exposes.
   */
  private Provider<AddressListModel> addressListModelProvider;

  private Provider<AddressListContract.Model> provideHomeModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<AddressListPresenter> addressListPresenterProvider;

  private MembersInjector<AddressListActivity> addressListActivityMembersInjector;

  /**
   * Reached only through Builder.build after both checks pass; the assert has effect only with
   * assertions enabled.
   */
  private DaggerAddressListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assignment order matters: each create call reads the provider fields at that moment, so a
    // field set later would be passed in as null.
    this.provideHomeViewProvider =
        DoubleCheck.provider(AddressListModule_ProvideHomeViewFactory.create(builder.addressListModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // Depends on the repository, Gson and Application providers set just above.
    this.addressListModelProvider =
        DoubleCheck.provider(AddressListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module receives the scoped concrete model and hands it back as the contract's Model
    // type.
    this.provideHomeModelProvider =
        DoubleCheck.provider(AddressListModule_ProvideHomeModelFactory.create(builder.addressListModule, addressListModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // Argument order matches the factory: model, view, error handler, application, app manager.
    this.addressListPresenterProvider =
        DoubleCheck.provider(AddressListPresenter_Factory.create(provideHomeModelProvider, provideHomeViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    // The injector keeps only the presenter provider; the presenter is created on the first
    // injectMembers.
    this.addressListActivityMembersInjector =
        AddressListActivity_MembersInjector.create(addressListPresenterProvider);
  }

  /**
   * Every call through this component sets the same scoped presenter.
   */
  @Override
  public void inject(AddressListActivity activity) {
    addressListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddressListModule addressListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Setters may be called in any order, but a missing module or AppComponent fails here with an
     * IllegalStateException naming the type.
     */
    public AddressListComponent build() {
      if (addressListModule == null) {
        throw new IllegalStateException(AddressListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressListComponent(this);
    }

    /**
     * Null is rejected immediately with a NullPointerException, so a set field is never null.
     */
    public Builder addressListModule(AddressListModule addressListModule) {
      this.addressListModule = Preconditions.checkNotNull(addressListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
