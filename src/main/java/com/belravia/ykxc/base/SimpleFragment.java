/*
 * Base fragment: a subclass supplies a layout id and a setup method. onAttach keeps the context in
 * mContext, onCreateView inflates the layout, and onViewCreated then calls initEventAndData.
 */
package com.belravia.ykxc.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class SimpleFragment extends Fragment {
    protected Context mContext;

    protected abstract int getLayoutId();

    /** Runs once the view exists and the subclass has bound its fields in onCreateView. */
    protected abstract void initEventAndData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEventAndData();
    }
}
