/*
 * Base fragment that gathers request parameters in a map for subclasses to pass to loadData, and
 * turns a back press into a reload once a LoadMoreHelper is set.
 */
package com.ma32767.custom.base;

import com.ma32767.common.base.BaseFragment;
import com.ma32767.common.commonutils.ParamsUtils;
import com.ma32767.custom.viewListener.LoadMoreHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseParamsActivity extends BaseFragment {
    protected boolean enabled = true;
    protected Map<String, String> params = new HashMap<>();
    protected LoadMoreHelper viewListener;

    public abstract void loadData(Map<String, String> params, boolean flag);

    protected void putParam(String key, String value) {
        ParamsUtils.put(params, key, value);
    }

    protected void putParam(String key, Integer value) {
        ParamsUtils.put(params, key, value);
    }

    /**
     * Returns true only when a LoadMoreHelper is set, after clearing enabled and asking the helper
     * to reload; otherwise the caller handles the press.
     */
    public boolean handleBackPress() {
        if (viewListener != null) {
            enabled = false;
            viewListener.reload();
            return true;
        }
        return false;
    }
}
