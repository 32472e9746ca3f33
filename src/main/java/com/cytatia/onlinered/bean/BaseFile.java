/*
 * Plain value holder: each field has a getter and setter that store and return the value as given,
 * with no checks. Null strings and negative numbers pass through unchanged.
 */
package com.cytatia.onlinered.bean;

/**
 * A file picked from the device's media store.
 */
public class BaseFile {

  /**
   * Stays 0 until setId is called.
   */
  private long id;
  private String name;
  private String path;
  private long size;
  private String bucketId;
  private String bucketName;
  private long date;
  /**
   * Starts false, so a new file is unselected until setSelected(true); nothing here resets it.
   */
  private boolean selected;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public long getSize() {
    return size;
  }

  public void setSize(long size) {
    this.size = size;
  }

  public String getBucketId() {
    return bucketId;
  }

  public void setBucketId(String bucketId) {
    this.bucketId = bucketId;
  }

  public String getBucketName() {
    return bucketName;
  }

  public void setBucketName(String bucketName) {
    this.bucketName = bucketName;
  }

  public long getDate() {
    return date;
  }

  public void setDate(long date) {
    this.date = date;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
