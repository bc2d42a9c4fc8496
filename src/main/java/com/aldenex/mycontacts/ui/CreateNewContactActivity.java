/*
 * Adds a contact to the device contacts provider, or replaces one, from a form of name, numbers,
 * email, company, account, group labels and photo. Intent extras choose the mode: a new number, an
 * edit of a JSON Contact, or a card read as a ContactBeen from JSON or from ProfileDao. Saving
 * validates the form and, when editing, deletes the old raw contacts. It then applies one batch
 * that inserts a raw contact with its data rows, and a second batch of group memberships. The
 * photo in selectedBitmap comes from the stored contact, an emoji drawable, or a gallery or camera
 * image cropped by UCrop. After an interstitial ad, the screen returns result code 301 with JSON
 * or opens MainActivity.
 */
package com.aldenex.mycontacts.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adapters.ProfileEmojiListAdapter;
import com.aldenex.mycontacts.adapters.SpinAdapter;
import com.aldenex.mycontacts.adsProvider.AdmobAdManager;
import com.aldenex.mycontacts.databinding.ActivityCreateNewContactBinding;
import com.aldenex.mycontacts.helpers.ProfileDao;
import com.aldenex.mycontacts.model.AccountBeen;
import com.aldenex.mycontacts.model.ContactBeen;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.Constants;
import com.aldenex.mycontacts.utils.DataLoader;
import com.aldenex.mycontacts.utils.FileUtils;
import com.aldenex.mycontacts.utils.PreferenceManager;
import com.aldenex.mycontacts.view.MyEditText;
import com.aldenex.mycontacts.view.MyTextView;
import com.yalantis.ucrop.UCrop;

import prilato.mobilecontactslibrary.Contact.Contact;
import prilato.mobilecontactslibrary.ElementContainers.NumberContainer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Receives emoji picks through EmojiClickListener; the value passed to onEmojiClick is decoded as
 * a drawable resource id.
 */
public class CreateNewContactActivity extends AppCompatActivity implements ProfileEmojiListAdapter.EmojiClickListener {

    /**
     * Generated binding for activity_create_new_contact; every form view, the number-row container
     * llAddNumber and the label-row container llAddLabel are reached through it.
     */
    ActivityCreateNewContactBinding binding;
    /**
     * Request code whose result carries a cropped bitmap in the "data" extra.
     */
    private static final int RESULT_CROP = 102;
    /**
     * Request code for the camera intent started from the photo dialog; its result is written to a
     * file and handed to startCrop.
     */
    private static final int CAMERA_CAPTURE = 1003;
    /**
     * Request code for the gallery picker; the picked image URI goes straight to startCrop.
     */
    private static final int RESULT_SELECT_IMAGE = 1002;
    /**
     * Phone type names in spinner order, filled once in initView and shared by the main number
     * spinner and every extra number row through dataAdapter.
     */
    private ArrayList<String> typeList = new ArrayList<>();
    /**
     * One adapter instance backs spinnerMobile and each inflated number-row spinner, so all of
     * them show the same typeList entries at the same positions.
     */
    private ArrayAdapter<String> dataAdapter;
    /**
     * Drawable array R.array.profile that backs the emoji picker list.
     */
    private TypedArray typedArray;
    private ProfileEmojiListAdapter emojiListAdapter;


    /**
     * Account spinner adapter over beenArrayList; the account listener reads items back from it by
     * position.
     */
    private SpinAdapter adapter;
    /**
     * Accounts offered for the new raw contact: a local phone entry first, then each account
     * AccountManager reports, in its order.
     */
    private List<AccountBeen> beenArrayList = new ArrayList<>();
    /**
     * Account written into RawContacts.ACCOUNT_TYPE and ACCOUNT_NAME on insert; it stays null
     * until the account spinner reports a selection.
     */
    private AccountBeen selectAccount;

    /**
     * isEdit, isCard and isUnknown come from intent extras; isUpdate is set after a save and, with
     * isUnknown, decides in onClickClose whether updated data is returned.
     */
    private boolean isEdit = false, isUpdate = false, isCard = false, isUnknown = false, isShowToast = false;
    private Contact contact;
    /**
     * emailType starts at 1, which is both the initial email spinner position and the Email.TYPE
     * written for the email row if the user never changes it.
     */
    private int mobileType = 0, phoneType = 0, emailType = 1, workType = 1;
    /**
     * Number passed by the caller, used to prefill the mobile field when creating a plain new
     * contact.
     */
    private String number;
    /**
     * Photo to store with the contact. It is set from the stored contact photo, an emoji, a
     * cropped image, or in insertCardContact from the card's photo path, and the inserts encode it
     * as PNG whenever it is set.
     */
    private Bitmap selectedBitmap = null;
    /**
     * URI of the last UCrop output; the bitmap is decoded from the file it maps to.
     */
    private Uri resultUri;
    /**
     * Groups read from the provider after name de-duplication; each isChecked flag decides whether
     * a GroupMembership row is inserted on save.
     */
    private ArrayList<ContactBeen.Group> groupArrayList = new ArrayList<>();
    /**
     * Card data, set from the JSON extra or from ProfileDao; in non-card modes it stays null,
     * which makes onPostExecute build unticked label rows.
     */
    private ContactBeen contactBeen;
    private ProfileDao profileDao;
    /**
     * ProfileDao row id of a scanned card; -1 means the card arrives as JSON in the contact extra
     * instead.
     */
    private int cardId = -1;
    /**
     * Replaced in onCreate by the id extra, which gives null when that extra is absent.
     */
    private String id = "0";

