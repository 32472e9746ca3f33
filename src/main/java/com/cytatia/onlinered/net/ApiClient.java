/*
 * Builds the form parameters for login and logout and passes them to the ApiRequest singleton,
 * which posts them asynchronously and reports back through NetInterface tagged with the matching
 * ApiCode.
 */
package com.cytatia.onlinered.net;

import com.cytatia.onlinered.bean.PersonalBean;

import java.util.HashMap;
import java.util.Map;

public class ApiClient
{

    /**
     * Both values go out as form fields alongside the common fields postData adds, and a
     * successful reply is parsed into PersonalBean.
     */
    public static void UserLogin(String name, String pass) {
        Map<String, Object> params = new HashMap<>();
        params.put("passWord", pass);
        params.put("userName", name);
        ApiRequest.getInstance().postData(Constants.LOGIN_REQUEST,params, PersonalBean.class, ApiCode.UserLogin, true);
    }


    public static void LogOutUser(String str) {
        Map<String, Object> params = new HashMap<>();
        params.put("token",str);
        ApiRequest.getInstance().postData(Constants.LOGOUT_REQUEST,params, PersonalBean.class, ApiCode.UserLogout, true);
    }
}
