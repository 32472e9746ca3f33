/*
 * Adds url and path Strings to BaseJSON.
 */
package com.cytatia.onlinered.bean;

public class UploadAvatarJSON extends BaseJSON {

    public String url;
    public String path;
}
