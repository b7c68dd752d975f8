package com.ma32767.custom.net;

import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.basebean.CommonResult;

import h.b0.d_2;
import h.b0.e_2;
import h.b0.o;

import i.g_2;

import java.util.Map;

public interface ShareApi {

    /**
     * Called by BaseShareActivity after a share completes, with the caller's params map.
     */
    @o("api/share")
    @e_2
    g_2<BaseRespose<CommonResult>> share(@d_2 Map<String, String> params);
}
