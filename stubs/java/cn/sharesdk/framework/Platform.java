// Stand-in for ShareSDK (cn.sharesdk), written from the app's calls.
package cn.sharesdk.framework;

import java.util.HashMap;

/** A share platform, known by its name. */
public class Platform {
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    private final String mName;

    public Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    /** What is shared, by key ("title", "text", "url", "shareType", ...). */
    public static class ShareParams {
        private final HashMap<String, Object> mValues = new HashMap<>();

        public void set(String key, Object value) {
            mValues.put(key, value);
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<>(mValues);
        }

        public void setShareType(int shareType) {
            set("shareType", shareType);
        }

        public void setWxUserName(String wxUserName) {
            set("wxUserName", wxUserName);
        }

        public void setWxMiniProgramType(int wxMiniProgramType) {
            set("wxMiniProgramType", wxMiniProgramType);
        }

        public void setWxPath(String wxPath) {
            set("wxPath", wxPath);
        }
    }
}
