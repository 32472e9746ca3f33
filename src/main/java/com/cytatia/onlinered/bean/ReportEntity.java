/*
 * A message paired with a selection flag.
 */
package com.cytatia.onlinered.bean;

public class ReportEntity {
    public String  msg;
    /**
     * Explicitly false, which matches the Java default.
     */
    public boolean selected = false;

}
