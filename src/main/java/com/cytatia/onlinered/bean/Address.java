/*
 * Serializable delivery-address record whose public fields are read and written directly.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;

/**
 * 收货地址实体
 */
public class Address implements Serializable {
  public String id;
  public String name;
  public String mobile;
  public String province;
  public String city;
  public String district;
  public String address;
  /**
   * Field initializers run on construction, so a new Address has this postcode and is_default
   * false until they are overwritten.
   */
  public String postcode = "200000";
  public Boolean is_default = false;
  public int count;

  public String getId() {
    return id;
  }
}
