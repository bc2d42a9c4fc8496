/*
 * Exercises the contact form against a fake contacts provider installed fresh in setUp. The tests
 * cover a new contact from the main screen's add button, editing an existing contact, photos from
 * the camera and the emoji list, validation and a refused write, and turning a saved card into a
 * contact. Each test builds the activity from an intent, types into its binding's fields and
 * clicks save, then flushes pending work with TestSetup.idle. It then checks the toast, the
 * activity's result and the provider's rows. rowsOf flattens those rows into strings, so a whole
 * contact is compared as one ordered list.
 */
package com.aldenex.mycontacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.helpers.ProfileDao;
import com.aldenex.mycontacts.model.Profile;
import com.aldenex.mycontacts.testing.CardTesting;
import com.aldenex.mycontacts.testing.FakeContactsProvider;
import com.aldenex.mycontacts.testing.TestSetup;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yalantis.ucrop.UCropActivity;

import prilato.mobilecontactslibrary.Contact.Contact;
import prilato.mobilecontactslibrary.ImportContacts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Create and edit a contact; results are read back from the contacts provider. */
@RunWith(RobolectricTestRunner.class)
public class CreateNewContactActivityTest {
    /**
     * Kept from install so tests can seed groups, contacts and data rows directly.
     */
    private FakeContactsProvider provider;

    @Before
    public void setUp() {
        TestSetup.grantAndRunTasksInline();
        provider = FakeContactsProvider.install();
    }

    /**
     * Builds the activity through create, start and resume, then idles so work the screen starts
     * on open finishes before fields are read.
     */
    private CreateNewContactActivity open(Intent intent) {
        CreateNewContactActivity activity = Robolectric.buildActivity(CreateNewContactActivity.class, intent).setup().get();
        TestSetup.idle();
        return activity;
    }

