/*
 * Parses a JSON array of SpecUpData objects with Gson and flattens it into display strings:
 * getSpec joins name and values pairs, and getSpecImg concatenates the non-empty image fields.
 * Both return an empty string when parsing or the loop throws, so no exception reaches the caller.
 */
package com.nortafen.shop.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SpecJsonParserUtil {
    public static String TAG="SpecJsonParserUtil";
    public static String getSpec(String s){

        Log.d(TAG, "getSpec:>> "+s);
        String s1 ="";
        try {
            Gson gson = new Gson();
            List<SpecUpData> mSpecList = gson.fromJson(s, new TypeToken<List<SpecUpData>>() {
            }.getType());

            // For null input fromJson returns null, and the resulting NullPointerException here is
            // caught, giving an empty string.
            for (SpecUpData specData : mSpecList) {
                Log.d(TAG, "getSpec: "+specData.specValues);
                // Each entry adds a trailing space, e.g. [{"specName":"Color","specValues":"Red"}]
                // gives "Color:Red ".
                s1=s1+specData.specName+":"+specData.specValues+" ";
            }
            return s1;
        } catch (Exception e) {
            Log.e(TAG, "error: "+e.toString() );
            return "";
        }
    }

    public static String getSpecImg(String s){
        try {
            StringBuilder builder=new StringBuilder();
            Gson gson = new Gson();
            List<SpecUpData> mSpecList = gson.fromJson(s, new TypeToken<List<SpecUpData>>() {
            }.getType());

            for (SpecUpData specData : mSpecList) {
                if(specData.specImage!=null&&!specData.specImage.equals("")){
                // Images are appended with no separator, so entries "a" and "b" yield "ab".
                builder.append(specData.specImage);}
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
