// Stand-in for the xinhuasdk MVP framework (com.xinhuamm.xinhuasdk), written from the app's callers.
package com.xinhuamm.xinhuasdk.base.fragment;

/**
 * Dagger-style member injection of HBaseFragment's presenter field.
 */
public final class HBaseFragment_MembersInjector {
    private HBaseFragment_MembersInjector() {
    }

    public static <P> void injectMPresenter(HBaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
