package com.cytatia.onlinered.bean;

/**
 * Selectable option holding a message, a name and a checked flag.
 */
public class ChoosePopEntity {
  public String msg;
  public String name;
  public boolean isChecked;

  public ChoosePopEntity(String msg, String name, boolean isChecked) {
    this.msg = msg;
    this.name = name;
    this.isChecked = isChecked;
  }

  /**
   * This form leaves name null, so code that reads name must handle that.
   */
  public ChoosePopEntity(String msg, boolean isChecked) {
    this.msg = msg;
    this.isChecked = isChecked;

  }
}