    /**
     * Base name of the crop output file in the cache directory; one fixed name means each crop
     * overwrites the previous output.
     */
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";


    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_new_contact);

        // Extras are read before getArguments, which branches on isCard, and before initView,
        // which branches on isEdit, isCard and cardId.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        number = getIntent().getStringExtra("number");
        isUnknown = getIntent().getBooleanExtra("isUnknown", false);
        id = getIntent().getStringExtra("id");
        isCard = getIntent().getBooleanExtra("isCard", false);
        cardId = getIntent().getIntExtra("card_id", -1);

        // getArguments must run before initView, because the edit and card branches there
        // dereference contact and contactBeen.
        getArguments();
        initView();

    }


    /**
     * Deserializes the contact extra into contactBeen for cards or into contact otherwise; the
     * other field stays null.
     */
    private void getArguments() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Only fields marked with Gson's @Expose annotation are read from the JSON; unannotated
        // fields keep their defaults.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        Gson gson = gsonBuilder.create();
        // When the extra is missing, Gson's fromJson returns null for a null string, leaving the
        // target field null.
        String conatactData = getIntent().getStringExtra("contact");

        if (isCard)
            contactBeen = gson.fromJson(conatactData, ContactBeen.class);
        else
            contact = gson.fromJson(conatactData, Contact.class);
    }


    /**
     * Builds the form: fills typeList and the account list, wires the spinners and the name
     * watcher, prefills fields for the current mode, starts group loading and binds the click
     * handlers.
     */
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    private void initView() {
        // A type's position in this list is what Constants converts to and from.
        // addUpdtaeNumberRow looks names up with indexOf, which returns -1 for a name not in the
        // list.
        typeList.add("CUSTOM");
        typeList.add("HOME");
        typeList.add("MOBILE");
        typeList.add("WORK");
        typeList.add("FAX_WORK");
        typeList.add("FAX_HOME");
        typeList.add("PAGER");
        typeList.add("OTHER");
        typeList.add("CALLBACK");
        typeList.add("CAR");
        typeList.add("COMPANY_MAIN");
        typeList.add("ISDN");
        typeList.add("MAIN");
        typeList.add("OTHER_FAX");
        typeList.add("RADIO");
        typeList.add("TELEX");
        typeList.add("TTY_TDD");
        typeList.add("WORK_MOBILE");
        typeList.add("WORK_PAGER");
        typeList.add("ASSISTANT");
        typeList.add("MMS");
        typeList.add("UNKNOWN");


        // getAccounts returns the accounts this app is allowed to see under the platform's account
        // visibility rules.
        AccountManager am = AccountManager.get(this);
        Account[] accounts = am.getAccounts();

        // The local phone entry is added first, so position 0 of the account spinner, its default
        // selection, stores the contact on the device.
        AccountBeen accountBeen1 = new AccountBeen();
        accountBeen1.accName = "PHONE";
        accountBeen1.accType = "com.android.localphone";//local phone account
        beenArrayList.add(accountBeen1);

        for (int i = 0; i < accounts.length; i++) {
            AccountBeen accountBeen = new AccountBeen();
            accountBeen.accName = accounts[i].name;
            accountBeen.accType = accounts[i].type;
            beenArrayList.add(accountBeen);
        }

        typedArray = getResources().obtainTypedArray(R.array.profile);
        emojiListAdapter = new ProfileEmojiListAdapter(this, typedArray);
        binding.rvEmoji.setAdapter(emojiListAdapter);

        // Records the main number's spinner position; the insert methods read positions from the
        // row spinners themselves at save time.
        binding.spinnerMobile.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {

                String item = parent.getItemAtPosition(position).toString();
                mobileType = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        binding.spinnerEmail.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
                // An email spinner position is the Email.TYPE code of its name.
                emailType = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // A Spinner reports its selection once laid out, so selectAccount gets a value, position 0
        // or the one chosen from preferences below, without any user input.
        binding.spinnerAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
                selectAccount = adapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // Creating the adapter after attaching the listener works because the listener reads the
        // adapter field when it fires, not when it is created.
        adapter = new SpinAdapter(this, android.R.layout.simple_dropdown_item_1line, beenArrayList);
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, typeList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerMobile.setAdapter(dataAdapter);
        // Email spinner entries come from Contact.EMAIL_TYPES, so a position also indexes that
        // array when the card data is rebuilt in insertCardContact.
        ArrayAdapter<String> emailAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Contact.EMAIL_TYPES);
        emailAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerEmail.setAdapter(emailAdapter);
        // Starts on emailType, 1, matching the value saved if the user never changes it.
        binding.spinnerEmail.setSelection(emailType);
        binding.spinnerAccount.setAdapter(adapter);

        // Once the name has text, keeps a blank trailing number row available: with more than one
        // row it adds a row only when the last one has text, otherwise it adds one directly.
        binding.edtFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the name adds nothing and removes no rows.
                if (s.length() > 0) {
                    if (binding.llAddNumber.getChildCount() > 1) {
                        checknewAddEditext();
                    } else {
                        addNewNumberRow();
                    }
                }
            }
        });


        // Editing a stored contact: photo, name, email and type, account and numbers are copied
        // from the deserialized Contact into the form.
        if (isEdit && !isCard) {
            if (contact.getPhotoUri() != null && !TextUtils.isEmpty(contact.getPhotoUri())) {
                binding.ivProfile.setVisibility(View.VISIBLE);
                binding.ivAddUser.setVisibility(View.INVISIBLE);
                // A bitmap loaded here also becomes selectedBitmap, so the save, which deletes and
                // reinserts the contact, writes the photo again; when only the Glide URI load
                // runs, selectedBitmap stays null and no photo row is written.
                Bitmap bitmap = DataLoader.loadPhoto(getApplicationContext(), contact.getId());
                if (bitmap != null) {
                    selectedBitmap = bitmap;
                    binding.ivProfile.setImageBitmap(bitmap);
                } else {
                    Glide.with(CreateNewContactActivity.this)
                            .load(contact.getPhotoUri())
                            .placeholder(R.drawable.ic_placeholder)
                            .into(binding.ivProfile);
                }
            } else {
                binding.ivProfile.setVisibility(View.INVISIBLE);
                binding.ivAddUser.setVisibility(View.VISIBLE);
            }

            binding.edtFirstName.setText(contact.getDisplaydName());

            // Only the first email is shown, and so only it is saved again; further emails in the
            // Contact are not copied into the form.
            if (contact.getEmails().size() > 0) {
                binding.edtEmail.setText(contact.getEmails().get(0).getEmail());
                if (contact.getEmails().get(0).getEmailType() != null) {
                    // Constants.getEmailTypeId turns the stored type name into an email spinner
                    // position.
                    binding.spinnerEmail.setSelection(Constants.getEmailTypeId(contact.getEmails().get(0).getEmailType()));
                }
            }

            // Every account whose name is in the saved preference list gets selected in turn, so
            // the last match in beenArrayList wins; with no match the spinner keeps position 0.
            for (int i = 0; i < beenArrayList.size(); i++) {
                if (PreferenceManager.getInstance().getAccountList(CreateNewContactActivity.this).contains(beenArrayList.get(i).accName)) {
                    binding.spinnerAccount.setSelection(i);
                }
            }


            // This local shadows the number field. The first number fills the main mobile field,
            // and the rest become extra rows.
            LinkedList<NumberContainer> number = contact.getNumbers();
            if (number != null) {
                for (int i = 0; i < number.size(); i++) {
                    if (i == 0) {
                        // The first number prefers its normalized form, falls back to
                        // elementValue, and clears the field when both are empty.
                        if (TextUtils.isEmpty(number.get(i).getNormalizedNumber())) {
                            if (!TextUtils.isEmpty(number.get(i).elementValue())) {
                                binding.edtMobile.setText(number.get(i).elementValue());
                            } else {
                                binding.edtMobile.setText("");
                            }
                        } else {
                            binding.edtMobile.setText(number.get(i).getNormalizedNumber());
                        }
                        binding.spinnerMobile.setSelection(Constants.getNumberTypeId(contact.getNumbers().get(i).getNumType()));
                    } else {
                        // Extra rows use the NumberContainer overload, which takes only the
                        // normalized number.
                        addUpdtaeNumberRow(contact.getNumbers().get(i));
                    }
                }
            }
        } else if (isCard) {
            if (cardId == -1) {
                binding.edtFirstName.setText(contactBeen.name);
                binding.edtCompany.setText(contactBeen.company_name);
                binding.edtEmail.setText(contactBeen.email);
                if (contactBeen.email_type != null) {
                    binding.spinnerEmail.setSelection(Constants.getEmailTypeId(contactBeen.email_type));
                }
                // Card numbers follow the same split: the first goes into the main field and
                // spinner, the rest into rows, and then one blank row is added for a new number.
                for (int i = 0; i < contactBeen.contactNumberList.size(); i++) {
                    if (i == 0) {
                        binding.edtMobile.setText(contactBeen.contactNumberList.get(i).number);
                        binding.spinnerMobile.setSelection(Constants.getNumberTypeId(contactBeen.contactNumberList.get(i).type));
                    } else {
                        addUpdtaeNumberRow(contactBeen.contactNumberList.get(i));
                    }
                }

                addNewNumberRow();
            } else {
                setScanData();
            }
        } else {
            // A plain new contact only gets the caller's number prefilled.
            binding.edtMobile.setText("" + number);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Group rows are built asynchronously; until onPostExecute runs, llAddLabel is empty.
        new getGroupData().execute();

        binding.ivClose.setOnClickListener(view -> onBackPressed());
        binding.tvSave.setOnClickListener(view -> onClickSave());
        binding.edtLabel.setOnClickListener(view -> onClickLabel());
        binding.tvOk.setOnClickListener(view -> onClickAddGroup());
        // An empty listener makes the group overlay clickable, so taps on it are consumed instead
        // of reaching the views beneath.
        binding.relGroup.setOnClickListener(view -> {

        });
        binding.tvCancel.setOnClickListener(view -> onClickCancelGroup());
        // Both the placeholder and the photo open the same image-source dialog.
        binding.ivAddUser.setOnClickListener(view -> onClickAddUser());
        binding.ivProfile.setOnClickListener(view -> onClickAddUser());

    }

    /**
     * Fills the form from a stored card: name, company, number with spaces removed and email. The
     * photo is set to the string "null", which insertCardContact reads as no stored photo.
     */
    private void setScanData() {
        profileDao = ProfileDao.getInstance(this);
        contactBeen = profileDao.load(cardId);

        binding.edtFirstName.setText(contactBeen.name);
        binding.edtCompany.setText("" + contactBeen.company_name);
        // Removing spaces turns "555 0100" into "5550100".
        binding.edtMobile.setText("" + contactBeen.number.replace(" ", ""));
        binding.edtEmail.setText("" + contactBeen.email);

        contactBeen.photo = "null";
        // Shows the placeholder, since the card contributes no photo.
        Glide.with(this).load(R.drawable.ic_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivProfile);
    }

    /**
     * Reads the contact groups on a background thread into groups and groupArrayList, then builds
     * the label checkboxes on the main thread.
     */
    public class getGroupData extends AsyncTask<Void, Void, Void> {

        @SuppressLint("Range")
        @Override
        protected Void doInBackground(Void... voids) {
            // Both collections are reset on each run, so rerunning the task leaves no stale
            // groups.
            groups.clear();
            groupArrayList.clear();

            String[] PROJECTION =
                    {
                            ContactsContract.Groups._ID,
                            ContactsContract.Groups.TITLE,
                    };

            // All groups are queried with no selection; getString(0) and getString(1) follow the
            // PROJECTION order, _ID then TITLE.
            Cursor group = getContentResolver().query(ContactsContract.Groups.CONTENT_URI, PROJECTION, null, null, null);

            if (group != null) {
                while (group.moveToNext()) {
                    String GROUP_NAME = group.getString(1);
                    // Null or empty titles are skipped.
                    if (GROUP_NAME != null && !GROUP_NAME.equalsIgnoreCase("")) {

                        // Any title containing "Favorite_" is shown as "Favorites".
                        if (GROUP_NAME.contains("Favorite_")) {
                            GROUP_NAME = "Favorites";
                        }

                        // Titles containing "Starred in Android" or "My Contacts" are left out.
                        // Entries are keyed by group id, so distinct ids with the same title both
                        // survive this step.
                        if (!GROUP_NAME.contains("Starred in Android") && !GROUP_NAME.contains("My Contacts")) {
                            ContactBeen.Group g = new ContactBeen().new Group();
                            g.gId = group.getString(0);
                            g.gName = "" + GROUP_NAME;
                            String key = group.getString(0);
                            groups.put(key, g);
                        }
                    }
                }
                group.close();
            }

            // drop groups whose name was already seen
            Set<String> accountTypes = new HashSet<String>();
            Iterator<Map.Entry<String, ContactBeen.Group>> entries = groups.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, ContactBeen.Group> entry = entries.next();
                if (!accountTypes.add(entry.getValue().gName)) {
                    entries.remove();
                }
            }

            // The list order follows the HashMap, not the provider's order.
            groupArrayList = new ArrayList<>(groups.values());

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (contactBeen != null) {
                if (contactBeen.groupList != null) {
                    if (contactBeen.groupList.size() > 0) {
                        StringBuilder names = new StringBuilder();
                        for (ContactBeen.Group g : contactBeen.groupList) {
                            if (names.length() > 0) {
                                names.append(",");
                            }
                            names.append(g.gName);
                        }
                        binding.edtLabel.setText(names.toString());
                        setGroupForUpdate();
                    } else {
                        setGroupData();
                    }
                } else {
                    setGroupData();
                }
            } else {
                setGroupData();
            }
        }
    }

    /**
     * Rebuilds the label rows with no box ticked and clears every isChecked flag, matching an
     * empty label.
     */
    private void setGroupData() {
        binding.llAddLabel.removeAllViews();

        for (int i = 0; i < groupArrayList.size(); i++) {
            LayoutInflater inflater = getLayoutInflater();
            View alertLayout = inflater.inflate(R.layout.layout_add_label, null);

            MyTextView tv_name = alertLayout.findViewById(R.id.tv_name);
            CheckBox cb_label = alertLayout.findViewById(R.id.cb_label);

            tv_name.setText("" + groupArrayList.get(i).gName);
            groupArrayList.get(i).isChecked = false;

            binding.llAddLabel.addView(alertLayout);
        }
    }

    /**
     * Syncs isChecked with the label text after the group overlay's OK; the inserts read these
     * flags to pick membership rows.
     */
    public void updateGroupArrayList() {
        for (int i = 0; i < groupArrayList.size(); i++) {
            // Matching is by whole comma-separated names in the label text. With "Family,Work", a
            // group named "Work" matches, but one named "Fam" does not.
            if (isLabelSelected(groupArrayList.get(i).gName)) {
                groupArrayList.get(i).isChecked = true;
            } else {
                groupArrayList.get(i).isChecked = false;
            }
        }
    }

    /**
     * Splits the current label text on commas and compares trimmed names exactly, case included.
     * An empty label splits into one empty string, which matches no group, since empty titles were
     * skipped when loading.
     */
    private boolean isLabelSelected(String gName) {
        for (String name : binding.edtLabel.getText().toString().split(",")) {
            if (name.trim().equals(gName.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the label rows with boxes ticked to match the label text and sets isChecked to
     * match. It runs after card groups load and on cancel, where it discards ticks made since the
     * last OK.
     */
    public void setGroupForUpdate() {
        binding.llAddLabel.removeAllViews();

        for (int i = 0; i < groupArrayList.size(); i++) {
            LayoutInflater inflater = getLayoutInflater();
            View alertLayout = inflater.inflate(R.layout.layout_add_label, null);

            MyTextView tv_name = alertLayout.findViewById(R.id.tv_name);
            CheckBox cb_label = alertLayout.findViewById(R.id.cb_label);

            tv_name.setText("" + groupArrayList.get(i).gName);

            if (isLabelSelected(groupArrayList.get(i).gName)) {
                cb_label.setChecked(true);
                groupArrayList.get(i).isChecked = true;
            } else {
                groupArrayList.get(i).isChecked = false;
            }

            binding.llAddLabel.addView(alertLayout);
        }
    }


    /**
     * Adds a blank number row when the last row in llAddNumber has text. It needs at least one
     * child, and that child must be a LinearLayout whose first child is a RelativeLayout holding
     * the MyEditText.
     */
    public void checknewAddEditext() {
        LinearLayout lineardata = (LinearLayout) binding.llAddNumber.getChildAt(binding.llAddNumber.getChildCount() - 1);
        RelativeLayout rel_main = (RelativeLayout) lineardata.getChildAt(0);
        for (int i = 0; i < rel_main.getChildCount(); i++) {
            if (rel_main.getChildAt(i) instanceof MyEditText) {
                MyEditText textView1 = (MyEditText) rel_main.getChildAt(i);
                String tv1 = textView1.getText().toString();
                if (tv1.length() > 0) {
                    // break stops after one row is added, even if the RelativeLayout holds more
                    // edit texts.
                    addNewNumberRow();
                    break;
                }
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    public void addUpdtaeNumberRow(ContactBeen.ContactNumber contactNumber) {
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.layout_add_number, null);
        final Spinner sp_phone = (Spinner) alertLayout.findViewById(R.id.sp_phone);
        final MyEditText et_phone = (MyEditText) alertLayout.findViewById(R.id.et_phone);

        // Sharing dataAdapter makes the row's spinner positions match typeList positions.
        sp_phone.setAdapter(dataAdapter);

        sp_phone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
                // A fixed table from position to phoneType: 0→2, 1→3, 2→1, 4→12, 5→4, 6→5, 7→6,
                // 8→7. Position 3 and positions above 8 leave phoneType as it was.
                if (position == 0) {
                    phoneType = 2;
                } else if (position == 1) {
                    phoneType = 3;
                } else if (position == 2) {
                    phoneType = 1;
                } else if (position == 4) {
                    phoneType = 12;
                } else if (position == 5) {
                    phoneType = 4;
                } else if (position == 6) {
                    phoneType = 5;
                } else if (position == 7) {
                    phoneType = 6;
                } else if (position == 8) {
                    phoneType = 7;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_phone.setText("" + contactNumber.number);

        if (contactNumber.type != null) {
            sp_phone.setSelection(typeList.indexOf(contactNumber.type));
        }
        // Rows are appended, so their order in llAddNumber is the order the numbers are saved.
        binding.llAddNumber.addView(alertLayout);
    }


    @SuppressLint("ClickableViewAccessibility")
    public void addUpdtaeNumberRow(NumberContainer contactNumber) {
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.layout_add_number, null);
        final Spinner sp_phone = (Spinner) alertLayout.findViewById(R.id.sp_phone);
        final MyEditText et_phone = (MyEditText) alertLayout.findViewById(R.id.et_phone);

        sp_phone.setAdapter(dataAdapter);

        sp_phone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
                // Same position-to-phoneType table as in the card overload.
                if (position == 0) {
                    phoneType = 2;
                } else if (position == 1) {
                    phoneType = 3;
                } else if (position == 2) {
                    phoneType = 1;
                } else if (position == 4) {
                    phoneType = 12;
                } else if (position == 5) {
                    phoneType = 4;
                } else if (position == 6) {
                    phoneType = 5;
                } else if (position == 7) {
                    phoneType = 6;
                } else if (position == 8) {
                    phoneType = 7;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_phone.setText("" + contactNumber.getNormalizedNumber());

        if (contactNumber.getNumType() != null) {
            sp_phone.setSelection(typeList.indexOf(contactNumber.getNumType()));
        }
        binding.llAddNumber.addView(alertLayout);
    }


    @SuppressLint("ClickableViewAccessibility")
    private void addNewNumberRow() {
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.layout_add_number, null);
        final Spinner sp_phone = (Spinner) alertLayout.findViewById(R.id.sp_phone);
        final MyEditText et_phone = (MyEditText) alertLayout.findViewById(R.id.et_phone);

        sp_phone.setAdapter(dataAdapter);

        sp_phone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
                // Same position-to-phoneType table as the other row builders.
                if (position == 0) {
                    phoneType = 2;
                } else if (position == 1) {
                    phoneType = 3;
                } else if (position == 2) {
                    phoneType = 1;
                } else if (position == 4) {
                    phoneType = 12;
                } else if (position == 5) {
                    phoneType = 4;
                } else if (position == 6) {
                    phoneType = 5;
                } else if (position == 7) {
                    phoneType = 6;
                } else if (position == 8) {
                    phoneType = 7;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    checknewAddEditext();
                }
            }
        });

        binding.llAddNumber.addView(alertLayout);
    }


    /**
     * Name is checked first, then the main mobile field. The email check runs on its own
     * afterwards, so with an empty mobile field and an email that fails AppUtils.isValidEmail,
     * both errors are set and the result is false.
     */
    private boolean isValidation() {
        boolean isValid = false;

        // An empty name shows a toast and skips the mobile check.
        if (binding.edtFirstName.getText().toString().trim().length() == 0) {
            isValid = false;
            AppUtils.showToast(CreateNewContactActivity.this, "Please add valid details");
        } else if (binding.edtMobile.getText().toString().trim().length() == 0) {
            isValid = false;
            binding.edtMobile.setError("Please enter valid number");
        } else {
            isValid = true;
        }

        // An empty email passes; a non-empty one must satisfy AppUtils.isValidEmail after
        // trimming.
        if (binding.edtEmail.getText().toString().length() > 0 && AppUtils.isValidEmail(binding.edtEmail.getText().toString().trim()) == false) {
            isValid = false;
            binding.edtEmail.setError("Please enter vaild email-id");
        }

        return isValid;
    }

    /**
     * Both paths insert a new raw contact; updateContact calls this after deleting the old one.
     */
    public void insertContact() {
        if (isCard) {
            insertCardContact();
        } else {
            insertNormalContact();
        }
    }

    /**
     * Card data rebuilt during insertCardContact and sent back as JSON by onClickClose; as a field
     * it outlives the insert call.
     */
    private ContactBeen addContactBeen = new ContactBeen();

    /**
     * Builds one batch for a card contact and applies it, mirrors the saved values into
     * addContactBeen, adds group memberships in a second batch, then closes the screen. Field text
     * is used untrimmed here.
     */
    private void insertCardContact() {
        String DisplayName = binding.edtFirstName.getText().toString();
        String PhoneNumber = binding.edtMobile.getText().toString();
        String Email = binding.edtEmail.getText().toString();
        String Company = binding.edtCompany.getText().toString();

        // A fresh number list per save, filled as rows are turned into Phone operations.
        addContactBeen.contactNumberList = new ArrayList<>();

        // An edited card keeps its favourite flag; a new one starts at "0".
        if (isEdit) {
            addContactBeen.isFav = contactBeen.isFav;
        } else {
            addContactBeen.isFav = "0";
        }

        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();

        // Operation 0 creates the raw contact. Later operations use withValueBackReference with
        // index 0 to take its new id as RAW_CONTACT_ID, since the id does not exist until the
        // batch runs.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, selectAccount.accType)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, selectAccount.accName)
                .build());

        // The name goes into DATA1 of a StructuredName row, the display name column.
        if (!DisplayName.equalsIgnoreCase("")) {
            ops.add(ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Contacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.Contacts.Data.DATA1, DisplayName)
                    .build());
        }

        // Walks every number row: child 0 holds the MyEditText, child 1 the Spinner. The text read
        // from edtMobile above is replaced here, so only numbers inside llAddNumber rows are
        // written.
        for (int i = 0; i < binding.llAddNumber.getChildCount(); i++) {
            LinearLayout lineardata = (LinearLayout) binding.llAddNumber.getChildAt(i);
            RelativeLayout rel_main = (RelativeLayout) lineardata.getChildAt(0);
            // 2 is Phone.TYPE_MOBILE, kept when the row has no spinner.
            int typeId = 2;
            for (int j = 0; j < rel_main.getChildCount(); j++) {
                if (rel_main.getChildAt(j) instanceof MyEditText) {
                    MyEditText textView = (MyEditText) rel_main.getChildAt(j);
                    PhoneNumber = textView.getText().toString();
                    if (PhoneNumber.length() > 0) {
                        RelativeLayout rel_spinner = (RelativeLayout) lineardata.getChildAt(1);
                        for (int k = 0; k < rel_spinner.getChildCount(); k++) {
                            if (rel_spinner.getChildAt(k) instanceof Spinner) {
                                Spinner spinner = (Spinner) rel_spinner.getChildAt(k);
                                // Constants.getSystemNumberTypeId turns the spinner position into
                                // a Phone.TYPE value.
                                typeId = Constants.getSystemNumberTypeId(spinner.getSelectedItemPosition());
                            }
                        }

                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                                .withValue(ContactsContract.CommonDataKinds.Phone.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, PhoneNumber)
                                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, typeId)
                                .build());

                        // The number is also recorded with its type name for the returned card
                        // data.
                        ContactBeen.ContactNumber contactNumber = new ContactBeen().new ContactNumber();
                        contactNumber.number = PhoneNumber;
                        contactNumber.type = Constants.getNumberTypeName(typeId);
                        addContactBeen.contactNumberList.add(contactNumber);
                    }
                }
            }
        }


        // emailType goes straight into Email.TYPE.
        if (!Email.equalsIgnoreCase("")) {
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.CommonDataKinds.Email.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Email.DATA, Email)
                    .withValue(ContactsContract.CommonDataKinds.Email.TYPE, emailType)
                    .build());
        }

        // A company becomes an Organization row of TYPE_WORK with the fixed title text "job
        // title".
        if (!Company.equals("")) {
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, Company)
                    .withValue(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
                    .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, "job title")
                    .withValue(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
                    .build());
        }


        // A chosen photo is PNG-encoded and stored as the contact's super-primary photo row.
        if (selectedBitmap != null) {

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Bitmap bitmap = selectedBitmap;
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 75, stream);
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.IS_SUPER_PRIMARY, 1)
                        .withValue(ContactsContract.CommonDataKinds.Photo.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, stream.toByteArray())
                        .build());
                try {
                    stream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } else {
            // Without a chosen photo, the card's photo string is tried; the string "null" marks no
            // photo.
            if (contactBeen != null) {
                if (!contactBeen.photo.equalsIgnoreCase("null")) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    File file = new File(contactBeen.photo);
                    // A photo value naming an existing file is decoded from disk. Anything else
                    // is decoded as the numeric drawable resource id it ends in, so "…/2131230900"
                    // decodes resource 2131230900, and a value not ending in a number gives no photo.
                    if (file.isFile()) {
                        selectedBitmap = BitmapFactory.decodeFile(contactBeen.photo, bmOptions);
                    } else {
                        String str[] = contactBeen.photo.split("/");
                        try {
                            int imgPos = Integer.parseInt(str[str.length - 1]);
                            selectedBitmap = BitmapFactory.decodeResource(getResources(), imgPos);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    // A decoded card photo is added like a chosen one, and addContactBeen keeps
                    // the original path unless the cache copy below replaces it.
                    if (selectedBitmap != null) {
                        selectedBitmap.compress(Bitmap.CompressFormat.PNG, 75, stream);
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                                .withValue(ContactsContract.Data.IS_SUPER_PRIMARY, 1)
                                .withValue(ContactsContract.CommonDataKinds.Photo.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, stream.toByteArray())
                                .build());

                        Log.e("contactBeen.photo", "====>>>>" + contactBeen.photo);
                        addContactBeen.photo = contactBeen.photo;
                    } else {
                        addContactBeen.photo = "null";
                    }
                } else {
                    addContactBeen.photo = "null";
                }
            } else {
                addContactBeen.photo = "null";
            }
        }

        try {
            // applyBatch runs the operations in order; if it throws, nothing below runs and the
            // outer catch shows the not-saved toast.
            ContentProviderResult[] result1 = getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
            // Result 0 belongs to the raw contact insert, and its URI ends in the new id, so a URI
            // ending in raw_contacts/57 gives 57.
            int rawContactID = Integer.parseInt(result1[0].uri.getLastPathSegment());

            // Any photo is copied into the cache directory as contact_pictures plus the raw id,
            // such as contact_pictures57.png, and that path becomes the card's photo. A failed
            // file write is only logged, yet the path is still recorded.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Bitmap bitmap = selectedBitmap;
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 75, stream);
                if (stream.toByteArray() != null) {
                    Bitmap photo = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.toByteArray().length);
                    File cacheRoot = getBaseContext().getCacheDir();
                    File file = new File(cacheRoot.getPath() + "/contact_pictures" + rawContactID + ".png");
                    try {

                        FileOutputStream out = new FileOutputStream(file);
                        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    addContactBeen.photo = file.getPath();
                }
            }

            stream.flush();

            Log.e("inser contact", "====>>>>" + rawContactID);
            // The raw contact id, not the aggregate contact id, becomes the card's id.
            addContactBeen.id = String.valueOf(rawContactID);
            addContactBeen.name = DisplayName;
            addContactBeen.fname = binding.edtFirstName.getText().toString();
            addContactBeen.email = Email;
            addContactBeen.accountName = selectAccount.accName;
            addContactBeen.accountType = selectAccount.accType;
            // The email type name is looked up by position, so emailType must stay inside
            // Contact.EMAIL_TYPES.
            addContactBeen.email_type = Contact.EMAIL_TYPES[emailType];
            // The first saved number becomes the card's main number.
            addContactBeen.number = addContactBeen.contactNumberList.get(0).number;
            addContactBeen.company_name = binding.edtCompany.getText().toString();
            addContactBeen.groupList = new ArrayList<>();

            // Memberships need the raw id, known only now, so they go in a separate batch after
            // the contact exists; only groups ticked through the label overlay are added.
            if (binding.edtLabel.getText().toString().length() > 0) {
                ArrayList<ContentProviderOperation> ops1 = new ArrayList<ContentProviderOperation>();
                for (int groupCount = 0; groupCount < groupArrayList.size(); groupCount++) {
                    if (groupArrayList.get(groupCount).isChecked) {

                        Log.e("groupArrayList", "====>>>>" + groupArrayList.get(groupCount).gId + "====>>>>" + groupArrayList.get(groupCount).gName);
                        Log.e("addContactBeen.id", "====>>>>" + addContactBeen.id);

                        // RAW_CONTACT_ID is set directly from the saved id instead of by a back
                        // reference.
                        ops1.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValue(ContactsContract.Data.RAW_CONTACT_ID, addContactBeen.id)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupArrayList.get(groupCount).gId)
                                .build());

                        ContactBeen.Group group = new ContactBeen().new Group();
                        group.gId = groupArrayList.get(groupCount).gId;
                        group.gName = groupArrayList.get(groupCount).gName;

                        addContactBeen.groupList.add(group);
                    }
                }

                // A failed membership batch is only logged; the contact stays saved without those
                // groups.
                try {
                    ContentProviderResult[] result = getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops1);
                    Log.e("cpr", "====>>>" + result[0].count);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // isUpdate tells onClickClose to return the saved data with isupdate true.
            if (isEdit || isUnknown) {
                isUpdate = true;
            } else {
                isUpdate = false;
            }

            isShowToast = true;

            // This is reached only when the main batch and everything before it succeeded. Any
            // exception above skips the result, keeps the screen open and says so.
            onClickClose();

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "Contact not saved...");
        }
    }


    /**
     * Same batch as insertCardContact, but with trimmed fields and no card photo fallback;
     * afterwards the saved contact is read back into contact for onClickClose.
     */
    private void insertNormalContact() {
        String DisplayName = binding.edtFirstName.getText().toString().trim();
        String PhoneNumber = binding.edtMobile.getText().toString().trim();
        String Email = binding.edtEmail.getText().toString().trim();
        String Company = binding.edtCompany.getText().toString().trim();

        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();

        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, selectAccount.accType)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, selectAccount.accName)
                .build());

        if (!DisplayName.equalsIgnoreCase("")) {
            ops.add(ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Contacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.Contacts.Data.DATA1, DisplayName)
                    .build());
        }


        // Same row walk as insertCardContact: child 0 holds the number field, child 1 the type
        // spinner, and 2, TYPE_MOBILE, is the fallback type.
        for (int i = 0; i < binding.llAddNumber.getChildCount(); i++) {
            LinearLayout lineardata = (LinearLayout) binding.llAddNumber.getChildAt(i);
            RelativeLayout rel_main = (RelativeLayout) lineardata.getChildAt(0);
            int typeId = 2;
            for (int j = 0; j < rel_main.getChildCount(); j++) {
                if (rel_main.getChildAt(j) instanceof MyEditText) {
                    MyEditText et_phone = (MyEditText) rel_main.getChildAt(j);
                    PhoneNumber = et_phone.getText().toString().trim();
                    if (PhoneNumber.length() > 0) {
                        RelativeLayout rel_spinner = (RelativeLayout) lineardata.getChildAt(1);
                        for (int k = 0; k < rel_spinner.getChildCount(); k++) {
                            if (rel_spinner.getChildAt(k) instanceof Spinner) {
                                Spinner spinner = (Spinner) rel_spinner.getChildAt(k);
                                typeId = Constants.getSystemNumberTypeId(spinner.getSelectedItemPosition());
                            }
                        }

                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                                .withValue(ContactsContract.CommonDataKinds.Phone.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, PhoneNumber)
                                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, typeId)
                                .build());

                        ContactBeen.ContactNumber contactNumber = new ContactBeen().new ContactNumber();
                        contactNumber.number = PhoneNumber;
                        contactNumber.type = Constants.getNumberTypeName(typeId);
                    }
                }
            }
        }


        if (!Email.equalsIgnoreCase("")) {
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.CommonDataKinds.Email.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Email.DATA, Email)
                    .withValue(ContactsContract.CommonDataKinds.Email.TYPE, emailType)
                    .build());
        }

        if (!Company.equals("")) {
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, Company)
                    .withValue(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
                    .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, "job title")
                    .withValue(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
                    .build());
        }


        // A photo is written only when one was chosen on this screen or loaded for editing.
        if (selectedBitmap != null) {

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Bitmap bitmap = selectedBitmap;
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 75, stream);
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.IS_SUPER_PRIMARY, 1)
                        .withValue(ContactsContract.CommonDataKinds.Photo.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, stream.toByteArray())
                        .build());
                try {
                    stream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            // The outer catch turns any failure from here through the read-back into the not-saved
            // toast.
            ContentProviderResult[] result1 = getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
            int rawContactID = Integer.parseInt(result1[0].uri.getLastPathSegment());

            // Writes a cache copy named contact_pictures plus the raw id; unlike the card path,
            // this path is not stored anywhere.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Bitmap bitmap = selectedBitmap;
            if (bitmap != null) {

                bitmap.compress(Bitmap.CompressFormat.PNG, 75, stream);
                if (stream.toByteArray() != null) {
                    Bitmap photo = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.toByteArray().length);
                    File cacheRoot = getBaseContext().getCacheDir();
                    File file = new File(cacheRoot.getPath() + "/contact_pictures" + rawContactID + ".png");
                    try {

                        FileOutputStream out = new FileOutputStream(file);
                        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            stream.flush();

            // Memberships are added only when the trimmed label is non-empty, one insert per
            // ticked group, in a separate batch whose failure is only logged.
            if (binding.edtLabel.getText().toString().trim().length() > 0) {
                ArrayList<ContentProviderOperation> ops1 = new ArrayList<ContentProviderOperation>();
                for (int groupCount = 0; groupCount < groupArrayList.size(); groupCount++) {
                    boolean isChecked = groupArrayList.get(groupCount).isChecked;
                    if (isChecked) {
                        ops1.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactID)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupArrayList.get(groupCount).gId)
                                .build());
                    }
                }

                try {
                    getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The read-back replaces the Contact passed in for editing, so onClickClose returns
            // the stored rows with their new ids.
            contact = readSavedContact(rawContactID);

            if (isEdit || isUnknown) {
                isUpdate = true;
            } else {
                isUpdate = false;
            }

            isShowToast = true;

            onClickClose();

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "Contact not saved...");
        }
    }

    /**
     * The contact just saved, read back from its Data rows as the contacts list reads contacts.
     */
    @SuppressLint("Range")
    private Contact readSavedContact(int rawContactID) {
        Contact saved = null;
        // Every column of every Data row belonging to the new raw contact, one row per data item.
        Cursor cursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI, null,
                ContactsContract.Data.RAW_CONTACT_ID + " = ?", new String[]{String.valueOf(rawContactID)}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The first row supplies the aggregate CONTACT_ID and PHOTO_URI; these are the
                // same on every row of one raw contact.
                if (saved == null) {
                    saved = new Contact(cursor.getLong(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)));
                    saved.setPhotoUri(cursor.getString(cursor.getColumnIndex(ContactsContract.Data.PHOTO_URI)));
                }
                // Contact.execute adds the row's data according to its MIME type.
                saved.execute(cursor, cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE)));
            }
            cursor.close();
        }
        // With no rows or a null cursor the result is null.
        return saved;
    }

    /**
     * Edits by replacement: deletes every raw contact under the contact id, then inserts a new one
     * from the form, so the saved contact gets new ids. A failed delete is only logged and the
     * insert still runs.
     */
    public void updateContact() {
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        final String where1 = ContactsContract.RawContacts.CONTACT_ID + "=?";
        // Cards keep the id in contactBeen.id; stored contacts use contact.getId().
        final String selectionArgs1[] =
                new String[]{isCard ? contactBeen.id : String.valueOf(contact.getId())};

        ops.add(ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI).withSelection(where1, selectionArgs1).build());

        try {
            getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
        }

        insertContact();
    }


    @Override
    public void onEmojiClick(int pos) {
        binding.relEmoji.setVisibility(View.GONE);
        selectedBitmap = BitmapFactory.decodeResource(this.getResources(), pos);

        Glide.with(this)
                .load(selectedBitmap)
                .placeholder(R.drawable.ic_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivProfile);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // UCrop returns under its own request code; a cancelled crop or missing data leaves
            // the current photo unchanged.
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK && data != null) {
                    resultUri = UCrop.getOutput(data);
                    File file = FileUtils.getFile(this, resultUri);
                    String filePath = file.getAbsolutePath();
                    selectedBitmap = BitmapFactory.decodeFile(filePath);
                    if (selectedBitmap != null) {
                        binding.ivAddUser.setVisibility(View.INVISIBLE);
                        binding.ivProfile.setVisibility(View.VISIBLE);

                        Glide.with(CreateNewContactActivity.this).load(selectedBitmap)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.ic_placeholder)
                                .into(binding.ivProfile);
                    }
                }

                break;

            // The result code is not checked here; a cancelled picker returns null data, so
            // nothing happens.
            case RESULT_SELECT_IMAGE:
                try {
                    if (data != null) {
                        if (data.getData() != null) {
                            Uri selectedImageUri = data.getData();
                            try {
                                // Any exception from FileUtils.getFile skips the crop.
                                FileUtils.getFile(this, selectedImageUri);
                                Uri uri = data.getData();
                                if (uri != null) {
                                    startCrop(uri);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Without a data URI, ACTION_IMAGE_CAPTURE returns a small bitmap in the "data" extra;
            // with one, the full image is loaded from that URI.
            case CAMERA_CAPTURE:
                if (resultCode != RESULT_OK) {
                    break;
                }
                try {
                    Bitmap thumbnail = null;
                    if (data.getData() == null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            thumbnail = (Bitmap) extras.get("data");
                        }
                    } else {
                        thumbnail = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    }

                    // PNG bytes go to one fixed file in the external DCIM folder, so each capture
                    // overwrites the previous one, and that file's URI is cropped.
                    File photo = new File(Environment.getExternalStorageDirectory() + "/DCIM/", "camera.jpg");
                    photo.createNewFile();

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    thumbnail.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, byteArrayOutputStream);
                    byte[] bitmapdata = byteArrayOutputStream.toByteArray();

                    FileOutputStream fileOutputStream = new FileOutputStream(photo);
                    fileOutputStream.write(bitmapdata);
                    fileOutputStream.flush();
                    fileOutputStream.close();

                    Uri selectedImageUri = null;

                    try {
                        selectedImageUri = Uri.fromFile(photo);
                        if (selectedImageUri != null) {
                            startCrop(selectedImageUri);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    // Reached on file errors, and also for a null thumbnail, which throws at
                    // compress.
                    e.printStackTrace();
                    Toast.makeText(this, "Unable to load photo", Toast.LENGTH_SHORT).show();
                }
                break;

            // Expects a bitmap parcelled under "data" in the result extras.
            case RESULT_CROP:

                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            selectedBitmap = bundle.getParcelable("data");
                            if (selectedBitmap != null) {
                                binding.ivAddUser.setVisibility(View.INVISIBLE);
                                binding.ivProfile.setVisibility(View.VISIBLE);
                                Glide.with(this)
                                        .load(selectedBitmap)
                                        .placeholder(R.drawable.ic_placeholder)
                                        .into(binding.ivProfile);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Starts UCrop on the source URI with a 1:1 aspect ratio, writing to SampleCropImage.png in
     * the cache directory; the result comes back under UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        try {
            String CROPPED_IMAGE_NAME = SAMPLE_CROPPED_IMAGE_NAME + ".png";
            UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), CROPPED_IMAGE_NAME)));
            UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), CROPPED_IMAGE_NAME)))
                    .withAspectRatio(1, 1)
                    .start(CreateNewContactActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * MainActivity.isContactUpdate is set before the write is attempted; onClickClose uses it to
     * choose the success toast.
     */
    public void onClickSave() {
        if (isValidation()) {
            MainActivity.isContactUpdate = true;
            // Edits go through updateContact, which deletes before inserting.
            if (isEdit) {
                updateContact();
            } else {
                insertContact();
            }
        }
    }

    /**
     * Shows the group overlay, whose rows were built by getGroupData.
     */
    public void onClickLabel() {
        binding.relGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Joins the names of ticked label rows with commas, in row order, into the label text, then
     * syncs isChecked from that text. Ticking Family and Work gives "Family,Work". Each row must
     * be a LinearLayout with the name at child 0 and the CheckBox at child 1.
     */
    public void onClickAddGroup() {
        // Reset so that names from a previous OK do not carry over.
        groupName = "";
        for (int i = 0; i < binding.llAddLabel.getChildCount(); i++) {
            LinearLayout view = (LinearLayout) binding.llAddLabel.getChildAt(i);
            if (view.getChildAt(1) instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) view.getChildAt(1);
                if (checkBox.isChecked()) {
                    if (groupName.equalsIgnoreCase("")) {
                        groupName = ((MyTextView) view.getChildAt(0)).getText().toString().trim();
                    } else {
                        groupName = groupName + "," + ((MyTextView) view.getChildAt(0)).getText().toString().trim();
                    }
                }
            }
        }

        binding.edtLabel.setText(groupName);
        updateGroupArrayList();
        binding.relGroup.setVisibility(View.GONE);
    }

    /**
     * Rebuilding from the label text drops ticks made since the last OK.
     */
    public void onClickCancelGroup() {
        binding.relGroup.setVisibility(View.GONE);
        setGroupForUpdate();
    }

    /**
     * Offers gallery, camera or emoji as the photo source; gallery and camera start activities
     * whose results reach onActivityResult.
     */
    public void onClickAddUser() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_image_selection);
        LinearLayout ll_gallery = (LinearLayout) dialog.findViewById(R.id.ll_gallery);
        LinearLayout ll_camera = (LinearLayout) dialog.findViewById(R.id.ll_camera);
        LinearLayout ll_emoji = (LinearLayout) dialog.findViewById(R.id.ll_emoji);

        ll_gallery.setOnClickListener(view -> {
            try {
                // Gallery pick limited to images, wrapped in a chooser.
                Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "Select File"), RESULT_SELECT_IMAGE);
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        ll_camera.setOnClickListener(view -> {
            try {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, CAMERA_CAPTURE);
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        ll_emoji.setOnClickListener(view -> {
            dialog.dismiss();
            binding.relEmoji.setVisibility(View.VISIBLE);
        });

        // The window size is set before show, making the dialog full width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }


    /**
     * Shows an interstitial ad and, in its callback, shows the success toast and ends the screen.
     * Card saves return updated card data or reopen MainActivity; other saves return result 301
     * with isupdate set.
     */
    public void onClickClose() {
        AdmobAdManager admobAdManager = new AdmobAdManager(this);
        admobAdManager.loadInterstitialAd(this, getResources().getString(R.string.interstitial_id), 1, () -> {
            if (MainActivity.isContactUpdate) {
                if (isEdit || isUnknown) {
                    Toast.makeText(this, "Update Contact Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Add Contact Successfully", Toast.LENGTH_SHORT).show();
                }
            }

            if (isCard) {
                // The returned intent is the launching intent, so its original extras go back with
                // the result.
                Intent intent = getIntent();
                // For a card, an update or unknown-number save returns addContactBeen as JSON
                // under updated_data, while a new card reopens MainActivity with CLEAR_TOP.
                if (isUpdate || isUnknown) {
                    // A plain Gson writes every non-transient field, unlike the @Expose-only
                    // reader in getArguments.
                    Gson gson = new Gson();
                    String args = gson.toJson(addContactBeen);
                    intent.putExtra("isupdate", true);
                    intent.putExtra("updated_data", args);
                    setResult(301, intent);
                    finish();
                } else {
                    if (isCard) {
                        Intent intent1 = new Intent(this, MainActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent1);
                        finish();
                    } else {
                        intent.putExtra("isupdate", false);
                        setResult(301, intent);
                        finish();
                    }
                }

            } else {
                Intent intent = getIntent();
                if (isUpdate || isUnknown) {
                    Gson gson = new Gson();
                    // Here "updated_data" is the saved contact, read back from the provider after
                    // the write.
                    String args = gson.toJson(contact);
                    intent.putExtra("isupdate", true);
                    intent.putExtra("updated_data", args);
                    setResult(301, intent);
                    finish();
                } else {
                    if (isCard) {
                        Intent intent1 = new Intent(this, MainActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent1);
                        finish();
                    } else {
                        intent.putExtra("isupdate", false);
                        setResult(301, intent);
                        finish();
                    }
                }
            }
        });

    }

    /**
     * Label text built by onClickAddGroup.
     */
    private String groupName = "";
    /**
     * Groups keyed by id, filled by getGroupData on a background thread and copied into
     * groupArrayList afterwards.
     */
    private HashMap<String, ContactBeen.Group> groups = new HashMap<String, ContactBeen.Group>();

}
