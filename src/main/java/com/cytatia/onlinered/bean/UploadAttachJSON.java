/*
 * Adds a single url String to BaseJSON.
 */
package com.cytatia.onlinered.bean;

public class UploadAttachJSON extends BaseJSON {
    public String url;
}
