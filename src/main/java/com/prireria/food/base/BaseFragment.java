/*
 * onCreateView asks the subclass to inflate its view and registers the host activity with the
 * activity manager. It then passes the view to initWidget, which does nothing unless overridden,
 * and returns the view.
 */
package com.prireria.food.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prireria.food.util.IActivityManager;

abstract public class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflaterView(inflater, container, savedInstanceState);
        IActivityManager.create().addActivity(getActivity());

        initWidget(parentView);
        return parentView;
    }

    protected void initWidget(View parentView) {
    }

    protected abstract View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


}
