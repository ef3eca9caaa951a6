/*
 * Dagger module for the Trace screen that supplies the view given at construction and binds a
 * Dagger-built TraceModel as TraceContract.Model, both under the fragment scope.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.TraceContract;
import com.melsaria.gxs.mvp.model.data.TraceModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class TraceModule {
    private TraceContract.View view;

    /**
     * 构建TraceModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TraceModule(TraceContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TraceContract.View provideTraceView() {
        return view;
    }

    @FragmentScope
    @Provides
    TraceContract.Model provideTraceModel(TraceModel model) {
        return model;
    }
}
