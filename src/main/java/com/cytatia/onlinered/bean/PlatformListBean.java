/*
 * Adds nothing of its own; it carries only BaseJSON's fields.
 */
package com.cytatia.onlinered.bean;

public class PlatformListBean extends BaseJSON {
}
