/*
 * Returns an empty FrameLayout from onCreateView and delays the subclass's real setup until the
 * fragment is both user-visible and not hidden. Pager hints (setUserVisibleHint), show/hide
 * (onHiddenChanged) and onResume/onPause all pass through the isInit and isResumed flags. This
 * decides when the lazy hooks fire: create once per view, then resume and pause in pairs, and
 * destroy only if creation happened. Subclasses call setContentView from onCreateViewLazy to fill
 * the placeholder.
 */
package com.quasanex.app.huov7.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. The content is made the first time the fragment is visible
 * (onCreateViewLazy), so pages of a pager or hidden tabs load only when shown; setContentView
 * inflates a layout into the fragment and binds its views.
 */
public class AutoLazyFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    /**
     * The placeholder view. It is null before onCreateView and after onDestroyView, and
     * changeVisible uses that to ignore visibility changes while there is no view.
     */
    private FrameLayout layout;
    /**
     * Kept so a creation delayed until the page is shown still receives the bundle.
     */
    private Bundle savedState;
    /**
     * Whether onCreateViewLazy has run for the current view. It is cleared in onDestroyView, so a
     * new view is created again.
     */
    private boolean isInit;
    private boolean isResumed;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        savedState = savedInstanceState;
        layout = new FrameLayout(inflater.getContext());
        // A fragment that is already visible, such as the pager's current page, is set up at once
        // rather than waiting for a visibility change.
        if (getUserVisibleHint() && !isHidden()) {
            initLazy();
        }
        return layout;
    }

    private void initLazy() {
        isInit = true;
        onCreateViewLazy(savedState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisible(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisible(!hidden);
    }

    /**
     * For example, a pager sets the hint to true before the view exists: layout is null, so
     * nothing happens, and onCreateView does the setup instead. Once the view exists, the first
     * visible call creates it (and resumes it if already resumed). Later calls only resume or
     * pause while resumed.
     */
    private void changeVisible(boolean visible) {
        if (layout == null) {
            return;
        }
        if (!isInit) {
            if (visible) {
                initLazy();
                if (isResumed) {
                    onResumeLazy();
                }
            }
        } else if (isResumed) {
            if (visible) {
                onResumeLazy();
            } else {
                onPauseLazy();
            }
        }
    }

    private boolean isShown() {
        return getUserVisibleHint() && !isHidden();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // On returning to the screen, only a page that was created and is showing gets
        // onResumeLazy. Off-screen pages stay paused.
        if (isInit && isShown()) {
            onResumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        if (isInit && isShown()) {
            onPauseLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroy pairs only with a creation that happened. A page never shown gets neither hook.
        if (isInit) {
            onDestroyViewLazy();
        }
        isInit = false;
        layout = null;
    }

    /**
     * Needs the placeholder, so it must be called between onCreateView and onDestroyView, usually
     * from onCreateViewLazy. It replaces any earlier content and binds ButterKnife fields to the
     * new view.
     */
    public void setContentView(int layoutResId) {
        layout.removeAllViews();
        View view = LayoutInflater.from(mContext).inflate(layoutResId, layout, false);
        layout.addView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Searches only inside the placeholder. It throws NullPointerException when there is no view.
     */
    public <T extends View> T findViewById(int id) {
        return layout.findViewById(id);
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onDestroyViewLazy() {
    }
}
