package com.cytatia.onlinered.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged city list whose Data rows implement BaseFilter, so the same objects can be used wherever a
 * BaseFilter is expected: getFilterStr returns the name and getCityData returns the row itself.
 */
public class ChooseCityEntity extends BaseJSON {

  public int pageNum;// 页数
  public int pageSize;// 页大小
  public int totalPage;// 总页数
  public int totalRow;// 总记录数
  public List<Data> data;

  public static class Data implements Serializable, BaseFilter {

    public int id;
    public String name;
    public String sorts;
    public String status;
    public boolean isChecked;

    /**
     * Parameters come in the order name, id, sorts, status, which differs from the field order
     * above.
     */
    public Data(String name, int id, String sorts, String status) {
      this.name = name;
      this.id = id;
      this.sorts = sorts;
      this.status = status;
    }

    @Override
    public String getFilterStr() {
      return name;
    }

    @Override
    public Data getCityData() {
      return this;
    }
  }
}
