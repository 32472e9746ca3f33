package com.cytatia.onlinered.bean;

import java.util.List;

/**
 * Provinces with their cities and the cities' area codes, for a bank card's opening place.
 */
public class CityNewListBean extends BaseJSON {

    private List<CityList> data;

    public List<CityList> getData() {
        return data;
    }

    public static class CityList {
        private String node_nodename;// 省名
        private List<AreaList> cityList;

        public String getNode_nodename() {
            return node_nodename;
        }

        public List<AreaList> getCityList() {
            return cityList;
        }
    }

    public static class AreaList {
        private String city_areaname;// 市名
        private String city_oraareacode;// 地区码

        public String getCity_areaname() {
            return city_areaname;
        }

        public String getCity_oraareacode() {
            return city_oraareacode;
        }
    }
}
