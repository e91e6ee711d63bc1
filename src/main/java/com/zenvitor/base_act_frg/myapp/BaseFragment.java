/*
 * Gives each screen fragment its hosting activity and a fixed setup order. onAttach stores the
 * host, and onViewCreated runs initVmWork and then setWork. onDestroyView cancels any Job a
 * subclass stored through setJob, so that work stops with the view.
 */
package com.zenvitor.base_act_frg.myapp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * Base of the app's screens. Written in Java so that Kotlin subclasses can use both the property
 * form (myActivity, containerActivity, job) and the getter form (getMyActivity()).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach and never cleared here, so after detach it still refers to the last host.
     */
    private AppCompatActivity hostActivity;
    /**
     * A coroutine a subclass keeps so it can cancel or reuse it. It is cancelled and cleared in
     * onDestroyView, so a recreated view starts without one.
     */
    private Job job;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not an AppCompatActivity.
        hostActivity = (AppCompatActivity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View-model setup runs before setWork, so setWork can use what it prepares.
        initVmWork();
        setWork();
    }

    @Override
    public void onDestroyView() {
        if (job != null) {
            // The cast picks the cancel(CancellationException) overload, since a bare null would
            // match more than one; a null cause lets the coroutine library supply a default one.
            job.cancel((CancellationException) null);
            job = null;
        }
        super.onDestroyView();
    }

    /**
     * The hosting activity, set on attach.
     */
    public AppCompatActivity getMyActivity() {
        return hostActivity;
    }

    /**
     * The activity whose container holds this fragment; the same object as getMyActivity().
     */
    public AppCompatActivity getContainerActivity() {
        return getMyActivity();
    }

    public Job getJob() {
        return job;
    }

    public void setJob(Job job) {
        this.job = job;
    }

    public abstract void initVmWork();

    public abstract void setWork();
}
