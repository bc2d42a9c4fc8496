package prilato.mobilecontactslibrary.ElementContainers;

import com.google.gson.annotations.Expose;

/**
 * One event (its start date) of a contact with its type name.
 */
public class EventContainer {
    @Expose
    private String eventStartDate;
    @Expose
    private String eventType;

    public EventContainer(String eventStartDate, String eventType) {
        this.eventStartDate = eventStartDate;
        this.eventType = eventType;
    }

    public String getEventStartDate() {
        return eventStartDate;
    }

    public String getEventType() {
        return eventType;
    }
}
