/*
 * Response whose data is a list of Address records; it is null when no list was set.
 */
package com.cytatia.onlinered.bean;

import java.util.ArrayList;

public class AddressListJSON extends BaseJSON{
  public ArrayList<Address> data;

}
