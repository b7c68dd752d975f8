/*
 * Hosts one AgentWeb page in a fragment and keeps the web view in step with the fragment's
 * lifecycle. The web view is paused and resumed with the fragment and is destroyed with the
 * fragment's view, not the fragment. Subclasses supply the parent, the progress colour and,
 * optionally, the URL.
 */
package com.ma32767.common.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.just.agentweb.AgentWeb;

/**
 * Fragment holding a web view (agentWeb) inside getAgentWebParent, opened on getUrl once the
 * fragment's view exists.
 */
public abstract class BaseAgentWebFragment extends Fragment {
    /**
     * Null until onViewCreated, which is why each lifecycle hook checks it.
     */
    protected AgentWeb agentWeb;

    @NonNull
    protected abstract ViewGroup getAgentWebParent();

    /**
     * Colour of the loading progress bar.
     */
    protected abstract int getIndicatorColor();

    /**
     * The page to open; null opens a blank page.
     */
    @Nullable
    protected String getUrl() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built in onViewCreated, not onCreateView, so getAgentWebParent can return a view from
        // the already inflated layout; the web view fills that parent.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(getAgentWebParent(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getIndicatorColor())
                .createAgentWeb()
                .ready()
                .go(getUrl());
    }

    @Override
    public void onPause() {
        // The web view is paused before the fragment itself and, in onResume, resumed before it.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (agentWeb != null) {
            // Destroyed with the view, so a view rebuilt later gets a new AgentWeb in
            // onViewCreated, which replaces this field.
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroyView();
    }
}
