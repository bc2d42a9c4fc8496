/*
 * Wraps one website row's DATA1 text, stored only when non-null, and carries no type name.
 */
package prilato.mobilecontactslibrary.ElementContainers;

import com.google.gson.annotations.Expose;

/**
 * One website of a contact.
 */
public class WebsiteContainer {
    @Expose
    private String website;

    public WebsiteContainer(String website) {
        this.website = website;
    }

    public String getWebsite() {
        return website;
    }
}
