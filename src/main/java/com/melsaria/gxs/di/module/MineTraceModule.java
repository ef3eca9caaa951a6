/*
 * Provides to Dagger the MineTraceContact.View given at construction and the injected
 * MineTraceModel as MineTraceContact.Model, both annotated ActivityScope rather than
 * FragmentScope.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.MineTraceContact;
import com.melsaria.gxs.mvp.model.data.MineTraceModel;
import com.xinhuamm.xinhuasdk.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MineTraceModule {
    private MineTraceContact.View view;

    /**
     * 构建MineTraceModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MineTraceModule(MineTraceContact.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MineTraceContact.View provideMineTraceView() {
        return view;
    }

    /**
     * Returns the injected MineTraceModel unchanged as the contract's Model type.
     */
    @ActivityScope
    @Provides
    MineTraceContact.Model provideMineTraceModel(MineTraceModel model) {
        return model;
    }
}
