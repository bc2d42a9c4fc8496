/*
 * Carries one contact's details in public fields mapped to JSON keys by Gson SerializedName
 * annotations, and can also go through Java serialization because it and both nested classes
 * implement Serializable. Ids, the isFav flag and phone numbers are held as strings. Besides the
 * single number and email fields, a contact can hold several numbers in contactNumberList and
 * several groups in groupList. Fields without annotations, such as isHeader1, Header,
 * SectionManager, SectionFirstPosition and isChecked, hold list grouping and checkbox state.
 */
package com.aldenex.mycontacts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactBeen implements Serializable {
    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("photo")
    @Expose
    public String photo;
    @SerializedName("number")
    @Expose
    public String number;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("company_name")
    @Expose
    public String company_name;
    @SerializedName("job_title")
    @Expose
    public String job_title;
    @SerializedName("fname")
    @Expose
    public String fname;

    @SerializedName("lname")
    @Expose
    public String lname;

    /**
     * Integer header flag kept separate from the boolean isHeader1; it is serialized as isHeader
     * and defaults to 0, while isHeader1 has no JSON mapping.
     */
    @SerializedName("isHeader")
    @Expose
    public int isHeader = 0;

    @SerializedName("accountName")
    @Expose
    public String accountName;

    @SerializedName("accountType")
    @Expose
    public String accountType;

    @SerializedName("number_type")
    @Expose
    public String number_type;

    @SerializedName("email_type")
    @Expose
    public String email_type;

    /**
     * The JSON key is multi_number, but Java code must use the field name as spelled,
     * mulit_number.
     */
    @SerializedName("multi_number")
    @Expose
    public String mulit_number;

    @SerializedName("website")
    @Expose
    public String website;

    public boolean isHeader1;

    //used for grouping contact
    public int SectionManager;
    public int SectionFirstPosition;
    @SerializedName("rid")
    @Expose
    public String rid;
    @SerializedName("isFav")
    @Expose
    public String isFav;
    @SerializedName("contactNumberList")
    @Expose
    public ArrayList<ContactNumber> contactNumberList;
    @SerializedName("contactNumberID")
    @Expose
    public String contactNumberID;
    @SerializedName("groupList")
    @Expose
    public ArrayList<Group> groupList;
    //used for grouping contact
    public boolean isHeader1() {
        return isHeader1;
    }

    public void setHeader1(boolean header1) {
        isHeader1 = header1;
    }

    public String getHeader() {
        return Header;
    }

    public void setHeader(String header) {
        Header = header;
    }

    public String Header;

    public int getSectionManager() {
        return SectionManager;
    }

    public void setSectionManager(int sectionManager) {
        SectionManager = sectionManager;
    }

    public int getSectionFirstPosition() {
        return SectionFirstPosition;
    }

    public void setSectionFirstPosition(int sectionFirstPosition) {
        SectionFirstPosition = sectionFirstPosition;
    }

    public boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    /**
     * ContactNumber and Group are non-static inner classes, so each instance is created from an
     * enclosing ContactBeen and keeps a reference to it, which Java serialization writes out as
     * well.
     */
    public class ContactNumber implements Serializable {
        @SerializedName("number")
        @Expose
        public String number;
        @SerializedName("type")
        @Expose
        public String type;
    }


    public class Group implements Serializable {

        @SerializedName("gName")
        @Expose
        public String gName;
        @SerializedName("gId")
        @Expose
        public String gId;
        @SerializedName("isChecked")
        @Expose
        public boolean isChecked;

    }


}
