package com.galvanex.sino.entity.common;

/**
 * Reply of api/qiniu/upload/token. No caller reads any field.
 */
public class QiNiuResult {
}
