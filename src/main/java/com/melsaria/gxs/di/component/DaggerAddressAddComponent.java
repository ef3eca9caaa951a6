/*
 * Wires the dependencies of AddressAddActivity. The Builder collects an AddressAddModule and the
 * app-wide AppComponent. build() refuses to go on unless both are set, and initialize then creates
 * the providers in dependency order. inject passes the activity to a members injector, which sets
 * its presenter from a DoubleCheck provider. Because of that, injecting twice through one
 * component gives the same presenter, and the model, view and presenter are each made only on
 * their first get().
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.AddressAddModule;
import com.melsaria.gxs.di.module.AddressAddModule_ProvideHomeModelFactory;
import com.melsaria.gxs.di.module.AddressAddModule_ProvideHomeViewFactory;
import com.melsaria.gxs.di.presenter.AddressAddPresenter;
import com.melsaria.gxs.di.presenter.AddressAddPresenter_Factory;
import com.melsaria.gxs.mvp.contract.AddressAddContract;
import com.melsaria.gxs.mvp.model.data.AddressAddModel;
import com.melsaria.gxs.mvp.model.data.AddressAddModel_Factory;
import com.melsaria.gxs.mvp.ui.user.AddressAddActivity;
import com.melsaria.gxs.mvp.ui.user.AddressAddActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link AddressAddComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerAddressAddComponent implements AddressAddComponent {
  /**
   * Scoped view binding taken from the module.
   */
  private Provider<AddressAddContract.View> provideHomeViewProvider;

  /**
   * The AppComponent bindings are unscoped pass-throughs built by AppComponentProviders.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete model; the contract-typed binding below wraps it.
   */
  private Provider<AddressAddModel> addressAddModelProvider;

  private Provider<AddressAddContract.Model> provideHomeModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<AddressAddPresenter> addressAddPresenterProvider;

  private MembersInjector<AddressAddActivity> addressAddActivityMembersInjector;

  /**
   * Only Builder.build calls this, after both inputs are checked; the assert runs only when
   * assertions are enabled.
   */
  private DaggerAddressAddComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each assignment must come after every provider it passes on, because create reads the fields
    // at that moment; moving one earlier would hand it null.
    this.provideHomeViewProvider =
        DoubleCheck.provider(AddressAddModule_ProvideHomeViewFactory.create(builder.addressAddModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // Needs the repository, Gson and Application providers assigned just above.
    this.addressAddModelProvider =
        DoubleCheck.provider(AddressAddModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module gets the scoped concrete model and returns it as the contract's Model type.
    this.provideHomeModelProvider =
        DoubleCheck.provider(AddressAddModule_ProvideHomeModelFactory.create(builder.addressAddModule, addressAddModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // Arguments follow the factory's order: model, view, error handler, application, app manager.
    this.addressAddPresenterProvider =
        DoubleCheck.provider(AddressAddPresenter_Factory.create(provideHomeModelProvider, provideHomeViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    // The injector only holds the presenter provider; no presenter is made until injectMembers
    // runs.
    this.addressAddActivityMembersInjector =
        AddressAddActivity_MembersInjector.create(addressAddPresenterProvider);
  }

  /**
   * May be called more than once; each call sets the same scoped presenter.
   */
  @Override
  public void inject(AddressAddActivity activity) {
    addressAddActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddressAddModule addressAddModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Setter order is free, but a missing module or AppComponent stops here with an
     * IllegalStateException naming the missing type.
     */
    public AddressAddComponent build() {
      if (addressAddModule == null) {
        throw new IllegalStateException(AddressAddModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressAddComponent(this);
    }

    /**
     * A null argument is rejected at once with a NullPointerException, so build never sees a null
     * it didn't cause itself.
     */
    public Builder addressAddModule(AddressAddModule addressAddModule) {
      this.addressAddModule = Preconditions.checkNotNull(addressAddModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
