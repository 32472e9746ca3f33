/*
 * Nests three row types: data holds CityList rows, each mallCityList holds AreaList rows, and each
 * mallAreaList holds DistList rows.
 */
package com.cytatia.onlinered.bean;

import java.util.List;

/**
 * Provinces, each with its cities, each with its districts.
 */
public class CityListBean extends BaseJSON {

    /**
     * Null when the answer lacks data; the list at any level can be null the same way.
     */
    private List<CityList> data;

    public List<CityList> getData() {
        return data;
    }

    public static class CityList {
        private String provinceName;
        private List<AreaList> mallCityList;

        public String getProvinceName() {
            return provinceName;
        }

        public List<AreaList> getMallCityList() {
            return mallCityList;
        }
    }

    public static class AreaList {
        private String cityName;
        private List<DistList> mallAreaList;

        public String getCityName() {
            return cityName;
        }

        public List<DistList> getMallAreaList() {
            return mallAreaList;
        }
    }

    public static class DistList {
        private String areaName;

        public String getAreaName() {
            return areaName;
        }
    }
}
