/*
 * Gives HomeFragment its Hilt injection: a lazily built FragmentComponentManager supplies the
 * fragment component, and both onAttach overloads wrap the host context and inject the fields once
 * through HomeFragmentEntryPoint. getContext and onGetLayoutInflater hand out wrappers tied to
 * this fragment, so code and views using them can reach the fragment component. View models come
 * through Hilt's fragment factory, which falls back to the default one.
 */
package com.fenleno.coding.education.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import base.BaseBindingFragment;
import base.ScreenType;

/**
 * Base for HomeFragment. It supplies the dependency-injection component, the wrapped context
 * and the one-time field injection for that fragment.
 */
public abstract class HiltHomeFragment<Binding extends ViewDataBinding> extends BaseBindingFragment<Binding> implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach and kept for the fragment's life, which is how onAttach(Activity)
     * notices a later attach to a different activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from the host context when the wrapper is built; when true, getContext keeps returning
     * the old wrapper after the super context is gone.
     */
    private boolean contextWrapperFixDisabled;
    /**
     * volatile so the unlocked read in componentManager() sees a manager that another thread
     * finished creating.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only a class in this package, such as HomeFragment, can extend it.
     */
    HiltHomeFragment(int contentLayoutId, ScreenType screenType) {
        super(contentLayoutId, screenType);
    }

    /**
     * Only the first call builds anything; later calls keep the first wrapper even if the super
     * context has changed.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @Nullable
    public Context getContext() {
        // With no super context, such as before attach, this returns null like a plain fragment,
        // unless the fix is disabled, in which case the earlier wrapper comes back.
        if (super.getContext() == null && !this.contextWrapperFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: once set, the field is read without locking, and the second
        // check inside the lock stops two racing threads from each creating a manager.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = createComponentManager();
                }
            }
        }
        return this.fragmentComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before injecting, so calling this from both onAttach overloads injects only
     * once. The cast only holds when this is a HomeFragment.
     */
    protected void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentEntryPoint) generatedComponent()).injectHomeFragment((HomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        // super.onAttach runs first so that super.getContext() is set before the wrapper is built
        // from it.
        super.onAttach(context);
        initContextWrapper();
        injectMembers();
    }

    @Override
    @SuppressLint("RestrictedApi")
    @NonNull
    @CallSuper
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper of this fragment, so views inflated here see a
        // context that leads back to the fragment component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean attachedToSameActivity = true;
        // Trace: a fragment kept across an activity re-creation still holds the wrapper of the
        // first activity, so the activities differ, the flag becomes false and checkState throws.
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            attachedToSameActivity = false;
        }
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectMembers();
    }
}
