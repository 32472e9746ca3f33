package com.cytatia.onlinered.bean;

/**
 * Response with one int balance, showcoin, which reads 0 when absent.
 */
public class GetShowcoinEntity extends BaseJSON{

  public int showcoin;// 自己的总作品币
}
