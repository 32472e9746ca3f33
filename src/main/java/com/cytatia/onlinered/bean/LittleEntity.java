/*
 * Carries a response made of a string payload, a status string and the follow flag.
 */
package com.cytatia.onlinered.bean;

public class LittleEntity extends BaseJSON {
/**
 * follow=0 表示未关注 follow=1表示已经关注
 */
	public String data;
	public String statc;
	public int follow;

}
