/*
 * Wraps a single PersonalUser in the public data field, which is null until assigned.
 */
package com.cytatia.onlinered.bean;

public class OtherscenterEntity extends BaseJSON {
	public PersonalUser data;
}
