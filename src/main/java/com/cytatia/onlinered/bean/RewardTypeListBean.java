package com.cytatia.onlinered.bean;

import java.util.List;

public class RewardTypeListBean extends BaseJSON {

    public List<Data> data;

    /**
     * One reward a task can offer; TaskPublishActivity sends the chosen names as reward_name.
     */
    public static class Data {
        public int id;
        public String name;
    }
}
