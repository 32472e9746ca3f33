package com.cytatia.onlinered.bean;

/**
 * Answer to saving a resume: the id of the saved resume.
 */
public class NoteIdBean extends BaseJSON {

    private String id;

    public String getId() {
        return id;
    }
}
