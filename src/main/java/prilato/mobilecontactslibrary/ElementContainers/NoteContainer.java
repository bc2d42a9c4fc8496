/*
 * Wraps the DATA1 text of one note row; Contact creates it only when that text is non-null.
 */
package prilato.mobilecontactslibrary.ElementContainers;

import com.google.gson.annotations.Expose;

/**
 * One note of a contact.
 */
public class NoteContainer {
    @Expose
    private String note;

    public NoteContainer(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }
}
