package com.cytatia.onlinered.bean;

/**
 * Generic response with a T-typed data payload; getMessage returns the inherited message field.
 */
public class BaseResult<T> extends BaseJSON {

  private T data;

  @Override
  public String getMessage() {
    return message;
  }

  public T getData() {
    return data;
  }
}
