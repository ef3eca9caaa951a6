/*
 * Wires SettingActivity to a SettingPresenter. Builder gathers a SettingModule and AppComponent,
 * and initialize() creates providers so that each one exists before any factory that needs it.
 * SettingModel is built from the repository manager, Gson and Application, and the module exposes
 * it as SettingContract.Model along with the view. The presenter joins those with the error
 * handler, Application and app manager. inject() passes the presenter to the activity.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.SettingModule;
import com.melsaria.gxs.di.module.SettingModule_ProvideSettingModelFactory;
import com.melsaria.gxs.di.module.SettingModule_ProvideSettingViewFactory;
import com.melsaria.gxs.di.presenter.SettingPresenter;
import com.melsaria.gxs.di.presenter.SettingPresenter_Factory;
import com.melsaria.gxs.mvp.contract.SettingContract;
import com.melsaria.gxs.mvp.model.data.SettingModel;
import com.melsaria.gxs.mvp.model.data.SettingModel_Factory;
import com.melsaria.gxs.mvp.ui.user.SettingActivity;
import com.melsaria.gxs.mvp.ui.user.SettingActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link SettingComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerSettingComponent implements SettingComponent {
  private Provider<SettingContract.View> provideSettingViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Shared between the SettingModel factory and the presenter factory.
   */
  private Provider<Application> applicationProvider;

  private Provider<SettingModel> settingModelProvider;

  private Provider<SettingContract.Model> provideSettingModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private DaggerSettingComponent(Builder builder) {
    // Only enforced with assertions on; build() always passes a non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Factories capture provider fields at create() time. Every assignment here therefore has to
    // come after the fields it reads, or a null would be captured.
    this.provideSettingViewProvider =
        DoubleCheck.provider(SettingModule_ProvideSettingViewFactory.create(builder.settingModule));
    // Taken from AppComponent through AppComponentProviders without DoubleCheck, so instance reuse
    // depends on AppComponent.
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // The concrete model needs the repository manager, Gson and Application providers, all
    // assigned just above.
    this.settingModelProvider =
        DoubleCheck.provider(SettingModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module method is called once per component, on the first request, with the single
    // memoised SettingModel.
    this.provideSettingModelProvider =
        DoubleCheck.provider(SettingModule_ProvideSettingModelFactory.create(builder.settingModule, settingModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // Last scoped binding: it consumes both module bindings and three AppComponent providers, and
    // memoises the resulting presenter.
    this.settingPresenterProvider =
        DoubleCheck.provider(SettingPresenter_Factory.create(provideSettingModelProvider, provideSettingViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    // Because only the memoised presenter provider is given to the injector, all activities
    // injected by one component get the same presenter.
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(settingPresenterProvider);
  }

  @Override
  public void inject(SettingActivity activity) {
    settingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The two checks run in order, module first. A builder with neither field set fails with
     * SettingModule's canonical name and " must be set".
     */
    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    public Builder settingModule(SettingModule settingModule) {
      // Null triggers NullPointerException here; calling again overrides the earlier module.
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
