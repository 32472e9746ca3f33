package com.cytatia.onlinered.bean.shop;

import com.cytatia.onlinered.bean.BaseJSON;

/**
 * The user's default address; an id of 0 means none.
 */
public class AddressEntity extends BaseJSON {

    public Data data;

    public static class Data {
        public int id;
        public String name;
        public String mobile;
        public String province;
        public String city;
        public String district;
        public String address;
    }
}
