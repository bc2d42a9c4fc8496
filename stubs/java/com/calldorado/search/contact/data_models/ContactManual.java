// Stand-in for the caller-id SDK's name a user gave an unknown number, as JSON for its server.
package com.calldorado.search.contact.data_models;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactManual {
    private String name;
    private String phone;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public static JSONObject toJson(ContactManual contact) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", contact.name);
            json.put("phone", contact.phone);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
