package com.cytatia.onlinered.bean;

import java.util.List;

/**
 * The self-media platforms a user can add an account on.
 */
public class ExperienceListBean extends BaseJSON {

    public List<Data> data;

    public static class Data {
        private int id;
        private String platformName;

        public int getId() {
            return id;
        }

        public String getPlatformName() {
            return platformName;
        }
    }
}
