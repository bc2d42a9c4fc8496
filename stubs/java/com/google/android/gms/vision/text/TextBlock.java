// Stand-in for Play services vision's TextBlock (needs Play services on a device): one block of
// recognised text, its lines joined with "\n".
package com.google.android.gms.vision.text;

public class TextBlock {
    private final String value;

    TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
