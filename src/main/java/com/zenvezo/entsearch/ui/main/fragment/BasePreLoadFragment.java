/*
 * Reports visibility to subclasses through onVisibilityChanged by combining the legacy
 * user-visible hint with view creation and pause/resume. It keeps three flags: whether the page is
 * marked visible, whether its view exists, and whether it has been paused. Each callback requires
 * the visible and view-created flags. Destroying the view resets all three, so the next view
 * creation starts fresh.
 */
package com.zenvezo.entsearch.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BasePreLoadFragment extends Fragment {
    
    private boolean userVisible = false;
    boolean viewCreated = false;
    // set once the fragment has been paused, cleared when its view is destroyed
    boolean paused = false;
    
    
    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        View v = createView(inflater, container);
        viewCreated = true;
        // Covers a hint that arrives before the view exists: the deferred true is delivered here.
        if (userVisible) {
            onVisibilityChanged(true);
        }
        return v;
    }
    
    public abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container);
    
    public abstract void onVisibilityChanged(boolean visible);
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        userVisible = false;
        paused = false;
    }
    
    @Override
    public void onPause() {
        super.onPause();
        if (userVisible && viewCreated) {
            onVisibilityChanged(false);
        }
        paused = true;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The paused check skips the first resume, so a true already reported by onCreateView is
        // not repeated.
        if (userVisible && viewCreated && paused) {
            onVisibilityChanged(true);
        }
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only real changes count, and the flag is stored even without a view so that onCreateView
        // can report it later.
        if (userVisible != isVisibleToUser) {
            if (viewCreated) {
                onVisibilityChanged(isVisibleToUser);
            }
            userVisible = isVisibleToUser;
        }
    }
    
   
}
