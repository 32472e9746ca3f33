package com.cytatia.onlinered.bean;

import java.io.Serializable;

/**
 * Response whose data carries a url and a fileId, both as Strings.
 */
public class BaseResultBean extends BaseJSON {


    public Data data;

    public class Data implements Serializable {
        public String url;
        public String fileId;
    }
}
