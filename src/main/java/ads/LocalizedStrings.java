/*
 * Holds the aftercall screen texts as public fields with English defaults in one shared instance,
 * which getInstance creates on first use; readers take the field they need, and any writer changes
 * the text for every later reader.
 */
package ads;

import android.content.Context;

/**
 * Texts shown by the aftercall views.
 */
public final class LocalizedStrings {

    private static LocalizedStrings instance;

    /**
     * Fields are not final, so each text can be replaced at run time on the shared instance.
     */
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
    public String warnShareSubject = "Warning about a caller";
    public String warnShareText = "Watch out for calls from ###. I think they are spam.";
    public String featureTitle = "New feature";
    public String featureText = "See what is new in the settings";
    public String alternativeTitle = "Caller ID";
    public String alternativeActiveText = "Caller ID is on";
    public String alternativeInactiveText = "Tap to turn on caller ID";
    public String missedCallTitle = "Missed call";
    public String noAnswerTitle = "No answer";
    public String spamMissedCallTitle = "Missed call from a spammer";

    /**
     * Synchronized so two first calls cannot build two instances; the context argument is not
     * read, so every caller gets the same object whatever context it passes.
     */
    public static synchronized LocalizedStrings getInstance(Context context) {
        if (instance == null) {
            instance = new LocalizedStrings();
        }
        return instance;
    }
}
