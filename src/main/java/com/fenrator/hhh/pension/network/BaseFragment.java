/*
 * Base fragment that inflates the layout returned by getLayoutResID and binds ButterKnife views to
 * it. It keeps the host activity in a field and releases the binding in onDestroy.
 */
package com.fenrator.hhh.pension.network;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    protected AppCompatActivity activity;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException on attach.
        activity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResID(), container, false);

        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected abstract int getLayoutResID();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on onCreateView having run, since that is where mUnbinder is set.
        mUnbinder.unbind();
    }

}
