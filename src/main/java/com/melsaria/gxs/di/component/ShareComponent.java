/*
 * Dagger component with inject overloads for ActivityShare and FragmentWebView, both fed by
 * ShareModule and AppComponent. The two share scoped objects only if one component instance
 * injects both.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.ShareModule;
import com.melsaria.gxs.mvp.ui.webview.ActivityShare;
import com.melsaria.gxs.mvp.ui.webview.fragment.FragmentWebView;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class , modules = ShareModule.class)
public interface ShareComponent {
    void inject(ActivityShare activity);

    void inject(FragmentWebView fragment);


}
