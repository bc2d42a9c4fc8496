// Stand-in for the caller-id SDK's follow-up action: its name (WY) and its type (beF).
package com.calldorado.ui.aftercall.follow_up_list;

public class WY {
    public String WY;
    public String beF;

    public WY(String name, String type) {
        this.WY = name;
        this.beF = type;
    }

    @Override
    public String toString() {
        return WY + "/" + beF;
    }
}
