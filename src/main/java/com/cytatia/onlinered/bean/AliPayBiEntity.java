/*
 * Response wrapper whose data payload type is chosen by the caller through T.
 */
package com.cytatia.onlinered.bean;

public class AliPayBiEntity<T> extends BaseJSON{

  public T data;
}
