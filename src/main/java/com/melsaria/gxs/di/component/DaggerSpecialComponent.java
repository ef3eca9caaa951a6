/*
 * Builds the object graph for the ActivitySpecial screen and injects it into that activity.
 * Builder gathers a SpecialModule and an AppComponent, and build() rejects a missing one before
 * the private constructor runs initialize(). Shared services are read from the AppComponent, while
 * the view and the contract model are reached through the module. These providers are chained into
 * a cached SpecialPresenter provider, which the members injector uses each time inject() is
 * called.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.SpecialModule;
import com.melsaria.gxs.di.module.SpecialModule_ProvideSpecialModelFactory;
import com.melsaria.gxs.di.module.SpecialModule_ProvideSpecialViewFactory;
import com.melsaria.gxs.di.presenter.SpecialPresenter;
import com.melsaria.gxs.di.presenter.SpecialPresenter_Factory;
import com.melsaria.gxs.mvp.contract.SpecialContract;
import com.melsaria.gxs.mvp.model.data.SpecialModel;
import com.melsaria.gxs.mvp.model.data.SpecialModel_Factory;
import com.melsaria.gxs.mvp.ui.special.ActivitySpecial;
import com.melsaria.gxs.mvp.ui.special.ActivitySpecial_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link SpecialComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerSpecialComponent implements SpecialComponent {
  private Provider<SpecialContract.View> provideSpecialViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SpecialModel> specialModelProvider;

  private Provider<SpecialContract.Model> provideSpecialModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SpecialPresenter> specialPresenterProvider;

  private MembersInjector<ActivitySpecial> activitySpecialMembersInjector;

  /**
   * Builder.build() is the only caller and has already checked its fields. The assert is skipped
   * unless assertions are enabled.
   */
  private DaggerSpecialComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lines run top to bottom because each factory keeps the provider references passed to create().
   * A provider read before its assignment would be captured as null and fail on first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideSpecialViewProvider =
        DoubleCheck.provider(SpecialModule_ProvideSpecialViewFactory.create(builder.specialModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // Wrapping both the concrete model and the module binding in DoubleCheck means one
    // SpecialModel instance per component.
    this.specialModelProvider =
        DoubleCheck.provider(SpecialModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSpecialModelProvider =
        DoubleCheck.provider(SpecialModule_ProvideSpecialModelFactory.create(builder.specialModule, specialModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // The presenter depends on the cached model and view providers, so it is built once, on its
    // first get().
    this.specialPresenterProvider =
        DoubleCheck.provider(SpecialPresenter_Factory.create(provideSpecialModelProvider, provideSpecialViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.activitySpecialMembersInjector =
        ActivitySpecial_MembersInjector.create(specialPresenterProvider);
  }

  /**
   * Reusing one component for several activities gives them all the same presenter instance.
   */
  @Override
  public void inject(ActivitySpecial activity) {
    activitySpecialMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SpecialModule specialModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both inputs are missing the message names
     * SpecialModule.
     */
    public SpecialComponent build() {
      if (specialModule == null) {
        throw new IllegalStateException(SpecialModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpecialComponent(this);
    }

    /**
     * Passing null throws NullPointerException right here rather than later in build(); a second
     * call overwrites the first.
     */
    public Builder specialModule(SpecialModule specialModule) {
      this.specialModule = Preconditions.checkNotNull(specialModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
