package com.melsaria.gxs.mvp.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Plain base fragment (no presenter). onCreateView runs, in this order: getArgumentData(the
 * arguments, may be null), inflation of setLayoutId(), getViewById(the root view), getData().
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getArgumentData(getArguments());
        View view = inflater.inflate(setLayoutId(), container, false);
        getViewById(view);
        getData();
        return view;
    }

    /** The fragment's layout. */
    protected abstract int setLayoutId();

    /** Reads the arguments before the view exists. */
    protected abstract void getArgumentData(Bundle bundle);

    /** Finds and wires the views of the inflated layout. */
    protected abstract void getViewById(View view);

    /** Loads or binds the fragment's data once its views exist. */
    protected abstract void getData();
}
