/*
 * Represents one recent-call entry with number, name, photo URI, start timestamp, duration, type
 * and SIM id, plus the ids of neighbouring entries and a total call count. It also carries list
 * state for selection, checkbox visibility and header rows. Apart from getters and setters,
 * doesContainPhoneNumber matches the stored number against a given one, using
 * DataLoader.normalizeString and PhoneNumberUtils.compare.
 */
package com.aldenex.mycontacts.model;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.aldenex.mycontacts.utils.DataLoader;

import java.util.ArrayList;

public class RecentCall {
    private int id;
    private String phoneNumber, name, photoUri;
    private long startTS;
    private int duration, type;
    /**
     * Starts as an empty list so objects from the no-argument constructor return a non-null list;
     * the full constructor replaces it with the list passed in, sharing that same list object.
     */
    private ArrayList<Integer> neighbourIDs = new ArrayList<>();
    /**
     * totalCallCount starts at 1 and changes only through its setter; simID starts at 0.
     */
    private int totalCallCount = 1,simID;
    private boolean isSelected;
    //this field is for internal use to display/hide checkbox
    private boolean isCheckboxVisible = false;
    private boolean isHeader=false;

    public RecentCall() {
        super();
    }

    public RecentCall(int id, String phoneNumber, String name, String photoUri, long startTS,
                      int duration, int type, ArrayList<Integer> neighbourIDs, int simID) {
        super();
        this.id = id;
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.photoUri = photoUri;
        this.startTS = startTS;
        this.duration = duration;
        this.type = type;
        this.neighbourIDs = neighbourIDs;
        this.simID=simID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public long getStartTS() {
        return startTS;
    }

    public void setStartTS(long startTS) {
        this.startTS = startTS;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<Integer> getNeighbourIDs() {
        return neighbourIDs;
    }

    public void setNeighbourIDs(ArrayList<Integer> neighbourIDs) {
        this.neighbourIDs = neighbourIDs;
    }

    public int getSimID() {
        return simID;
    }

    public void setSimID(int simID) {
        this.simID = simID;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public boolean isCheckboxVisible() {
        return isCheckboxVisible;
    }

    public void setCheckboxVisible(boolean checkboxVisible) {
        isCheckboxVisible = checkboxVisible;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public int getTotalCallCount() {
        return totalCallCount;
    }

    public void setTotalCallCount(int totalCallCount) {
        this.totalCallCount = totalCallCount;
    }

    /**
     * A null or empty number returns false at once. If DataLoader.normalizeString gives an empty
     * result for it, only a raw substring test on the stored number is made. Otherwise any of four
     * tests is enough: PhoneNumberUtils.compare of both normalized forms, raw in raw, normalized
     * in normalized, or normalized in raw. For example, "555" against a stored "+1 555 0100"
     * matches through the raw substring test on either branch. phoneNumber must be non-null here,
     * since it is dereferenced.
     */
    public boolean doesContainPhoneNumber(Context mContext, String number) {
        if (!TextUtils.isEmpty(number)) {
            String normalizedNumberToCompare = DataLoader.normalizeString(mContext, number);
            if (TextUtils.isEmpty(normalizedNumberToCompare)) {
                return phoneNumber.contains(number);
            } else {
                return PhoneNumberUtils.compare(DataLoader.normalizeString(mContext, phoneNumber), normalizedNumberToCompare) ||
                        phoneNumber.contains(number) ||
                        DataLoader.normalizeString(mContext, phoneNumber).contains(normalizedNumberToCompare) ||
                        phoneNumber.contains(normalizedNumberToCompare);
            }
        }
        return false;
    }

}
