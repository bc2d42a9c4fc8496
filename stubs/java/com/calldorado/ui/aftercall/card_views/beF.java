// Stand-in for the caller-id SDK's favourite contact: name (lSH) and number (beF).
package com.calldorado.ui.aftercall.card_views;

public class beF {
    private final String name;
    private final String number;

    public beF(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String lSH() {
        return name;
    }

    public String beF() {
        return number;
    }
}
