/*
 * Declares no fields of its own, so only BaseJSON's head values are read.
 */
package com.cytatia.onlinered.bean;

public class ExperienceDetailBean extends BaseJSON {
}
