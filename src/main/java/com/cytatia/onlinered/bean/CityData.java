package com.cytatia.onlinered.bean;

import org.litepal.crud.DataSupport;

/**
 * A city name kept in the local database.
 */
public class CityData extends DataSupport {

    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
