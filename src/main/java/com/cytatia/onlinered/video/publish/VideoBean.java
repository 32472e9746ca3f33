package com.cytatia.onlinered.video.publish;

import com.cytatia.onlinered.bean.BaseJSON;

/**
 * Answer to the request for a video upload signature.
 */
public class VideoBean extends BaseJSON {
}
