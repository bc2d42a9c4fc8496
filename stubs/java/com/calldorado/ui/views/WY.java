// Stand-in for the caller-id SDK's rating holder: the stars given and the comment.
package com.calldorado.ui.views;

public class WY {
    private int rating;
    private String comment = "";

    public void AJl(int rating) {
        this.rating = rating;
    }

    public int xz3() {
        return rating;
    }

    public void xz3(String comment) {
        this.comment = comment;
    }

    public String beF() {
        return comment;
    }
}
