/*
 * Carries two int balances, integral and showcoin, each 0 when absent.
 */
package com.cytatia.onlinered.bean;

public class PayHomeCoinEntity extends BaseJSON{
	public int integral;
	public int showcoin;
}
