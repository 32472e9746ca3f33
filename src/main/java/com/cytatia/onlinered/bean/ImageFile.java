package com.cytatia.onlinered.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable image file that adds a rotation angle to the BaseFile fields, so it can be passed
 * between Android components. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order, with each write matched by a read.
 */
public class ImageFile extends BaseFile implements Parcelable {


  /**
   * 文件的旋转角度
   */
  private int orientation;

  public int getOrientation() {
    return orientation;
  }

  public void setOrientation(int orientation) {
    this.orientation = orientation;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeLong(getId());
    parcel.writeString(getName());
    parcel.writeString(getPath());
    parcel.writeLong(getSize());
    parcel.writeString(getBucketId());
    parcel.writeString(getBucketName());
    parcel.writeLong(getDate());
    // The boolean is written as one byte, 1 or 0, and read back as true for any non-zero byte.
    parcel.writeByte((byte) (isSelected()?1:0));
    parcel.writeInt(orientation);
  }
  public static final Parcelable.Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
    @Override
    public ImageFile[] newArray(int size) {
      return new ImageFile[size];
    }

    /**
     * 系统回调该回调方法从序列化后的对象中创建原始对象
     * @param source
     * @return
     */
    @Override
    public ImageFile createFromParcel(Parcel source) {
      // Reads id, name, path, size, bucketId, bucketName, date, selected and orientation in write
      // order; a new field has to go in at the same position in both methods.
      ImageFile file = new ImageFile();
      file.setId(source.readLong());
      file.setName(source.readString());
      file.setPath(source.readString());
      file.setSize(source.readLong());
      file.setBucketId(source.readString());
      file.setBucketName(source.readString());
      file.setDate(source.readLong());
      file.setSelected(source.readByte()!=0);
      file.setOrientation(source.readInt());
      return file;
    }
  };
}
