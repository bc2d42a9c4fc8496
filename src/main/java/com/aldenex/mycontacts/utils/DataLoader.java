/*
 * Static helpers that read and write Android system providers (call log, contacts, blocked numbers
 * and telecom phone accounts) and turn call-log rows into RecentCall lists. Every call-log reader
 * follows the same path. getAvailableSIMCardLabels first builds a map from each account's number
 * to its 1-based id. A query then runs newest first, empty names are filled by a contact lookup or
 * by the number, and each row's phone_account_address picks the SIM id, with 1 as the default.
 * Some readers fold consecutive rows for the same number and name into one entry; getDateWiseData
 * inserts day headers, and getFrequentCalls with getContactsFromRecentCall rank names by call
 * count and match them to Contact objects. Other methods draw circular or letter avatars, start
 * SMS, email and video-call intents, and change favourites, groups, ringtones and the block list.
 * The only shared state read is ContactsApp.recentCallLogsOffset, which sets the page for the
 * 50-row call-log reader.
 */
package com.aldenex.mycontacts.utils;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.BlockedNumberContract;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.ContactsContract.RawContacts;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telecom.PhoneAccount;
import android.telecom.TelecomManager;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.Size;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.model.BlockedNumber;
import com.aldenex.mycontacts.model.CallContact;
import com.aldenex.mycontacts.model.RecentCall;
import com.aldenex.mycontacts.model.SIMAccount;

import prilato.mobilecontactslibrary.Contact.Contact;
import prilato.mobilecontactslibrary.ElementContainers.NumberContainer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;

/**
 * Holds no fields. Every method is static and takes the Context it needs, so results reflect
 * provider contents and granted permissions at the moment of the call.
 */
public class DataLoader {
    /**
     * Reads the whole call log newest first and folds runs of consecutive rows with the same
     * number and name into one entry. Example: rows for A, A, B, A give three entries A, B, A, and
     * the first A's getNeighbourIDs list gets the second A's type appended.
     */
    public static ArrayList<RecentCall> getRecents(Context context) {
        int simId;
        ArrayList<RecentCall> recentCalls = new ArrayList<>();
        Uri uri = CallLog.Calls.CONTENT_URI;
        String[] projection = {"_id", "number", "name", "photo_uri", "date", "duration", "type", "phone_account_address"};
        HashMap<String, Integer> simIds = new HashMap<>();
        // Maps each call-capable account's number to its 1-based id; two accounts with the same
        // number leave the later id in the map. getAvailableSIMCardLabels is re-run for the size
        // test and for both reads, each time asking TelecomManager again.
        for (int i = 0; i < getAvailableSIMCardLabels(context).size(); i++) {
            simIds.put(getAvailableSIMCardLabels(context).get(i).getPhoneNumber(), getAvailableSIMCardLabels(context).get(i).getId());
        }
        @SuppressLint("Recycle") Cursor cursor = context.getContentResolver().query(uri, projection, null, null, "date DESC");
        // A null cursor makes requireNonNull throw NullPointerException out to the caller, since
        // this reader has no catch.
        Objects.requireNonNull(cursor);
        String prevKey = "";
        while (cursor.moveToNext()) {
            // Columns are found by name from projection, so reordering projection does not shift
            // these reads.
            int id = cursor.getInt(cursor.getColumnIndex(projection[0]));
            String number = cursor.getString(cursor.getColumnIndex(projection[1]));
            String name = cursor.getString(cursor.getColumnIndex(projection[2]));
            // An empty or missing cached name is replaced by the contact's display name, or by the
            // number itself when there is no match or no read-contacts permission.
            if (name == null || name.isEmpty()) {
                name = getNameFromPhoneNumber(context, number);
            }
            String photoUri = cursor.getString(cursor.getColumnIndex(projection[3]));
            long date = cursor.getLong(cursor.getColumnIndex(projection[4]));
            int duration = cursor.getInt(cursor.getColumnIndex(projection[5]));
            int type = cursor.getInt(cursor.getColumnIndex(projection[6]));
            String accountAddress = cursor.getString(cursor.getColumnIndex(projection[7]));
            // An address not in the map, including null, falls back to SIM id 1, the same id the
            // first account gets.
            if (simIds.get(accountAddress) != null) {
                simId = simIds.get(accountAddress);
            } else {
                simId = 1;
            }

            ArrayList<Integer> callTypes = new ArrayList<>();
            callTypes.add(type);

            RecentCall recentCall = new RecentCall(id, number, name, photoUri, date, duration, type, callTypes, simId);
            // key joins number and name, so two rows with equal numbers but different resolved
            // names stay separate. prevKey holds only the previous row, which is why only adjacent
            // rows merge.
            String key = number + name;
            if (!key.equals(prevKey)) {
                recentCalls.add(recentCall);
            } else {
                // Reached when this row's key equals prevKey; after the first row that means the
                // previous row's entry is the last element, and it takes this row's type.
                lastOrNull(recentCalls).getNeighbourIDs().add(type);
            }
            prevKey = key;
        }
        cursor.close();
        return recentCalls;
    }

