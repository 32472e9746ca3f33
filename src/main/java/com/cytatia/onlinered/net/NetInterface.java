/*
 * Listener ApiRequest calls on its handler thread with each parsed result or failure text.
 */
package com.cytatia.onlinered.net;

import java.util.Map;

public interface NetInterface {
    void SuccessNet(Map<String,Object> data);
    void FailureNet(String msf);
}
