/*
 * Adds no fields or methods; it carries only what BaseJSON has.
 */
package com.cytatia.onlinered.bean;

public class PersonalBean extends BaseJSON {
}
