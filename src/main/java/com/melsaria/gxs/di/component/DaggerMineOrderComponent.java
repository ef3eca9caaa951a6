/*
 * Builds the dependency graph for the order screens, with two injection targets: MineOrderFragment
 * and AfterSaleListActivity. A caller supplies a MineOrderModule and the app-wide AppComponent to
 * Builder. initialize links a cached view, a cached concrete model and its contract wrapper into a
 * cached MineOrderPresenter, which also gets the RxErrorHandler, the Application and the
 * AppManager. Both members injectors are created from the same presenter provider. A fragment and
 * an activity injected through one component instance therefore receive the same presenter object.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.MineOrderModule;
import com.melsaria.gxs.di.module.MineOrderModule_ProvideMineOrderModelFactory;
import com.melsaria.gxs.di.module.MineOrderModule_ProvideMineOrderViewFactory;
import com.melsaria.gxs.di.presenter.MineOrderPresenter;
import com.melsaria.gxs.di.presenter.MineOrderPresenter_Factory;
import com.melsaria.gxs.mvp.contract.MineOrderContract;
import com.melsaria.gxs.mvp.model.data.MineOrderModel;
import com.melsaria.gxs.mvp.model.data.MineOrderModel_Factory;
import com.melsaria.gxs.mvp.ui.order.fragment.MineOrderFragment;
import com.melsaria.gxs.mvp.ui.order.fragment.MineOrderFragment_MembersInjector;
import com.melsaria.gxs.mvp.ui.user.AfterSaleListActivity;
import com.melsaria.gxs.mvp.ui.user.AfterSaleListActivity_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link MineOrderComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerMineOrderComponent implements MineOrderComponent {
  /**
   * Cached view from the order module. Whatever it first returns is the view the shared presenter
   * keeps for both injection targets.
   */
  private Provider<MineOrderContract.View> provideMineOrderViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete order model, made once from the repository manager, Gson and Application.
   */
  private Provider<MineOrderModel> mineOrderModelProvider;

  /**
   * The contract model handed to the presenter. It wraps the cached concrete model and is itself
   * cached.
   */
  private Provider<MineOrderContract.Model> provideMineOrderModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * One presenter per component, shared by the fragment and activity injectors below.
   */
  private Provider<MineOrderPresenter> mineOrderPresenterProvider;

  private MembersInjector<MineOrderFragment> mineOrderFragmentMembersInjector;

  /**
   * Built from mineOrderPresenterProvider, just like the fragment injector, so both targets share
   * the presenter instance.
   */
  private MembersInjector<AfterSaleListActivity> afterSaleListActivityMembersInjector;

  private DaggerMineOrderComponent(Builder builder) {
    // Checked only when Java assertions are enabled. Only Builder.build() calls this constructor.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependencies because each create call copies the current field values. For
   * example, creating either injector before mineOrderPresenterProvider is set would pass null to
   * it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideMineOrderViewProvider =
        DoubleCheck.provider(MineOrderModule_ProvideMineOrderViewFactory.create(builder.mineOrderModule));
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    // The same Application provider serves the model factory and the presenter factory.
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.mineOrderModelProvider =
        DoubleCheck.provider(MineOrderModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMineOrderModelProvider =
        DoubleCheck.provider(MineOrderModule_ProvideMineOrderModelFactory.create(builder.mineOrderModule, mineOrderModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.mineOrderPresenterProvider =
        DoubleCheck.provider(MineOrderPresenter_Factory.create(provideMineOrderModelProvider, provideMineOrderViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.mineOrderFragmentMembersInjector =
        MineOrderFragment_MembersInjector.create(mineOrderPresenterProvider);
    this.afterSaleListActivityMembersInjector =
        AfterSaleListActivity_MembersInjector.create(mineOrderPresenterProvider);
  }

  @Override
  public void inject(MineOrderFragment fragment) {
    // Injecting the fragment and then the activity with this component gives both the presenter
    // created on the first get().
    mineOrderFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AfterSaleListActivity activity) {
    // Uses the same presenter provider as the fragment path, so the activity shares the fragment's
    // presenter when both go through one component.
    afterSaleListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MineOrderModule mineOrderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for the first missing part, checking the module before the app
     * component. Each successful call returns an independent graph.
     */
    public MineOrderComponent build() {
      if (mineOrderModule == null) {
        throw new IllegalStateException(MineOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineOrderComponent(this);
    }

    public Builder mineOrderModule(MineOrderModule mineOrderModule) {
      // NullPointerException on null, raised here rather than at build(). A second call replaces
      // the stored module.
      this.mineOrderModule = Preconditions.checkNotNull(mineOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
