/*
 * Lists saved cards from ProfileDao in a RecyclerView and reloads them on creation and on every
 * restart. LoadCardData clears profileArrayList, refills it from a cursor on a background thread,
 * then on the main thread either hands it to the adapter or shows the no-data view. Menu callbacks
 * from CardListAdapter delete, share, add to contacts or edit a card, looking the card up in the
 * adapter's own list.
 */
package com.aldenex.mycontacts.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adapters.CardListAdapter;
import com.aldenex.mycontacts.databinding.ActivityCardListBinding;
import com.aldenex.mycontacts.helpers.ProfileDao;
import com.aldenex.mycontacts.model.ContactBeen;
import com.aldenex.mycontacts.utils.AppUtils;

import java.util.ArrayList;

public class CardListActivity extends AppCompatActivity implements CardListAdapter.MenuClickListener {
    ActivityCardListBinding binding;
    private CardListAdapter cardListAdapter;
    /**
     * The same list is given to the adapter's constructor and refilled by LoadCardData.
     */
    private ArrayList<ContactBeen> profileArrayList = new ArrayList<>();
    private ProfileDao profileDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_list);

        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading on restart lets changes made in other screens, such as an edited or added
        // card, show when the user comes back.
        new LoadCardData().execute();
    }

    private void initView() {

        binding.rvCard.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        cardListAdapter = new CardListAdapter(this, profileArrayList);
        binding.rvCard.setAdapter(cardListAdapter);

        profileDao = ProfileDao.getInstance(this);

        new LoadCardData().execute();

        binding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void onDeleteMenuClick(String id) {
        new AlertDialog.Builder(this)
                .setTitle("Delete Card")
                .setMessage("Are you sure you want to delete this card?")
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    profileDao.deleteCard(id);
                    // removeItem takes a list position: the row that holds this card id goes.
                    for (int i = 0; i < cardListAdapter.getArrList().size(); i++) {
                        if (id.equals(cardListAdapter.getArrList().get(i).id)) {
                            cardListAdapter.removeItem(i);
                            break;
                        }
                    }

                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    @Override
    public void onShareMenuClick(int position) {
        // Uses the same labelled-line text format as CardDetailActivity for sharing.
        AppUtils.shareDetails(this, "Name:" + cardListAdapter.getArrList().get(position).name + "\n\nCompany Name:" + cardListAdapter.getArrList().get(position).company_name + "\n\nMobile:"
                + cardListAdapter.getArrList().get(position).number + "\n\nEmail:" + cardListAdapter.getArrList().get(position).email, cardListAdapter.getArrList().get(position).photo);

    }

    @Override
    public void onAddContactMenuClick(int position) {
        Intent intent = new Intent(this, CreateNewContactActivity.class);
        intent.putExtra("isCard", true);
        // The position indexes the adapter's own list, the one on screen.
        intent.putExtra("card_id", Integer.parseInt(cardListAdapter.getArrList().get(position).id));
        startActivity(intent);
    }

    @Override
    public void onEditMenuClick(int position) {
        Intent intent = new Intent(this, ProfileCreatorActivity.class);
        intent.putExtra("isScan", true);
        // parseInt succeeds because each id was built from the integer "id" column in
        // doInBackground.
        intent.putExtra("card_id", Integer.parseInt(cardListAdapter.getArrList().get(position).id));
        startActivity(intent);
    }

    class LoadCardData extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected Void doInBackground(Void... params) {
            // Clearing first keeps a reload from duplicating rows.
            profileArrayList.clear();
            Cursor profileCursor = profileDao.loadDataForMinimalList();
            if (profileCursor != null) {
                Log.e("card_list", "===>>" + profileCursor.getCount());
                // An empty cursor makes moveToFirst return false, leaving the list empty so
                // onPostExecute shows the no-data view.
                if (profileCursor.moveToFirst()) {
                    do {
                        ContactBeen cardArrayList = new ContactBeen();
                        // The integer id is stored as a string and parsed back by the menu
                        // handlers; for example 42 becomes "42".
                        cardArrayList.id = String.valueOf(profileCursor.getInt(profileCursor.getColumnIndex("id")));
                        cardArrayList.name = profileCursor.getString(profileCursor.getColumnIndex("name"));
                        cardArrayList.company_name = profileCursor.getString(profileCursor.getColumnIndex("company"));
                        cardArrayList.number = profileCursor.getString(profileCursor.getColumnIndex("primary_tel"));
                        cardArrayList.email = profileCursor.getString(profileCursor.getColumnIndex("email"));
                        cardArrayList.photo = profileCursor.getString(profileCursor.getColumnIndex("image"));
                        profileArrayList.add(cardArrayList);
                    } while (profileCursor.moveToNext());
                }
                // Closed after all rows are read; a null cursor skips this and gives an empty
                // list.
                profileCursor.close();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            binding.progressBar.setVisibility(View.GONE);

            // Only a non-empty result is passed to the adapter; an empty one just switches to the
            // no-data text.
            if (profileArrayList.size() > 0) {
                binding.rvCard.setVisibility(View.VISIBLE);
                binding.tvNoData.setVisibility(View.GONE);

                cardListAdapter.updateArrList(profileArrayList);
            } else {
                binding.rvCard.setVisibility(View.GONE);
                binding.tvNoData.setVisibility(View.VISIBLE);
            }
        }
    }
}