    /**
     * Matches entries by their toString text; every match is selected, so with duplicates the last
     * one wins, and with none the selection stays unchanged without error. The idle lets selection
     * listeners finish.
     */
    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
            }
        }
        TestSetup.idle();
    }

    /** "mimetype|data1|data2" of every data row of the contact named name (data15 blobs left out). */
    private List<String> rowsOf(String name) {
        // Rows come back in _id order, that is insert order. For example a row with mimetype
        // vnd.android.cursor.item/phone_v2, data1 555 0100 and data2 2 becomes phone_v2|555
        // 0100|2; a null column prints as "null" through string concatenation.
        List<String> rows = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                null, "display_name = ?", new String[]{name}, "_id")) {
            while (c.moveToNext()) {
                String mime = c.getString(c.getColumnIndexOrThrow("mimetype"));
                rows.add(mime.substring(mime.lastIndexOf('/') + 1) + "|" + c.getString(c.getColumnIndexOrThrow("data1"))
                        + "|" + c.getString(c.getColumnIndexOrThrow("data2")));
            }
        }
        return rows;
    }

    @Test
    public void newContactFromMainAddButtonIsSavedWithTypesLabelsAndAccount() {
        // The Family id is kept for the group_membership row expected at the end.
        long family = provider.addGroup("Family");
        provider.addGroup("Work");
        // part of the picked group's name, but not picked
        provider.addGroup("Fam");
        // This is the only device account added, so spinner position 1 picks it, and the raw
        // contact's account_name must equal it.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("me@example.com", "com.example"));
        TestSetup.pastConsent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.ivAdd.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateNewContactActivity.class.getName(), next.getComponent().getClassName());

        CreateNewContactActivity activity = open(next);
        activity.binding.edtFirstName.setText("Ada Lovelace");
        activity.binding.edtMobile.setText("555 0100");
        select(activity.binding.spinnerMobile, "MOBILE");
        // Row 1 of llAddNumber is the second number row; the test then expects three rows, a new
        // empty one appearing once the second is filled.
        ViewGroup secondRow = (ViewGroup) activity.binding.llAddNumber.getChildAt(1);
        ((EditText) secondRow.findViewById(R.id.et_phone)).setText("555 0199");
        select(secondRow.findViewById(R.id.sp_phone), "FAX_HOME");
        assertEquals(3, activity.binding.llAddNumber.getChildCount());
        activity.binding.edtEmail.setText("ada@example.com");
        select(activity.binding.spinnerEmail, "WORK");
        activity.binding.spinnerAccount.setSelection(1); // PHONE, then the device's accounts
        TestSetup.idle();

        // Clicking the label field must show the group panel; only the row whose name is exactly
        // Family is checked, and OK writes its title into the label field.
        activity.binding.edtLabel.performClick();
        assertEquals(View.VISIBLE, activity.binding.relGroup.getVisibility());
        for (int i = 0; i < activity.binding.llAddLabel.getChildCount(); i++) {
            View row = activity.binding.llAddLabel.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals("Family")) {
                ((CheckBox) row.findViewById(R.id.cb_label)).setChecked(true);
            }
        }
        activity.binding.tvOk.performClick();
        assertEquals("Family", activity.binding.edtLabel.getText().toString());

        activity.binding.tvSave.performClick();
        TestSetup.idle();
        assertEquals("Add Contact Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertTrue(MainActivity.isContactUpdate);
        // Expected in insert order: the name, both numbers with their chosen type codes, the email
        // with WORK, and a membership row carrying the Family group's id in data1. No row for Work
        // or Fam may appear.
        assertEquals(List.of("name|Ada Lovelace|null",
                "phone_v2|555 0100|" + CommonDataKinds.Phone.TYPE_MOBILE,
                "phone_v2|555 0199|" + CommonDataKinds.Phone.TYPE_FAX_HOME,
                "email_v2|ada@example.com|" + CommonDataKinds.Email.TYPE_WORK,
                "group_membership|" + family + "|null"), rowsOf("Ada Lovelace"));
        // The provider was empty before this test, so the first raw contact is the one just saved.
        try (Cursor c = activity.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                new String[]{"account_name"}, null, null, null)) {
            c.moveToFirst();
            assertEquals("me@example.com", c.getString(0));
        }
    }

    @Test
    public void editFromDisplayContactSavesChangesAndReturnsTheEditedContact() {
        long id = provider.addContact("Bob", null, false, "555 0200");
        provider.addData(id, CommonDataKinds.Email.CONTENT_ITEM_TYPE, "bob@example.com",
                String.valueOf(CommonDataKinds.Email.TYPE_HOME));
        // A library ImportContacts on a bare activity reads the seeded data back as a Contact; Bob
        // is the only contact, so entry 0 is his.
        Contact contact = new ImportContacts(Robolectric.buildActivity(Activity.class).get()).getContacts(new ArrayList<>()).get(0);
        // a photo that can't be loaded
        contact.setPhotoUri("content://com.android.contacts/contacts/" + id + "/photo");
        // The same expose-only Gson encodes the extra and decodes the result, so both sides use
        // the same fields.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateNewContactActivity.class)
                .putExtra("isEdit", true).putExtra("contact", gson.toJson(contact));

        CreateNewContactActivity activity = open(intent);
        assertEquals("Bob", activity.binding.edtFirstName.getText().toString());
        // Seeded as 555 0200 but expected in the form as 5550200, without the space.
        assertEquals("5550200", activity.binding.edtMobile.getText().toString());
        assertEquals("bob@example.com", activity.binding.edtEmail.getText().toString());
        // The profile image view must be visible even though the photo URI cannot be loaded.
        assertEquals(View.VISIBLE, activity.binding.ivProfile.getVisibility());

        activity.binding.edtFirstName.setText("Robert");
        activity.binding.edtMobile.setText("555 0201");
        activity.binding.tvSave.performClick();
        TestSetup.idle();
        assertEquals("Update Contact Successfully", ShadowToast.getTextOfLatestToast());
        // An edit ends with result code 301 and a result intent carrying isupdate and the edited
        // contact as JSON.
        assertEquals(301, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("isupdate", false));
        Contact updated = gson.fromJson(result.getStringExtra("updated_data"), Contact.class);
        assertEquals("Robert", updated.getDisplaydName());
        // The returned number keeps the space as typed, unlike the form's display at open.
        assertEquals("555 0201", updated.getNumbers().get(0).elementValue());
        // No rows remain under Bob; the name and number were rewritten under Robert, and the
        // untouched HOME email is kept.
        assertTrue(rowsOf("Bob").isEmpty());
        assertEquals(List.of("name|Robert|null", "phone_v2|555 0201|" + CommonDataKinds.Phone.TYPE_MOBILE,
                "email_v2|bob@example.com|" + CommonDataKinds.Email.TYPE_HOME), rowsOf("Robert"));
    }

    /**
     * Starts a new form with a number extra and types the name, giving save the two fields it
     * requires.
     */
    private CreateNewContactActivity openNew(String name) {
        CreateNewContactActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), CreateNewContactActivity.class)
                .putExtra("number", "555 0300"));
        activity.binding.edtFirstName.setText(name);
        return activity;
    }

    /**
     * Clicking the add-user image shows the photo choice dialog; the latest dialog is returned so
     * an option view can be clicked in it.
     */
    private Dialog openPhotoChoice(CreateNewContactActivity activity) {
        activity.binding.ivAddUser.performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Size of the photo stored with the contact named name. */
    private String storedPhotoSize(String name) {
        // Fails on moveToFirst when the contact has no photo row; otherwise the blob is decoded
        // and reported as width x height.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[]{CommonDataKinds.Photo.PHOTO}, "display_name = ? AND mimetype = ?",
                new String[]{name, CommonDataKinds.Photo.CONTENT_ITEM_TYPE}, null)) {
            assertTrue(c.moveToFirst());
            byte[] photo = c.getBlob(0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(photo, 0, photo.length);
            return bitmap.getWidth() + "x" + bitmap.getHeight();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraPictureIsCroppedSquareAndStoredWhileACancelKeepsTheForm() {
        CreateNewContactActivity activity = openNew("Cam");
        openPhotoChoice(activity).findViewById(R.id.ll_camera).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A cancelled camera result must leave the form open.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());

        openPhotoChoice(activity).findViewById(R.id.ll_camera).performClick();
        camera = shadowOf(activity).getNextStartedActivity();
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        Bitmap picture = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        // An OK result carrying a bitmap in the data extra must lead to a crop intent; the cropper
        // is built from it and its own result code and intent are fed back to the form.
        Intent crop = shadowOf(activity).getNextStartedActivity();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(View.VISIBLE, activity.binding.ivProfile.getVisibility());

        activity.binding.tvSave.performClick();
        TestSetup.idle();
        // The 120x80 picture is stored as 80x80, a square whose side is the shorter edge.
        assertEquals("80x80", storedPhotoSize("Cam"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void emojiAvatarPickedFromTheListIsStored() {
        CreateNewContactActivity activity = openNew("Emo");
        openPhotoChoice(activity).findViewById(R.id.ll_emoji).performClick();
        TestSetup.idle();
        assertEquals(View.VISIBLE, activity.binding.relEmoji.getVisibility());
        // The emoji list has six entries; clicking the third must hide the panel, and its image is
        // stored as 96x96.
        assertEquals(6, activity.binding.rvEmoji.getAdapter().getItemCount());
        activity.binding.rvEmoji.getChildAt(2).performClick();
        assertEquals(View.GONE, activity.binding.relEmoji.getVisibility());

        activity.binding.tvSave.performClick();
        TestSetup.idle();
        assertEquals("96x96", storedPhotoSize("Emo"));
    }

    @Test
    public void missingNameOrNumberOrAFailedSaveIsReportedAndNothingSaved() {
        TestSetup.pastConsent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.ivAdd.performClick();
        CreateNewContactActivity activity = open(shadowOf(main).getNextStartedActivity());
        // An empty form shows a toast, while a name without a number puts the error on the mobile
        // field; in both cases no raw contact is written.
        activity.binding.tvSave.performClick();
        assertEquals("Please add valid details", ShadowToast.getTextOfLatestToast());

        activity.binding.edtFirstName.setText("Nobody");
        activity.binding.tvSave.performClick();
        assertEquals("Please enter valid number", activity.binding.edtMobile.getError());
        TestSetup.idle();
        assertFalse(activity.isFinishing());
        try (Cursor c = activity.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }

        // a contacts store that refuses the write: the user is told and the form stays
        Robolectric.setupContentProvider(FullContactsProvider.class, ContactsContract.AUTHORITY);
        activity.binding.edtMobile.setText("555 0100");
        activity.binding.tvSave.performClick();
        TestSetup.idle();
        assertEquals("Contact not saved...", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** The contacts store of a device whose storage is full. */
    public static class FullContactsProvider extends FakeContactsProvider {
        /**
         * Every applyBatch call throws, while queries and other calls fall through to the fake
         * provider.
         */
        @Override
        public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
            throw new OperationApplicationException("disk full");
        }
    }

    @Test
    public void cardBecomesAContactAndMainOpensOnTop() throws Exception {
        // Starts from one stored profile; load1 returns it, and its string id is parsed into the
        // card_id extra.
        CardTesting.resetProfileDao();
        ProfileDao dao = ProfileDao.getInstance(RuntimeEnvironment.getApplication());
        dao.insert(new Profile(null, "Carla Card", null, "Acme", "555 0500", "carla@acme.example", null, null, null));
        int cardId = Integer.parseInt(dao.load1().id);
        // as the card screens send it
        CreateNewContactActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), CreateNewContactActivity.class)
                .putExtra("isCard", true).putExtra("card_id", cardId));
        // The form is filled from the stored card, with the number shown without its space.
        assertEquals("Carla Card", activity.binding.edtFirstName.getText().toString());
        assertEquals("Acme", activity.binding.edtCompany.getText().toString());
        assertEquals("5550500", activity.binding.edtMobile.getText().toString());
        assertEquals("carla@acme.example", activity.binding.edtEmail.getText().toString());

        activity.binding.tvSave.performClick();
        TestSetup.idle();
        // Saving from a card starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP; the rows also gain
        // an organization row of type WORK for the company.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // no type chosen for the number: the type list's first entry
        assertEquals(List.of("name|Carla Card|null", "phone_v2|5550500|" + CommonDataKinds.Phone.TYPE_CUSTOM,
                "email_v2|carla@acme.example|" + CommonDataKinds.Email.TYPE_HOME,
                "organization|Acme|" + CommonDataKinds.Organization.TYPE_WORK), rowsOf("Carla Card"));
    }
}
