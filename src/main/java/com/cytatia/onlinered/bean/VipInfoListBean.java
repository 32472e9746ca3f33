/*
 * The data field is a bare list of Strings.
 */
package com.cytatia.onlinered.bean;

import java.util.List;

public class VipInfoListBean extends BaseJSON {

    public List<String> data;
}
