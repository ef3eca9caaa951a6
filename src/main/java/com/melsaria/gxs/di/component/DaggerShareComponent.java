/*
 * Builds the object graph behind both ActivityShare and FragmentWebView, which use a single
 * SharePresenter. Builder takes a ShareModule and AppComponent, and initialize() creates
 * ShareModel from the repository manager, Gson and Application. The module wraps that model and
 * supplies the view, and the presenter combines them with the error handler, Application and app
 * manager. The two inject() methods each have their own MembersInjector, but both read from the
 * same memoised presenter provider.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.di.module.ShareModule;
import com.melsaria.gxs.di.module.ShareModule_ProvideShareModelFactory;
import com.melsaria.gxs.di.module.ShareModule_ProvideShareViewFactory;
import com.melsaria.gxs.di.presenter.SharePresenter;
import com.melsaria.gxs.di.presenter.SharePresenter_Factory;
import com.melsaria.gxs.mvp.contract.ShareContract;
import com.melsaria.gxs.mvp.model.data.ShareModel;
import com.melsaria.gxs.mvp.model.data.ShareModel_Factory;
import com.melsaria.gxs.mvp.ui.webview.ActivityShare;
import com.melsaria.gxs.mvp.ui.webview.ActivityShare_MembersInjector;
import com.melsaria.gxs.mvp.ui.webview.fragment.FragmentWebView;
import com.melsaria.gxs.mvp.ui.webview.fragment.FragmentWebView_MembersInjector;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link ShareComponent}.
 * Scoped bindings are wrapped in DoubleCheck, so one component instance holds one presenter.
 */
public final class DaggerShareComponent implements ShareComponent {
  private Provider<ShareContract.View> provideShareViewProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * One provider object serves both the model factory and the presenter factory.
   */
  private Provider<Application> applicationProvider;

  private Provider<ShareModel> shareModelProvider;

  private Provider<ShareContract.Model> provideShareModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SharePresenter> sharePresenterProvider;

  private MembersInjector<ActivityShare> activityShareMembersInjector;

  /**
   * This second injector sits alongside the activity injector and is built from the same presenter
   * provider.
   */
  private MembersInjector<FragmentWebView> fragmentWebViewMembersInjector;

  private DaggerShareComponent(Builder builder) {
    // Only evaluated when assertions are enabled; build() is its only caller.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Keep each assignment after the providers it reads, since create() captures the field values
    // present at that moment.
    this.provideShareViewProvider =
        DoubleCheck.provider(ShareModule_ProvideShareViewFactory.create(builder.shareModule));
    // No DoubleCheck is applied to AppComponent-backed providers here.
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.shareModelProvider =
        DoubleCheck.provider(ShareModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's model method runs at most once per component and receives the single memoised
    // ShareModel.
    this.provideShareModelProvider =
        DoubleCheck.provider(ShareModule_ProvideShareModelFactory.create(builder.shareModule, shareModelProvider));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // The presenter is created on its first get() and then reused. That first get() may come from
    // either injector, whichever injects first.
    this.sharePresenterProvider =
        DoubleCheck.provider(SharePresenter_Factory.create(provideShareModelProvider, provideShareViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    this.activityShareMembersInjector =
        ActivityShare_MembersInjector.create(sharePresenterProvider);
    // Using sharePresenterProvider here too means that, for one component, ActivityShare and
    // FragmentWebView receive the same presenter instance.
    this.fragmentWebViewMembersInjector =
        FragmentWebView_MembersInjector.create(sharePresenterProvider);
  }

  @Override
  public void inject(ActivityShare activity) {
    activityShareMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FragmentWebView fragment) {
    fragmentWebViewMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ShareModule shareModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Module then AppComponent is the check order. For example, shareModule(m) alone fails on
     * AppComponent with IllegalStateException and " must be set".
     */
    public ShareComponent build() {
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShareComponent(this);
    }

    public Builder shareModule(ShareModule shareModule) {
      // A null module throws NullPointerException at once; repeated calls keep the last value.
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
