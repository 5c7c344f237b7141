/*
 * Stores and reads a token string, a user object and a list of InteractionListData in an
 * application-level cache under fixed string keys. The list is saved as JSON with one shared Gson
 * instance and parsed back on read, while the token and user are stored directly.
 */
package com.ixvatro.android.circle.common;

import com.ixvatro.android.circle.entity.InteractionListData;
import com.ixvatro.android.circle.entity.InteractionUserData;
import com.ixvatro.android.common.BCApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class InteractionDiskCache {
    private static Gson mGson = new Gson();

    public static void setToken(String cache_token) {
        BCApplication.aCache.put("cache_token", cache_token);
    }

    public static String getToken(){
       String token =  BCApplication.aCache.getAsString("cache_token");
        // Returns null when no token has been stored under the key.
        if(null == token){
            return null;
        }
        return token;
    }

    public static void setUser(InteractionUserData cache_user) {
       // Unlike the readers here, this writes through InteractionApplication's cache, not
       // BCApplication's.
       InteractionApplication.aCache.put("cache_user", cache_user);
    }

    public static InteractionUserData getUser() {
       // A stored object of another type would make this cast throw ClassCastException.
       InteractionUserData userData =  (InteractionUserData) BCApplication.aCache.getAsObject("cache_user");
        if(null == userData){
            return null;
        }
        return userData;
    }
    public static Boolean clearUser() {
       // Returns whatever the cache reports for the removal of the key.
       return BCApplication.aCache.remove("cache_user");
    }

    public static void setCache(List<InteractionListData> cacheRequest) {
        String json = mGson.toJson(cacheRequest);
        BCApplication.aCache.put("cache_request", json);
    }
    public static List<InteractionListData> getCache() {
        List<InteractionListData> date = new ArrayList<InteractionListData>();
        String json = BCApplication.aCache.getAsString("cache_request");
        // The TypeToken keeps the element type, so items come back as InteractionListData. When
        // nothing is stored, Gson returns null for a null string, so the caller gets null, not the
        // empty list.
        date = mGson.fromJson(json, new TypeToken<List<InteractionListData>>() {}.getType());
       return date;
    }
}
