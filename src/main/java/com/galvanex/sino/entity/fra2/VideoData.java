package com.galvanex.sino.entity.fra2;

/**
 * Reply data of the deprecated api/video/{id}. No caller reads any field.
 */
public class VideoData {
}
