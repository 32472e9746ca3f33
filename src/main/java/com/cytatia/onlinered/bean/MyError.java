/*
 * Builds an error response by filling the inherited code, requestCode and msg fields from its
 * arguments; the no-argument form leaves them at their defaults.
 */
package com.cytatia.onlinered.bean;

public class MyError extends BaseJSON{

	public MyError(int errorCode, int requestCode, String errorString)
	{
		code = errorCode;
		this.requestCode = requestCode;
		msg = errorString;
	}
	
	public MyError()
	{
		
	}
	
}
