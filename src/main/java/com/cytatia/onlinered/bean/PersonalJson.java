/*
 * Wraps a PersonalUser in a private data field reached through getData and setData, where
 * OtherscenterEntity uses a public field.
 */
package com.cytatia.onlinered.bean;

public class PersonalJson extends BaseJSON {
    private PersonalUser data;

    public PersonalUser getData() {
        return data;
    }

    public void setData(PersonalUser data) {
        this.data = data;
    }
}
