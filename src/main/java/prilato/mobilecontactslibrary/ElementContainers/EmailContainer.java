/*
 * Pairs the address text from an email row's DATA1 with its EMAIL_TYPES name; the type is null
 * when DATA2 was absent, non-numeric or out of range.
 */
package prilato.mobilecontactslibrary.ElementContainers;

import com.google.gson.annotations.Expose;

/**
 * One email of a contact with its type name.
 */
public class EmailContainer {
    @Expose
    private String email;
    @Expose
    private String emailType;

    public EmailContainer(String email, String emailType) {
        this.email = email;
        this.emailType = emailType;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailType() {
        return emailType;
    }
}
