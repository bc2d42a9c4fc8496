// Stand-in for the caller-id SDK's card action: kind, name (lSH) and type (beF).
package com.calldorado.ui.aftercall.card_list;

public class lSH {
    public String AJl;
    public String lSH;
    public String beF;

    public lSH(String kind, String name, String type) {
        this.AJl = kind;
        this.lSH = name;
        this.beF = type;
    }
}
