package com.cytatia.onlinered.bean;

/**
 * Items supply a filter string and the ChooseCityEntity.Data they stand for.
 */
public interface BaseFilter {
  String getFilterStr();

  ChooseCityEntity.Data getCityData();
}
