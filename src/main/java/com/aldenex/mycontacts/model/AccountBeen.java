/*
 * Gson-mapped pair of account name and type strings, keyed accName and accType.
 */
package com.aldenex.mycontacts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountBeen {
    @SerializedName("accName")
    @Expose
    public String accName;

    @SerializedName("accType")
    @Expose
    public String accType;
}
