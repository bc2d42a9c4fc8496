// Stand-in for the caller-id SDK's list of follow-up actions for one call type.
package com.calldorado.ui.aftercall.follow_up_list;

import java.util.ArrayList;

public class AJl {
    private final ArrayList<WY> actions = new ArrayList<>();

    public ArrayList<WY> beF() {
        return actions;
    }

    @Override
    public String toString() {
        return "FollowUpList{actions=" + actions + "}";
    }
}
