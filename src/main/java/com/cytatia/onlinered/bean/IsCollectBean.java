/*
 * Holds the result of a collection-state query as a boolean flag, plus the server's message and
 * return code.
 */
package com.cytatia.onlinered.bean;

public class IsCollectBean {

	private boolean isCollection;
	private String message;
	private String retCode;
	
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * The boolean getter is named isIsCollection, so bean-style tools derive the property name
	 * isCollection from it.
	 */
	public boolean isIsCollection() {
		return isCollection;
	}
	public void setIsCollection(boolean isCollection) {
		this.isCollection = isCollection;
	}
	public String getRetCode() {
		return retCode;
	}
	public void setRetCode(String retCode) {
		this.retCode = retCode;
	}
}
