package com.ma32767.common.basebean;

import java.io.Serializable;

/**
 * Per-user settings kept in ACache by AppDataCache under the user's key.
 */
public class AppUserData implements Serializable {
}
