/*
 * Serialises any object to a JSON string with a new Gson.
 */
package com.aldenex.mycontacts.utils;

import com.google.gson.Gson;

/**
 * JSON through Gson.
 */
public class JsonUtils {
    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
