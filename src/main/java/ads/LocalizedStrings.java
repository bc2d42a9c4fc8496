package ads;

import android.content.Context;

/**
 * Texts shown by the aftercall views.
 */
public final class LocalizedStrings {

    private static LocalizedStrings instance;

    public String reminderCreate = "Create reminder";
    public String reminderSave = "Save";
    public String reminderDefaultTitle = "Reminder";
    public String reminderTitle = "Set a reminder";
    public String thanksForFeedback = "Thanks for your feedback";
    public String callInfoTitle = "Call info";
    public String warnFriendsTitle = "Warn your friends";
    public String bannerFreeTitle = "Remove ads";
    public String helpUsTitle = "Help us";
    public String helpUsText = "Who called? Tell us the name";
    public String rateTitle = "Rate this business";
    public String searchOnGoogleTitle = "Search on the web";
    public String quotesTitle = "Quote of the day";
    public String favouriteTitle = "Favourite";
    public String favouriteCallPrefix = "Call ";

    public static synchronized LocalizedStrings getInstance(Context context) {
        if (instance == null) {
            instance = new LocalizedStrings();
        }
        return instance;
    }
}
