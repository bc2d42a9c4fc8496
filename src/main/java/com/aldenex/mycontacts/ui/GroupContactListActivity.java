/*
 * Shows the contacts in one contacts-provider group and lets the user rename the group, delete it
 * or add members. Init loads every contact for the accounts saved in PreferenceManager and sorts
 * them by name. It then runs getGroupContactAsync, which queries the group's membership rows and
 * keeps only contacts found in that loaded list. Renames and member inserts go through
 * ContentResolver.applyBatch, and deletion goes through DataLoader. The isRefresh flag records
 * whether anything changed and is sent back to the caller when the screen closes.
 */
package com.aldenex.mycontacts.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.GsonBuilder;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adapters.GroupContactListAdapter;
import com.aldenex.mycontacts.databinding.ActivityGroupContactListBinding;
import com.aldenex.mycontacts.model.ContactBeen;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.DataLoader;
import com.aldenex.mycontacts.utils.PreferenceManager;
import com.aldenex.mycontacts.view.MyEditText;
import com.aldenex.mycontacts.view.MyTextView;

import prilato.mobilecontactslibrary.Contact.Contact;
import prilato.mobilecontactslibrary.ImportContactsAsync;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

public class GroupContactListActivity extends AppCompatActivity implements GroupContactListAdapter.ContactsSelectListener {
    ActivityGroupContactListBinding binding;
    /**
     * Replaced by the result list each time getGroupContactAsync finishes.
     */
    private ArrayList<Contact> contactBeenArrayList=new ArrayList<>();
    /**
     * Holds all loaded contacts, sorted by name. getGroupContactAsync reads it on a background
     * thread, so it must be filled before that task starts. Init ensures this by starting the task
     * only from its load callback.
     */
    private ArrayList<Contact> contactBeenFavArrayList;
    /**
     * Overwritten in onCreate with the group_id extra. It is then used as the selection argument
     * for renames and as GROUP_ROW_ID for member inserts and queries.
     */
    private String groupId="0";
    private String title="Group";
    private GroupContactListAdapter groupContactListAdapter;
    /**
     * Request code for the add-members screen. 3001 is used separately for the contact detail
     * screen.
     */
    private int REQUEST_CONTACT=2001;
    /**
     * Becomes true after a successful rename or member insert, and is returned in onBackPressed.
     */
    private boolean isRefresh=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_group_contact_list);
        groupId=getIntent().getStringExtra("group_id");
        title=getIntent().getStringExtra("title");
        binding.tvHeader.setText(title);
        binding.ivMore.setOnClickListener(v -> openPopupMenu(binding.ivMore));
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        // The add screen receives the group id. When it returns RESULT_OK with isRefresh set, its
        // picked contacts arrive under the contact extra and are handled in onActivityResult.
        binding.ivAddContact.setOnClickListener(v -> {
            Intent intent=new Intent(GroupContactListActivity.this,AddToGroupContactActivity.class);
            intent.putExtra("group_id",groupId);
            startActivityForResult(intent,REQUEST_CONTACT);
        });

        Init();
    }

    /**
     * Loads contacts through ImportContactsAsync for the stored accounts and starts the membership
     * query only inside its callback, so the query always sees the freshly loaded list.
     */
    public  void Init(){
        ArrayList<String> accountList = new ArrayList<>();
        accountList =(ArrayList<String>) PreferenceManager.getInstance().getAccountList(this);
        ImportContactsAsync async = new ImportContactsAsync(this,accountList,contacts -> {
            // A new list is built on every load. It stays empty when no contacts come back, and
            // the group then shows the no-data view.
            contactBeenFavArrayList=new ArrayList<>();
            if(contacts!=null && contacts.size()!=0) {
                // This order does not carry into the group list, whose members are added in the
                // order the membership cursor returns them.
                Collections.sort(contacts, (lhs, rhs) -> lhs.getDisplaydName().compareToIgnoreCase(rhs.getDisplaydName()));
                contactBeenFavArrayList.addAll(contacts);
            }

            // Runs on the thread pool, so it does not wait behind other AsyncTasks on the default
            // serial executor.
            new GroupContactListActivity.getGroupContactAsync(groupId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        });
        async.execute();


    }

    /**
     * Returns the launching intent as the result, so the caller learns through isRefresh whether a
     * rename or member insert succeeded. finish is called directly in place of the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        Intent intent=getIntent();
        intent.putExtra("isRefresh",isRefresh);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    public void openPopupMenu(View publicLabelView) {
        PopupMenu popup = new PopupMenu(this, publicLabelView);
        popup.getMenuInflater().inflate(R.menu.group_contact_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.delete_label) {

                showConfirmDeleteDialog();

            }else if (item.getItemId() == R.id.rename_label) {
                renameGroup();

            }
            return true;
        });

        popup.show();

    }

    /**
     * Asks for confirmation; deleteGroup runs only on Yes.
     */
    private  void showConfirmDeleteDialog(){
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.in_app_name))
                .setMessage("Are you sure you want to delete this group?")
                .setPositiveButton("Yes", (dialogInterface, i) -> {
                    deleteGroup();
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * The dialog closes before the name is checked. An empty name only shows a toast, and the user
     * has to reopen the dialog to try again.
     */
    private void renameGroup(){
        Dialog dialog=new Dialog(this);
        dialog.setContentView(R.layout.dialog_add_group);
        MyEditText et_name= dialog.findViewById(R.id.et_name);
        MyTextView ok_btn= dialog.findViewById(R.id.tv_ok);
        MyTextView cancel_btn= dialog.findViewById(R.id.tv_cancel);
        MyTextView title_Tv= dialog.findViewById(R.id.tv_title);
        title_Tv.setText("Rename Label");
        et_name.setText(title);
        ok_btn.setOnClickListener(v -> {
            dialog.dismiss();

            if (et_name.getText().toString().length() > 0) {
                String selectionArgs[] = {groupId};
                ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                // Updates the title of the groups row whose _ID equals groupId. The header, the
                // title field and isRefresh change only after applyBatch succeeds.
                operations.add(ContentProviderOperation.newUpdate(ContactsContract.Groups.CONTENT_URI)
                        .withSelection(ContactsContract.Groups._ID + " = ?", selectionArgs)
                        .withValue(ContactsContract.Groups.TITLE, et_name.getText().toString())
                        .build());
                try {
                    getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
                    title=  et_name.getText().toString();
                    binding.tvHeader.setText(title);
                    isRefresh=true;
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                    AppUtils.showToast(this, getResources().getString(R.string.something_went_wrong));
                }
            } else {
                AppUtils.showToast(this, "Please Enter Group Name");
            }
        });
        cancel_btn.setOnClickListener(v -> dialog.dismiss());

        // Copies the dialog window's attributes, then makes it full width and as tall as its
        // content, with a transparent background.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Not cancelable, so only the OK and Cancel buttons close the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void deleteGroup(){
        // On success, the result carries isRefresh true whatever happened before, and the screen
        // closes. On failure, the user stays here with a toast.
        boolean result=DataLoader.deleteGroup(this,groupId);
        if (result){
            AppUtils.showToast(this,"Delete group successfully");
            Intent intent=new Intent();
            intent.putExtra("isRefresh",true);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }else {
            AppUtils.showToast(this,getResources().getString(R.string.something_went_wrong));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Adds members one at a time. Each returned contact id is mapped to a raw contact, and a
        // GroupMembership data row linking that raw contact to groupId is inserted.
        if (requestCode==REQUEST_CONTACT && resultCode==Activity.RESULT_OK){
           if ( data.getBooleanExtra("isRefresh",false)){
               ArrayList<Contact> arrayList = data.getExtras().getParcelableArrayList("contact");
               for (int i=0;i<arrayList.size();i++){
                   Cursor rawContacts = 	getContentResolver().query(
                          ContactsContract.RawContacts.CONTENT_URI,
                          null,
                          ContactsContract.RawContacts.CONTACT_ID + " = " +arrayList.get(i).getId(),
                          null,
                          null);
                   // Only the first matching raw contact is used. If none matches, rawContactId
                   // stays 0 and the insert still runs with that id.
                   int rawContactId = 0;
                   if (rawContacts.moveToFirst()) {
                       rawContactId = rawContacts.getInt(rawContacts.getColumnIndex(ContactsContract.RawContacts._ID));

                   }
                   rawContacts.close();

                   // Create a new assignment between a raw contact and a group ID.
                   ArrayList<ContentProviderOperation> operations = new ArrayList<>();

                   operations.add(ContentProviderOperation
                           .newInsert(ContactsContract.Data.CONTENT_URI)
                           .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                           .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                           .withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupId)
                           .build());

                   // Apply the changes.
                   try {
                       this.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
                       isRefresh = true;
                       // A reload is started after every successful insert, so adding three
                       // contacts queues three reload tasks on the default serial executor.
                       new GroupContactListActivity.getGroupContactAsync(groupId).execute();
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
               }

           }
        }

        // Coming back from the detail screen with RESULT_OK reruns Init, which reloads all
        // contacts and then the group list.
        if (requestCode==3001 && resultCode==Activity.RESULT_OK){
            Init();
        }

    }

    @Override
    public void onContactSelected(Contact contact) {
        Intent intent=new Intent(GroupContactListActivity.this, DisplayContactActivity.class);
        GsonBuilder gsonBuilder =
                new GsonBuilder();
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        intent.putExtra("contact",gsonBuilder.create().toJson(contact));
        startActivityForResult(intent,3001);

    }

    /**
     * Finds the group's members in the background and shows them when done. Each instance builds
     * its own list, so overlapping runs do not mix entries; whichever finishes last sets what is
     * displayed.
     */
    public class getGroupContactAsync extends AsyncTask<Void, Void, Void> {

        private LinkedHashMap<Long, Contact> contactsIdMap = new LinkedHashMap<>();
        private ArrayList<Contact> contacts = new ArrayList<>();
        String  groupId;
        public getGroupContactAsync(String groupId){
            this.groupId=groupId;
        }
        @Override
        protected Void doInBackground(Void... voids) {
            contacts.clear();
            String[] projectionGRP = new String[] {
                    ContactsContract.Data.DISPLAY_NAME,
                    ContactsContract.Data.CONTACT_ID,
                    ContactsContract.CommonDataKinds.GroupMembership.DATA15
            };
            // Selects GroupMembership data rows whose GROUP_ROW_ID matches groupId. The MIMETYPE
            // filter is needed because other data kinds store different values in the same generic
            // column.
            Cursor cursor = getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,
                    projectionGRP,
                    ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID + "= ? AND " + ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE + "'",
                    new String[]{String.valueOf(groupId)},
                    null);
            Log.e("check","======>>>>>"+cursor.getCount());
            if (cursor != null) {
                if(cursor.moveToFirst()){
                    do {
                        ContactBeen contactBeen = new ContactBeen();
                        String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
                        long contact_id = cursor.getLong(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID));
                        // A linear search for each row, so the cost is membership rows times
                        // loaded contacts. A contact id missing from the loaded list is dropped,
                        // and break stops at the first match.
                        for (int i=0;i<contactBeenFavArrayList.size();i++){
                            if (contact_id==contactBeenFavArrayList.get(i).getId()){
                                contacts.add(contactBeenFavArrayList.get(i));
                                break;
                            }
                        }

                    }while (cursor.moveToNext());

                }
                cursor.close();
            }
            return null;
        }

        /**
         * Runs on the main thread, so it is where the views change. A new adapter is built on each
         * run rather than updating the previous one.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            contactBeenArrayList = contacts;

            // An empty result hides the list and shows the no-data view instead.
            if (contactBeenArrayList.size()>0){
                groupContactListAdapter=new GroupContactListAdapter(GroupContactListActivity.this, contactBeenArrayList,groupId);
                binding.rvContactList.setAdapter(groupContactListAdapter);
                binding.relNoData.setVisibility(View.GONE);
                binding.rvContactList.setVisibility(View.VISIBLE);

            }else {
                binding.relNoData.setVisibility(View.VISIBLE);
                binding.rvContactList.setVisibility(View.GONE);

            }
        }
    }
}
