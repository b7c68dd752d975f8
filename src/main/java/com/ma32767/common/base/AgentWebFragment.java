/*
 * Hosts the base class's web view inside an inflated layout. onCreateView inflates getLayoutId()
 * and keeps its root, and getAgentWebParent later finds the getContainerId() view inside that
 * root. Subclasses can override both ids and the progress indicator color.
 */
package com.ma32767.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ma32767.common.R;

public abstract class AgentWebFragment extends BaseAgentWebFragment {

    private ViewGroup webContainer;

    @Override
    @NonNull
    protected ViewGroup getAgentWebParent() {
        // Depends on onCreateView having run first, because webContainer is null before that.
        return (ViewGroup) webContainer.findViewById(getContainerId());
    }

    @Override
    protected int getIndicatorColor() {
        return ContextCompat.getColor(getContext(), R.color.web_progress_bar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container, since the fragment manager attaches the root
        // itself; the view is both stored and returned.
        return webContainer = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected int getContainerId() {
        return R.id.fra_agentweb;
    }

    protected int getLayoutId() {
        return R.layout.fra_agentweb;
    }
}
