// Stand-in for the xinhuasdk MVP framework (com.xinhuamm.xinhuasdk), written from the app's callers.
package com.xinhuamm.xinhuasdk.base.activity;

/**
 * Dagger-style member injection of HBaseActivity's presenter field.
 */
public final class HBaseActivity_MembersInjector {
    private HBaseActivity_MembersInjector() {
    }

    public static <P> void injectMPresenter(HBaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