    /**
     * Same as getRecents but limited to calls whose date lies between the two Dates, both ends
     * included as SQL BETWEEN is inclusive; type 0 means every call type.
     */
    public static ArrayList<RecentCall> getCallLogByType(Context context, Date dateFrom, Date dateTo, int type) {
        int simId;
        ArrayList<RecentCall> recentCalls = new ArrayList<>();
        Uri uri = CallLog.Calls.CONTENT_URI;
        String[] projection = {"_id", "number", "name", "photo_uri", "date", "duration", "type", "phone_account_address"};
        HashMap<String, Integer> simIds = new HashMap<>();
        for (int i = 0; i < getAvailableSIMCardLabels(context).size(); i++) {
            simIds.put(getAvailableSIMCardLabels(context).get(i).getPhoneNumber(), getAvailableSIMCardLabels(context).get(i).getId());
        }
        // Both bounds are epoch milliseconds passed as selection arguments, matching the
        // millisecond date column of the call log.
        String from = String.valueOf(dateFrom.getTime());
        String to = String.valueOf(dateTo.getTime());
        String prevKey = "";
        String selection = "date BETWEEN ? AND ?";
        if (type != 0) {
            // type is an int, so concatenating it yields a numeric literal; the date bounds stay
            // as ? placeholders bound from the array passed to query.
            selection = "(date BETWEEN ? AND ?) AND (type = " + type + ")";
        }
        @SuppressLint("Recycle") Cursor cursor = context.getContentResolver().query(uri, projection, selection, new String[]{from, to}, "date DESC");
        Objects.requireNonNull(cursor);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex(projection[0]));
            String number = cursor.getString(cursor.getColumnIndex(projection[1]));
            String name = cursor.getString(cursor.getColumnIndex(projection[2]));
            if (name == null || name.isEmpty()) {
                name = getNameFromPhoneNumber(context, number);
            }
            String photoUri = cursor.getString(cursor.getColumnIndex(projection[3]));
            long date = cursor.getLong(cursor.getColumnIndex(projection[4]));
            int duration = cursor.getInt(cursor.getColumnIndex(projection[5]));
            int callType = cursor.getInt(cursor.getColumnIndex(projection[6]));
            String accountAddress = cursor.getString(cursor.getColumnIndex(projection[7]));
            if (simIds.get(accountAddress) == null) {
                simId = 1;
            } else {
                simId = simIds.get(accountAddress);
            }
            ArrayList<Integer> callTypes = new ArrayList<>();
            callTypes.add(callType);
            RecentCall recentCall = new RecentCall(id, number, name, photoUri, date, duration, callType, callTypes, simId);
            String key = number + name;
            if (!key.equals(prevKey)) {
                recentCalls.add(recentCall);
            } else {
                lastOrNull(recentCalls).getNeighbourIDs().add(callType);
            }
            prevKey = key;
        }
        cursor.close();
        return recentCalls;
    }


    /**
     * Reads one page of at most 50 calls, newest first, with an optional type filter where 0 means
     * all. The page start comes from the static ContactsApp.recentCallLogsOffset at call time, so
     * repeated calls return the same page until that field changes.
     */
    @SuppressLint("NewApi")
    public static ArrayList<RecentCall> getCallLogByType(Context context, int type) {
        ArrayList<RecentCall> callLogList;
        String prevKey = "";

        try {

            callLogList = new ArrayList<>();
            prevKey = "";

            Uri uri = CallLog.Calls.CONTENT_URI;
            String[] projection = {CallLog.Calls._ID, "number", "name", "photo_uri", "date", "duration", "type", "phone_account_address"};
            HashMap<String, Integer> simIds = new HashMap<>();
            for (int i = 0; i < getAvailableSIMCardLabels(context).size(); i++) {
                simIds.put(getAvailableSIMCardLabels(context).get(i).getPhoneNumber(), getAvailableSIMCardLabels(context).get(i).getId());
            }
            String selection = null;
            if (type != 0) {
                selection = "type = " + type;
            }
            // LIMIT and OFFSET ride inside the sort order string, which the provider places after
            // ORDER BY. With offset 100 this returns rows 101 to 150 of the date-sorted log.
            String sortOrder = "date DESC LIMIT 50 OFFSET " + ContactsApp.recentCallLogsOffset;

            @SuppressLint("Recycle") Cursor cursor = context.getContentResolver().query(uri, projection, selection, null, sortOrder);
            Objects.requireNonNull(cursor);

            if (cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex(projection[0]));
                    String number = cursor.getString(cursor.getColumnIndex(projection[1]));
                    String name = cursor.getString(cursor.getColumnIndex(projection[2]));
                    if (name == null || name.isEmpty()) {
                        // Unlike the other readers, an empty name falls back straight to the
                        // number, with no contact lookup.
                        name = number;
                    }
                    String photoUri = cursor.getString(cursor.getColumnIndex(projection[3]));
                    long date = cursor.getLong(cursor.getColumnIndex(projection[4]));
                    int duration = cursor.getInt(cursor.getColumnIndex(projection[5]));
                    int callType = cursor.getInt(cursor.getColumnIndex(projection[6]));
                    String accountAddress = cursor.getString(cursor.getColumnIndex(projection[7]));
                    int simId = !(simIds.get(accountAddress) == null) ? simIds.get(accountAddress) : 1;
                    ArrayList<Integer> callTypes = new ArrayList<>();
                    callTypes.add(callType);
                    RecentCall recentCall = new RecentCall(id, number, name, photoUri, date, duration, callType, callTypes, simId);
                    // prevKey restarts empty on each call, so a run of identical calls split
                    // across two pages yields one entry on each page.
                    String key = number + name;
                    if (!key.equals(prevKey)) {
                        callLogList.add(recentCall);
                    } else {
                        lastOrNull(callLogList).getNeighbourIDs().add(callType);
                    }
                    prevKey = key;
                }

            }
            cursor.close();
        } catch (Exception e) {
            return new ArrayList<>();
        }
        return callLogList;
    }

    /**
     * Gives the last element of the list, or null when the list is null or JsonUtils.toJson
     * renders it as an empty string. The JSON form is computed before the null test, so it runs on
     * every call.
     */
    private static RecentCall lastOrNull(ArrayList<RecentCall> arrayList) {
        String json = JsonUtils.toJson(arrayList);
        return arrayList == null || TextUtils.isEmpty(json)
                ? null
                : arrayList.get(arrayList.size() - 1);
    }

    /**
     * Looks the number up through PhoneLookup and returns the first matching display name. Without
     * read-contacts permission, with no match, or on any exception such as a null cursor, it
     * returns the number it was given.
     */
    public static String getNameFromPhoneNumber(Context context, String phoneNumber) {
        if (!AppUtils.isReadContact(context)) return phoneNumber;
        Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        String[] projection = {PhoneLookup.DISPLAY_NAME};
        // try-with-resources closes the cursor on every path, including the early return inside
        // the block.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            Objects.requireNonNull(cursor);
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex(projection[0]));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return phoneNumber;
    }

    /**
     * Lists every call whose number contains the given text anywhere, newest first, one entry per
     * row with no merging. Example: "5551" matches both "+15551234" and "5551000".
     */
    public static ArrayList<RecentCall> getCallLogByNumber(Context context, String number) {
        int simId;
        ArrayList<RecentCall> recentCalls = new ArrayList<>();
        Uri uri = CallLog.Calls.CONTENT_URI;
        String[] projection = {CallLog.Calls._ID, "number", "name", "photo_uri", "date", "duration", CallLog.Calls.TYPE, "phone_account_address"};
        HashMap<String, Integer> simIds = new HashMap<>();
        for (int i = 0; i < getAvailableSIMCardLabels(context).size(); i++) {
            simIds.put(getAvailableSIMCardLabels(context).get(i).getPhoneNumber(), getAvailableSIMCardLabels(context).get(i).getId());
        }
        // The %…% pattern is a bound argument, so the number is not spliced into the SQL text.
        @SuppressLint("Recycle") Cursor cursor = context.getContentResolver().query(uri, projection, "number LIKE ?", new String[]{"%" + number + "%"}, "date DESC");
        Objects.requireNonNull(cursor);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex(projection[0]));
            String callNumber = cursor.getString(cursor.getColumnIndex(projection[1]));
            String name = cursor.getString(cursor.getColumnIndex(projection[2]));
            if (name == null || name.isEmpty()) {
                name = getNameFromPhoneNumber(context, callNumber);
            }
            String photoUri = cursor.getString(cursor.getColumnIndex(projection[3]));
            long date = cursor.getLong(cursor.getColumnIndex(projection[4]));
            int duration = cursor.getInt(cursor.getColumnIndex(projection[5]));
            int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
            String accountAddress = cursor.getString(cursor.getColumnIndex(projection[7]));
            if (simIds.get(accountAddress) != null) {
                simId = simIds.get(accountAddress);
            } else {
                simId = 1;
            }

            ArrayList<Integer> callTypes = new ArrayList<>();
            callTypes.add(type);
            recentCalls.add(new RecentCall(id, callNumber, name, photoUri, date, duration, type, callTypes, simId));
        }
        cursor.close();
        return recentCalls;
    }

    /**
     * Lists the device's call-capable phone accounts in TelecomManager's order as SIMAccount
     * objects with ids 1, 2 and so on. Any exception, such as a SecurityException when phone-state
     * permission is missing or a null label, stops the loop and returns the accounts gathered so
     * far, possibly none.
     */
    public static ArrayList<SIMAccount> getAvailableSIMCardLabels(Context context) {
        ArrayList<SIMAccount> sIMAccountArrayList = new ArrayList<>();
        try {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            int size = 0;
            // getCallCapablePhoneAccounts is asked again on each loop test and on each read, so
            // the list is re-fetched per account.
            while (size < telecomManager.getCallCapablePhoneAccounts().size()) {
                PhoneAccount phoneAccount = telecomManager.getPhoneAccount(telecomManager.getCallCapablePhoneAccounts().get(size));
                String charSequence = phoneAccount.getLabel().toString();
                String host = phoneAccount.getAddress().toString();
                // Strip the "tel:" scheme and decode the number
                if (host.startsWith("tel:") && !TextUtils.isEmpty(host.substring(host.lastIndexOf(":") + 1))) {
                    host = Uri.decode(host.substring(host.lastIndexOf(":") + 1));
                }

                // size is incremented before the SIMAccount is built, which makes the ids start at
                // 1 rather than 0.
                size++;
                // The final substring after the last colon also reduces other schemes, e.g.
                // "sip:user@host" becomes "user@host". A tel address "tel:%2B15551234" has already
                // become "+15551234", has no colon left, and is kept whole.
                sIMAccountArrayList.add(new SIMAccount(size, phoneAccount.getAccountHandle(), charSequence, host.substring(host.lastIndexOf(":") + 1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sIMAccountArrayList;
    }

    /**
     * True only when more than one call-capable account exists; any exception, such as missing
     * permission, reads as false.
     */
    public static boolean areMultipleSIMsAvailable(Context context) {
        try {
            return ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).getCallCapablePhoneAccounts().size() > 1;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * NFD splits accented letters into a base letter plus combining marks, and the regex removes
     * those marks: "é" becomes "e" and "Ñ" becomes "N". Digits and plain ASCII pass through
     * unchanged; a null text throws NullPointerException.
     */
    public static String normalizeString(Context context, String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    /**
     * Inserts a header entry before a call whenever its formatted day label differs from the
     * previous call's. Labels are compared only with the previous one, so time-ordered input, as
     * the readers return it, gives one header per day, and unordered input repeats labels.
     * Example: calls today, today, yesterday give [Today header, call, call, Yesterday header,
     * call].
     */
    public static ArrayList<RecentCall> getDateWiseData(ArrayList<RecentCall> calls) {
        if (calls == null || calls.size() == 0) {
            return new ArrayList<>();
        }
        ArrayList<RecentCall> datedCalls = new ArrayList<>();
        String lastLabel = "";
        for (int i = 0; i < calls.size(); i++) {
            String formattedDate = getFormattedDate(calls.get(i).getStartTS(), "MMM dd, yyyy");
            if (!TextUtils.equals(lastLabel, formattedDate)) {
                try {
                    // A header is a blank RecentCall whose name holds the label and whose header
                    // flag is set.
                    RecentCall header = new RecentCall();
                    header.setName(formattedDate);
                    header.setHeader(true);
                    datedCalls.add(header);
                    lastLabel = formattedDate;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // The caller's own RecentCall objects are added and changed in place, not copied;
                // setName writes back the same name and only the header flag is reset.
                RecentCall call = calls.get(i);
                call.setName(calls.get(i).getName());
                call.setHeader(false);
                datedCalls.add(call);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return datedCalls;
    }

    /**
     * Gives "Today" when the call falls on the current date. Gives "Yesterday" when it falls on the
     * previous calendar day; with now 15 Mar, a call on 14 Mar gives "Yesterday". Anything else
     * uses the given pattern.
     */
    public static String getFormattedDate(long time, String pattern) {
        // Calendar.getInstance uses the device's default time zone and locale, so day boundaries
        // follow local time.
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Adding -1 to DAY_OF_YEAR rolls the year too, so on the first day of a year the last day
        // of the previous year still matches as Yesterday; checking YEAR alongside DAY_OF_YEAR
        // keeps the same day of another year out of both labels.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return today.get(Calendar.YEAR) == date.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR) ? "Today" : yesterday.get(Calendar.YEAR) == date.get(Calendar.YEAR) && yesterday.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR) ? "Yesterday" : DateFormat.format(pattern, date.getTime()).toString();
    }

    /**
     * The given drawable is used as both placeholder and error image. Without one, a letter icon
     * is built from name, or from "0" when name is empty. Transformed images are cached on disk,
     * cropped to the centre and then cut to a circle.
     */
    public synchronized static void loadContactImage(Context context, String photoUri, AppCompatImageView imageView, String name, Drawable drawable) {
        // Being static synchronized, calls from different threads take turns on the DataLoader
        // class lock while building the fallback and starting the request.
        Drawable unknownContactDrawable;
        // When no drawable is passed, a letter icon is drawn on each call whether or not the photo
        // later loads, because it serves as the placeholder.
        if (!TextUtils.isEmpty(name)) {
            if (drawable == null) {
                unknownContactDrawable = new BitmapDrawable(context.getResources(), getContactLetterIcon(context, name));
            } else {
                unknownContactDrawable = drawable;
            }
        } else {
            if (drawable == null) {
                unknownContactDrawable = new BitmapDrawable(context.getResources(), getContactLetterIcon(context, "0"));
            } else {
                unknownContactDrawable = drawable;
            }
        }
        // Glide loads asynchronously and ties the request to the context's lifecycle; the
        // cross-fade runs when the loaded image replaces the placeholder.
        Glide.with(context).load(photoUri).transition(DrawableTransitionOptions.withCrossFade()).placeholder(unknownContactDrawable).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(unknownContactDrawable).centerCrop()).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Reads the contact's thumbnail blob from its photo directory and decodes it. Returns null
     * when there is no photo row or the blob is empty; BitmapFactory also returns null for bytes
     * it cannot decode. The cursor is used without a null check, and finally closes it on each
     * return path.
     */
    public static Bitmap loadPhoto(Context context, Long contactId) {
        Uri photoUri = Uri.withAppendedPath(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId), ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
        String[] projection = {ContactsContract.CommonDataKinds.Photo.PHOTO};
        Cursor cursor = context.getContentResolver().query(photoUri, projection, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            byte[] blob = cursor.getBlob(0);
            if (blob == null) {
                return null;
            }
            return BitmapFactory.decodeStream(new ByteArrayInputStream(blob));
        } finally {
            cursor.close();
        }
    }

    /**
     * Draws a 200×200 filled circle with the string's first character, upper-cased, centred in it.
     * An empty string throws StringIndexOutOfBoundsException from substring, which is why
     * loadContactImage passes "0" for an empty name.
     */
    public static Bitmap getContactLetterIcon(Context context, String letter) {
        String firstLetter = letter.substring(0, 1).toUpperCase();
        int size = 200;
        int size2 = 200;
        Bitmap bitmap = Bitmap.createBitmap(size, size2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        TextView textView = new TextView(context);
        textView.layout(0, 0, size, size2);
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        // The colour index comes from the hash of the whole string modulo the palette size, so the
        // same name always gets the same colour while two names with the same initial can differ.
        circlePaint.setColor(Integer.parseInt("" + Constants.letterBackgroundColors[Math.abs(letter.hashCode()) % Constants.letterBackgroundColors.length]));
        // f is 100: the circle's centre coordinate and radius, and the text size, half the icon
        // width.
        float f = ((float) size) / 2.0f;
        Paint letterPaint = new Paint();
        letterPaint.setColor(getContrastColor(context, circlePaint.getColor()));
        letterPaint.setAntiAlias(true);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        letterPaint.setTextSize(f);
        canvas.drawCircle(f, f, f, circlePaint);
        // ascent is negative and descent positive, so subtracting their half-sum moves the
        // baseline down to centre the glyph. Example: ascent -74 and descent 20 give y = 100 + 27
        // = 127.
        canvas.drawText(firstLetter, ((float) canvas.getWidth()) / 2.0f, ((float) (canvas.getHeight() / 2)) - ((letterPaint.descent() + letterPaint.ascent()) / 2.0f), letterPaint);
        textView.draw(canvas);
        return bitmap;
    }

    private static int getContrastColor(Context context, int color) {
        // Perceived brightness is (299·R + 587·G + 114·B) / 1000. Below 149 the result is white;
        // otherwise it is opaque dark grey 0xFF333333 (-13421773). Red (255,0,0) gives 76,
        // so white. Yellow (255,255,0) gives 225, so grey.
        return ((Color.red(color) * 299) + (Color.green(color) * 587) + (Color.blue(color) * 114)) / 1000 < 149 || color == Color.BLACK ? Color.WHITE : -13421773;
    }

    /**
     * Loads the image at the contact's photo URI and returns it cut to a circle, or null when the
     * URI is empty or loading fails. On Android Q and later a 50×50 thumbnail is requested;
     * earlier versions decode the full image through MediaStore. Any other exception, such as a
     * SecurityException, is dropped and null is returned.
     */
    @SuppressLint("NewApi")
    public static Bitmap getCallContactAvatar(Context context, CallContact callContact) {
        Bitmap bitmapCall = null;
        if (!TextUtils.isEmpty(callContact.getPhotoUri())) {
            Uri uri = Uri.parse(callContact.getPhotoUri());
            try {
                Bitmap loadedBitmap = null;
                if (AppUtils.isQPlus()) {
                    try {
                        loadedBitmap = context.getContentResolver().loadThumbnail(uri, new Size(50, 50), null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        loadedBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                if (loadedBitmap != null) {
                    bitmapCall = getCircularBitmap(loadedBitmap);
                }
            } catch (Exception unused) {
            }
        }
        return bitmapCall;
    }

    /**
     * Makes a square bitmap as wide as the source, draws an opaque circle of radius width/2, then
     * draws the source with SRC_IN, which keeps source pixels only where the circle is. A 100×150
     * source gives a 100×100 result with its lower 50 rows cut off.
     */
    private static Bitmap getCircularBitmap(Bitmap bitmap) {
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        int width = bitmap.getWidth() / 2;
        paint.setAntiAlias(true);
        // Clearing to transparent first means pixels outside the circle stay transparent after
        // SRC_IN.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle((float) width, (float) width, (float) width, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return createBitmap;
    }

    public static void sendSMS(Context context, String number) {
        // The number is URI-encoded so characters such as '+' or '#' survive inside the smsto:
        // URI.
        Intent intentSendTo = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(number)));
        // Checking for a handler first avoids ActivityNotFoundException; with none, a toast is
        // shown instead.
        if (intentSendTo.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intentSendTo);
        } else {
            AppUtils.showToast(context, context.getResources().getString(R.string.app_not_found));
        }
    }

    public static void callOnDUO(Context context, String number) {
        // Starts the video-call action only when its package is installed, pinned to that package
        // through setPackage and shown through a chooser; otherwise a toast asks for installation.
        if (AppUtils.isPackageInstalled(context, "com.google.android.apps.tachyon")) {
            Intent intent = new Intent("com.google.android.apps.tachyon.action.CALL");
            intent.setData(Uri.parse("tel:" + number));
            intent.setPackage("com.google.android.apps.tachyon");
            context.startActivity(Intent.createChooser(intent, "Call with Duo"));
        } else {
            AppUtils.showToast(context, "Install Google Duo first");
        }
    }

    public static void sendEmail(Context context, String email) {
        // message/rfc822 targets apps that declare the email MIME type; the recipient goes in
        // EXTRA_EMAIL as a one-element array, and subject and body start empty.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        try {
            context.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(context, "There are no email clients installed.");
        }
    }

    /**
     * Returns the first matching contact's photo_uri, which may be null when that contact has no
     * photo. Without permission, with no match or on an exception it returns the phone number
     * itself, so the result is not always a URI.
     */
    public static String getPhotoUriFromPhoneNumber(Context context, String phoneNumber) {
        if (!AppUtils.isReadContact(context)) return phoneNumber;
        Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        String[] projection = {"photo_uri"};
        try (@SuppressLint("Recycle") Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            Objects.requireNonNull(cursor);
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex(projection[0]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return phoneNumber;
    }

    /**
     * Returns null for an empty number or a null cursor. Returns an empty CallContact without read
     * permission. When no contact matches, the name is set to "Unknown" and the photo to null.
     */
    public static CallContact getContactByPhoneNumber(Context context, String phoneNumber) {
        // A null phoneNumber throws NullPointerException here; the empty check only covers "".
        if (phoneNumber.isEmpty()) return null;
        if (!AppUtils.isReadContact(context)) return new CallContact();
        String[] projection = {ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_URI};
        Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        CallContact callContact = new CallContact();

        ContentResolver contentResolver = context.getContentResolver();
        // The cursor is closed in both found and not-found branches; the null branch has nothing
        // to close.
        Cursor cursor = contentResolver.query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        } else if (cursor.moveToFirst()) {
            // Indexes 0 and 1 follow projection order: display name, then photo URI.
            callContact.setName(cursor.getString(0));
            callContact.setNumber(phoneNumber);
            callContact.setPhotoUri(cursor.getString(1));
            cursor.close();
            return callContact;
        } else {
            callContact.setName("Unknown");
            callContact.setNumber(phoneNumber);
            callContact.setPhotoUri(null);
            cursor.close();
            return callContact;
        }
    }

    /**
     * Returns the LOOKUP_KEY of the contact with this _ID, or null when no row matches or the
     * query gives no cursor. contactId is a long, so the concatenated selection is a plain numeric
     * comparison.
     */
    public static String getLookupKey(Context context, long contactId) {
        String[] projection = {ContactsContract.Contacts.LOOKUP_KEY}; // Specify the projection (columns you want to query)
        String selection = ContactsContract.Contacts._ID + "=" + contactId; // Specify the selection criteria (WHERE clause)

        // Query the Contacts table
        Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projection, selection, null, null);

        String lookupKey = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int lookupKeyIndex = cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY);
                lookupKey = cursor.getString(lookupKeyIndex);
            }
            cursor.close();
        }

        return lookupKey;
    }

    /**
     * Sets STARRED to 1 on the aggregated contact whose _ID equals id. The result is true whenever
     * no exception is thrown, even if no row matched, because the update's row count is not
     * checked.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    public static boolean addToFavourite(Context context, String id) {
        try {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Contacts.STARRED, 1);

            context.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values, ContactsContract.Contacts._ID + "= ?", new String[]{id});
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }


    /**
     * Clears the starred flag on every raw contact belonging to the contact with this id, in one
     * batch; Contacts.STARRED and the raw-contact column share the name starred. Returns true
     * whenever applyBatch does not throw, whatever number of rows it touched.
     */
    public static boolean removeFromFavourite(Context context, String id) {
        String selection = ContactsContract.RawContacts.CONTACT_ID + " = ? ";
        String[] selectionArgs = {id};

        ArrayList<ContentProviderOperation> mOperations = new ArrayList<>();
        ContentProviderOperation op =
                ContentProviderOperation.newUpdate(RawContacts.CONTENT_URI)
                        .withSelection(selection, selectionArgs)
                        .withValue(ContactsContract.Contacts.STARRED, 0)
                        .build();
        mOperations.add(op);
        try {
            ContentResolver cr = context.getContentResolver();
            cr.applyBatch(ContactsContract.AUTHORITY, mOperations);
            return true;
        } catch (OperationApplicationException | RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Lists calls of one type between two dates, one entry per row with an empty type list. Unlike
     * getCallLogByType, type 0 is not a wildcard here and matches only rows whose type is 0. A
     * failed query leaves the list empty.
     */
    public static ArrayList<RecentCall> getCallLogReport(Context context, Date dateFrom, Date dateTo, int type) {
        int simId;
        ArrayList<RecentCall> recentCalls = new ArrayList<>();
        Uri uri = CallLog.Calls.CONTENT_URI;
        String[] projection = {CallLog.Calls._ID, "number", "name", "photo_uri", "date", "duration", "type", "phone_account_address"};
        String from = String.valueOf(dateFrom.getTime());
        String to = String.valueOf(dateTo.getTime());
        HashMap<String, Integer> simIds = new HashMap<>();
        for (int i = 0; i < getAvailableSIMCardLabels(context).size(); i++) {
            simIds.put(getAvailableSIMCardLabels(context).get(i).getPhoneNumber(), getAvailableSIMCardLabels(context).get(i).getId());
        }
        String selection = "(date BETWEEN ? AND ?) AND (type = " + type + ")";
        Cursor query = null;
        try {
            query = context.getContentResolver().query(uri, projection, selection, new String[]{from, to}, "date DESC");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (query != null) {
            while (query.moveToNext()) {
                int id = query.getInt(query.getColumnIndex(projection[0]));
                String number = query.getString(query.getColumnIndex(projection[1]));
                String name = query.getString(query.getColumnIndex(projection[2]));
                if (name == null || name.isEmpty()) {
                    name = getNameFromPhoneNumber(context, number);
                }
                String photoUri = query.getString(query.getColumnIndex(projection[3]));
                long date = query.getLong(query.getColumnIndex(projection[4]));
                int duration = query.getInt(query.getColumnIndex(projection[5]));
                int callType = query.getInt(query.getColumnIndex(projection[6]));
                String accountAddress = query.getString(query.getColumnIndex(projection[7]));
                if (simIds.get(accountAddress) == null) {
                    simId = 1;
                } else {
                    simId = simIds.get(accountAddress);
                }
                recentCalls.add(new RecentCall(id, number, name, photoUri, date, duration, callType, new ArrayList<>(), simId));
            }
            query.close();
        }
        return recentCalls;
    }

    /**
     * Chains getCallLogBetween into getContactsFromRecentCall, giving roughly seven contacts whose
     * display names match the most-called names in the range.
     */
    public static ArrayList<Contact> getFrequentCallLog(Context context, Date dateFrom, Date dateTo, ArrayList<Contact> contacts) {
        return getContactsFromRecentCall(getCallLogBetween(context, dateFrom, dateTo), contacts);
    }

    /**
     * The calls logged between the two dates, newest first, one entry per call.
     */
    public static ArrayList<RecentCall> getCallLogBetween(Context context, Date dateFrom, Date dateTo) {
        int simId;
        ArrayList<RecentCall> recentCalls = new ArrayList<>();
        try {
            // Returns empty only when read-contacts is missing while write-contacts is granted;
            // with both missing the query still runs, and a failure there ends in the catch below.
            if (!AppUtils.isReadContact(context) && AppUtils.isWriteContact(context)) {
                return new ArrayList<>();
            }
            Uri uri = CallLog.Calls.CONTENT_URI;
            String[] projection = {CallLog.Calls._ID, "number", "name", "photo_uri", "date", "duration", "type", "phone_account_address"};
            String from = String.valueOf(dateFrom.getTime());
            String to = String.valueOf(dateTo.getTime());
            HashMap<String, Integer> simIds = new HashMap<>();
            for (int i = 0; i < getAvailableSIMCardLabels(context).size(); i++) {
                simIds.put(getAvailableSIMCardLabels(context).get(i).getPhoneNumber(), getAvailableSIMCardLabels(context).get(i).getId());
            }
            @SuppressLint("Recycle") Cursor cursor = context.getContentResolver().query(uri, projection, "date BETWEEN ? AND ?", new String[]{from, to}, "date DESC");
            // A null cursor throws here and is swallowed by the catch, so the method returns the
            // rows collected so far, none at that point.
            Objects.requireNonNull(cursor);
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex(projection[0]));
                String number = cursor.getString(cursor.getColumnIndex(projection[1]));
                String name = cursor.getString(cursor.getColumnIndex(projection[2]));
                if (name == null || name.isEmpty()) {
                    name = getNameFromPhoneNumber(context, number);
                }
                String photoUri = cursor.getString(cursor.getColumnIndex(projection[3]));
                long date = cursor.getLong(cursor.getColumnIndex(projection[4]));
                int duration = cursor.getInt(cursor.getColumnIndex(projection[5]));
                int callType = cursor.getInt(cursor.getColumnIndex(projection[6]));
                String accountAddress = cursor.getString(cursor.getColumnIndex(projection[7]));
                if (simIds.get(accountAddress) == null) {
                    simId = 1;
                } else {
                    simId = simIds.get(accountAddress);
                }
                recentCalls.add(new RecentCall(id, number, name, photoUri, date, duration, callType, new ArrayList<>(), simId));
            }
            cursor.close();
        } catch (Exception ignored) {
        }
        return recentCalls;
    }

    /**
     * Combines three filters, the date range, a number containing the given text and an exact
     * type, with one entry per row and no merging.
     */
    public static ArrayList<RecentCall> getCallLogDetailReport(Context context, String number, Date dateFrom, Date dateTo, int type) {
        int simId;
        ArrayList<RecentCall> recentCalls = new ArrayList<>();
        Uri uri = CallLog.Calls.CONTENT_URI;
        String[] projection = {CallLog.Calls._ID, "number", "name", "photo_uri", "date", "duration", "type", "phone_account_address"};
        String from = String.valueOf(dateFrom.getTime());
        String to = String.valueOf(dateTo.getTime());
        HashMap<String, Integer> simIds = new HashMap<>();
        for (int i = 0; i < getAvailableSIMCardLabels(context).size(); i++) {
            simIds.put(getAvailableSIMCardLabels(context).get(i).getPhoneNumber(), getAvailableSIMCardLabels(context).get(i).getId());
        }
        @SuppressLint("Recycle") Cursor cursor = context.getContentResolver().query(uri, projection, "(date  BETWEEN  ? AND ?) AND (number LIKE ? ) AND (type = " + type + ")", new String[]{from, to, "%" + number + "%"}, "date DESC");
        Objects.requireNonNull(cursor);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex(projection[0]));
            String callNumber = cursor.getString(cursor.getColumnIndex(projection[1]));
            String name = cursor.getString(cursor.getColumnIndex(projection[2]));
            if (name == null || name.isEmpty()) {
                name = getNameFromPhoneNumber(context, callNumber);
            }
            String photoUri = cursor.getString(cursor.getColumnIndex(projection[3]));
            long date = cursor.getLong(cursor.getColumnIndex(projection[4]));
            int duration = cursor.getInt(cursor.getColumnIndex(projection[5]));
            int callType = cursor.getInt(cursor.getColumnIndex(projection[6]));
            String accountAddress = cursor.getString(cursor.getColumnIndex(projection[7]));
            if (simIds.get(accountAddress) == null) {
                simId = 1;
            } else {
                simId = simIds.get(accountAddress);
            }
            recentCalls.add(new RecentCall(id, callNumber, name, photoUri, date, duration, callType, new ArrayList<>(), simId));
        }
        cursor.close();
        return recentCalls;
    }

    /**
     * Deletes the group row with this numeric id; caller_is_syncadapter=true has the contacts
     * provider remove the row outright rather than flag it deleted. A non-numeric groupId throws
     * NumberFormatException before the try block.
     */
    public static boolean deleteGroup(Context context, String groupId) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        operations.add(ContentProviderOperation.newDelete(ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, Long.parseLong(groupId)).buildUpon().appendQueryParameter("caller_is_syncadapter", "true").build()).build());
        try {
            context.getContentResolver().applyBatch("com.android.contacts", operations);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds and applies the same single delete as deleteGroup, with the same sync-adapter flag
     * and the same NumberFormatException outside the try.
     */
    public static boolean deleteGroupContent(Context context, String groupId) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        operations.add(ContentProviderOperation.newDelete(ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, Long.parseLong(groupId)).buildUpon().appendQueryParameter("caller_is_syncadapter", "true").build()).build());
        try {
            context.getContentResolver().applyBatch("com.android.contacts", operations);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void deleteCallLogByNumber(Context context, String number) {
        // Matches the number column exactly, so log rows stored with other formatting, such as a
        // country prefix, stay. Without write-call-log permission the SecurityException reaches
        // the caller.
        context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, "NUMBER = ?", new String[]{number});
    }

    /**
     * Stores the number as typed plus a normalized form with separators removed, e.g. "(555)
     * 123-4567" becomes "5551234567". The provider accepts writes only from the default dialer or
     * SMS app and similar system roles; a refusal shows its exception message in a toast.
     */
    public static void addBlockedNumber(Context context, String number) {
        ContentValues cv = new ContentValues();
        cv.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
        cv.put(BlockedNumberContract.BlockedNumbers.COLUMN_E164_NUMBER, PhoneNumberUtils.normalizeNumber(number));
        ContentResolver cr = context.getContentResolver();
        try {
            cr.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, cv);
            AppUtils.showToast(context, "Add to blocklist successfully.");
        } catch (Exception ex) {
            AppUtils.showToast(context, ex.getMessage());
        }
    }

    public static ArrayList<BlockedNumber> getBlockNumbers(Context context) {
        ArrayList<BlockedNumber> blockedNumbers = new ArrayList<>();
        // Returns empty below Android N, where BlockedNumberContract is absent, or when the app is
        // not the default dialer, since the provider refuses other callers.
        if (!AppUtils.isNougatPlus() || !AppUtils.isDefaultDialer(context)) {
            return blockedNumbers;
        }
        Uri mBlockedNumberUri = BlockedNumberContract.BlockedNumbers.CONTENT_URI;
        String[] mProjection = {
                BlockedNumberContract.BlockedNumbers.COLUMN_ID,
                BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER,
                BlockedNumberContract.BlockedNumbers.COLUMN_E164_NUMBER,
        };
        // A query exception is printed and leaves cursor null, which then returns the empty list.
        @SuppressLint("Recycle") Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(mBlockedNumberUri, mProjection, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor == null) {
            return blockedNumbers;
        }
        while (cursor.moveToNext()) {
            long id = cursor.getLong(cursor.getColumnIndex(mProjection[0]));
            String number = cursor.getString(cursor.getColumnIndex(mProjection[1]));
            String numberE164 = cursor.getString(cursor.getColumnIndex(mProjection[2]));
            // When the provider stored no E.164 form, the original number is used instead.
            if (numberE164 == null || TextUtils.isEmpty(numberE164)) {
                numberE164 = number;
            }
            String numberToCompare = trimToComparableNumber(context, numberE164);
            BlockedNumber nn = new BlockedNumber(id, number, numberE164, numberToCompare);
            blockedNumbers.add(nn);
        }
        cursor.close();
        return blockedNumbers;
    }

    /**
     * Keeps at most the last nine characters after accent stripping, so numbers differing only in
     * country or trunk prefix compare equal. Example: "+441234567890" gives "234567890"; "12345"
     * stays "12345".
     */
    private static String trimToComparableNumber(Context context, String number) {
        String normalizedNumber = normalizeString(context, number);
        return normalizedNumber.substring(Math.max(0, normalizedNumber.length() - 9));
    }

    /**
     * Deletes by the original-number column, so the argument must match the stored text exactly; a
     * differently formatted number removes nothing.
     */
    public static void deleteBlockedNumber(Context context, String number) {
        ContentResolver cr = context.getContentResolver();
        String mSelection = BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER + " = ?";
        String[] mSelectionArgs = {number};
        cr.delete(BlockedNumberContract.BlockedNumbers.CONTENT_URI, mSelection, mSelectionArgs);
    }

    /**
     * Trims the number to its last nine characters and reports true if any entry's comparable form
     * or original number contains that suffix. Example: "01234567890" gives "234567890", which
     * matches a stored "+441234567890". An empty number gives an empty suffix, which every entry
     * contains. Below Android N the result is false.
     */
    public static boolean isNumberBlocked(Context context, String number, ArrayList<BlockedNumber> blockedNumbers) {
        if (!AppUtils.isNougatPlus()) {
            return false;
        }
        boolean wantsToBlock = false;
        String numberToCompare = trimToComparableNumber(context, number);
        for (BlockedNumber num : blockedNumbers) {
            if (num.getNumberToCompare().contains(numberToCompare) || num.getNumber().contains(numberToCompare)) {
                wantsToBlock = true;
                break;
            }
        }
        return wantsToBlock;
    }

    /**
     * Sends an implicit broadcast with the custom action refresh_recents to whatever receivers are
     * registered for it; nothing waits for a result.
     */
    public static void sendRefreshRecentEvent(Context context) {
        context.sendBroadcast(new Intent("refresh_recents"));
    }

    /**
     * Same implicit-broadcast pattern with the action broadcast_show_ad_on_call_cut.
     */
    public static void sendShowAdEvent(Context context) {
        context.sendBroadcast(new Intent("broadcast_show_ad_on_call_cut"));
    }

    /**
     * Ranks the calls with getFrequentCalls, which changes their totalCallCount, then collects
     * contacts whose display name equals a ranked name, ignoring case. The k loop runs only while
     * a contact has numbers, so contacts without numbers never match, and break leaves only that
     * loop, so a contact is added once per ranked name. The size test runs after each ranked name,
     * so the result can pass seven: six collected plus a name shared by two contacts gives eight.
     */
    public static ArrayList<Contact> getContactsFromRecentCall(ArrayList<RecentCall> list, ArrayList<Contact> contactList) {
        ArrayList<RecentCall> temperoryList;
        ArrayList<Contact> temperoryList2 = new ArrayList<>();
        if (list == null || list.size() == 0)
            return new ArrayList<>();
        temperoryList = getFrequentCalls(list);

        if (contactList == null || contactList.size() == 0)
            return new ArrayList<>();
        for (int i = 0; i < temperoryList.size(); i++) {
            for (int j = 0; j < contactList.size(); j++) {
                for (int k = 0; k < contactList.get(j).getNumbers().size(); k++) {
                    if (contactList.get(j).getDisplaydName().equalsIgnoreCase(temperoryList.get(i).getName())) {
                        temperoryList2.add(contactList.get(j));
                        break;
                    }
                }
            }
            Log.e("contactArrayList--->", "getContactsFromRecentCall: " + temperoryList2.size());
            if (temperoryList2.size() >= 7)
                break;
        }
        return temperoryList2;
    }

    /**
     * Counts the calls per name into the first call of each name (totalCallCount), most-called
     * first.
     */
    public static ArrayList<RecentCall> getFrequentCalls(ArrayList<RecentCall> list) {
        boolean isRecordFound;
        ArrayList<RecentCall> temperoryList;
        // Count calls per name, keeping the first call of each name
        temperoryList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (temperoryList.size() != 0) {
                isRecordFound = false;
                for (int j = 0; j < temperoryList.size(); j++) {
                    // Names compare exactly and case-sensitively; a null name on a kept entry
                    // throws NullPointerException.
                    if (temperoryList.get(j).getName().equals(list.get(i).getName())) {
                        // Only the first call of each name is kept and incremented; its starting
                        // count is left as it was, so a name seen three times ends with that count
                        // plus two.
                        temperoryList.get(j).setTotalCallCount(temperoryList.get(j).getTotalCallCount() + 1);
                        isRecordFound = true;
                        break;
                    }
                }
                if (!isRecordFound)
                    temperoryList.add(list.get(i));
            } else
                temperoryList.add(list.get(i));
        }
        // Collections.sort is stable, so names with equal counts keep their first-seen order,
        // newest first for the readers' output.
        Collections.sort(temperoryList, (obj1, obj2) -> Integer.compare(obj2.getTotalCallCount(), obj1.getTotalCallCount()));
        return temperoryList;
    }

    /**
     * Linear search by id; returns the first match or null.
     */
    private static RecentCall getSameRecentCall(RecentCall recentCall, ArrayList<RecentCall> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == recentCall.getId())
                return list.get(i);
        }
        return null;
    }

    @SuppressLint("Range")
    public static String getContactRingtoneFromNumber(String number, Context context) {
        // Reads CUSTOM_RINGTONE for every contact matching the number; with several matches the
        // last row's value wins, even a null one. No ringtone found gives the system default
        // ringtone URI as a string. A null cursor throws NullPointerException.
        String ringtoneContact = null;
        Cursor rs = context.getContentResolver().query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)), new String[]{Contacts.CUSTOM_RINGTONE}, null, null, null);
        while (rs.moveToNext()) {
            ringtoneContact = rs.getString(rs.getColumnIndexOrThrow(Contacts.CUSTOM_RINGTONE));
        }
        rs.close();
        if (ringtoneContact == null)
            ringtoneContact = Settings.System.DEFAULT_RINGTONE_URI.toString();
        return ringtoneContact;
    }

    /**
     * For each number, finds its contact through PhoneLookup and sets CUSTOM_RINGTONE on that
     * contact's lookup URI. Numbers with no match are skipped, and a contact reached through
     * several numbers is updated once per number.
     */
    public static void setCustomRingtoneForContact(Context context, LinkedList<NumberContainer> numberContainer, String ringtoneUri) {
        for (NumberContainer numberContainer1 : numberContainer) {
            Log.e("numberContainer---->", "setCustomRingtoneForContact: " + numberContainer1.elementValue());
            Uri lookupUri;
            Cursor cursor = context.getContentResolver().query(
                    Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(numberContainer1.elementValue())),
                    new String[]{
                            PhoneLookup._ID,
                            PhoneLookup.LOOKUP_KEY,
                    },
                    null,
                    null,
                    null
            );
            // Only the first matching contact for each number is used.
            if (!cursor.moveToFirst()) {
                cursor.close();
                continue;
            }

            try {
                lookupUri = Contacts.getLookupUri(
                        cursor.getLong(0),
                        cursor.getString(1)
                );
                // A null lookup URI returns from the whole method, leaving later numbers
                // unchanged; finally still closes this cursor.
                if (lookupUri == null) return;
                ContentValues values = new ContentValues(1);
                values.put(Contacts.CUSTOM_RINGTONE, ringtoneUri);
                context.getContentResolver().update(lookupUri, values, null, null);
            } finally {
                cursor.close();
            }
        }

    }
}
