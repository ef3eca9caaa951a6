/*
 * Builds the object graph for ActivityRegisterMsg. The Builder collects a RegisterMsgModule and
 * the app-wide AppComponent, and the constructor turns them into a chain of javax.inject
 * providers. inject() then hands the activity its presenter through a members injector. The view
 * and model bindings come from the module. The repository manager, Gson, Application, error
 * handler and app manager come from AppComponent. Each DoubleCheck wrapper waits until its first
 * get() to create its object, so wiring the providers creates none of the scoped objects.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.RegisterMsgModule;
import com.melsaria.gxs.di.module.RegisterMsgModule_ProvideRegisterMsgModelFactory;
import com.melsaria.gxs.di.module.RegisterMsgModule_ProvideRegisterMsgViewFactory;
import com.melsaria.gxs.di.presenter.RegisterMsgPresenter;
import com.melsaria.gxs.di.presenter.RegisterMsgPresenter_Factory;
import com.melsaria.gxs.mvp.contract.RegisterMsgContract;
import com.melsaria.gxs.mvp.model.data.RegisterMsgModel;
import com.melsaria.gxs.mvp.model.data.RegisterMsgModel_Factory;
import com.melsaria.gxs.mvp.ui.register.ActivityRegisterMsg;
import com.melsaria.gxs.mvp.ui.register.ActivityRegisterMsg_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link RegisterMsgComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerRegisterMsgComponent implements RegisterMsgComponent {
  private Provider<RegisterMsgContract.View> provideRegisterMsgViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * This one provider object is passed to both the model factory and the presenter factory, so
   * both ask AppComponent through the same route.
   */
  private Provider<Application> applicationProvider;

  private Provider<RegisterMsgModel> registerMsgModelProvider;

  private Provider<RegisterMsgContract.Model> provideRegisterMsgModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<RegisterMsgPresenter> registerMsgPresenterProvider;

  private MembersInjector<ActivityRegisterMsg> activityRegisterMsgMembersInjector;

  private DaggerRegisterMsgComponent(Builder builder) {
    // This only runs when assertions are enabled. build() is the only caller and always passes
    // itself, so it cannot fail there.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The order of these assignments matters. Each create() call captures the provider fields as
    // they stand, so moving a line above the provider it uses would hand that factory a null
    // field.
    this.provideRegisterMsgViewProvider =
        DoubleCheck.provider(RegisterMsgModule_ProvideRegisterMsgViewFactory.create(builder.registerMsgModule));
    // The AppComponent-backed providers are not wrapped in DoubleCheck here, so whether they
    // return the same instance each time depends on AppComponent.
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.registerMsgModelProvider =
        DoubleCheck.provider(RegisterMsgModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's model binding sits on top of the concrete RegisterMsgModel provider. Because
    // both are DoubleCheck, the module method runs at most once per component and always receives
    // the same RegisterMsgModel.
    this.provideRegisterMsgModelProvider =
        DoubleCheck.provider(RegisterMsgModule_ProvideRegisterMsgModelFactory.create(builder.registerMsgModule, registerMsgModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // The presenter comes after both module bindings and the three AppComponent services, because
    // its factory needs all five providers to exist already.
    this.registerMsgPresenterProvider =
        DoubleCheck.provider(RegisterMsgPresenter_Factory.create(provideRegisterMsgModelProvider, provideRegisterMsgViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    // The injector is given only the presenter provider. If inject() is called on two activities
    // with one component, both receive the same RegisterMsgPresenter.
    this.activityRegisterMsgMembersInjector =
        ActivityRegisterMsg_MembersInjector.create(registerMsgPresenterProvider);
  }

  @Override
  public void inject(ActivityRegisterMsg activity) {
    activityRegisterMsgMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterMsgModule registerMsgModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().appComponent(c).build() throws IllegalStateException with the module's
     * canonical name followed by " must be set". The module is checked first, so when both are
     * missing only the module is named.
     */
    public RegisterMsgComponent build() {
      if (registerMsgModule == null) {
        throw new IllegalStateException(RegisterMsgModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterMsgComponent(this);
    }

    public Builder registerMsgModule(RegisterMsgModule registerMsgModule) {
      // A null argument fails here with NullPointerException, so build() only catches a setter
      // that was never called. Calling the setter again replaces the earlier value.
      this.registerMsgModule = Preconditions.checkNotNull(registerMsgModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
