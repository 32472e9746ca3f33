package com.cytatia.onlinered.bean;

/**
 * Response that returns the created order's id as data.orderId.
 */
public class CreatedOrderEntity extends BaseJSON {

  public Data data;

  public class Data {
    public String orderId;

  }
}
