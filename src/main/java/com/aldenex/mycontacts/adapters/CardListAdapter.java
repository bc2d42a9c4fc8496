/*
 * Lists saved ContactBeen cards with name, company and number; tapping a row opens
 * CardDetailActivity with the card serialized as JSON. Each row's overflow icon opens a popup from
 * R.menu.card_menu whose choices go to a MenuClickListener. The constructor gets that listener by
 * casting the Context, so the adapter has to be created from a context that implements the
 * interface. Delete is reported with the card's id string, while share, edit and add-contact are
 * reported with the list position. removeItem and updateArrList change the list and refresh every
 * row.
 */
package com.aldenex.mycontacts.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.databinding.ListItemCardBinding;
import com.aldenex.mycontacts.model.ContactBeen;
import com.aldenex.mycontacts.ui.CardDetailActivity;

import java.util.ArrayList;

public class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<ContactBeen> profileArrayList;
    private MenuClickListener menuClickListener;

    /**
     * Callback for the row menu; the host context implements it.
     */
    public interface MenuClickListener {
        void onDeleteMenuClick(String id);

        void onShareMenuClick(int id);

        void onEditMenuClick(int id);

        void onAddContactMenuClick(int id);
    }

    public void removeItem(int position) {
         // Removes by index and redraws everything; an index outside 0..size-1 throws
         // IndexOutOfBoundsException.
         profileArrayList.remove(position);
        notifyDataSetChanged();
    }

    public CardListAdapter(Context context, ArrayList<ContactBeen> profileArrayList) {
        this.context = context;
        this.profileArrayList = profileArrayList;

        // A context that does not implement MenuClickListener throws ClassCastException here.
        this.menuClickListener = (MenuClickListener) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        return new ItemViewHolder(ListItemCardBinding.inflate(LayoutInflater.from(context), parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        try {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            // Concatenating with "" turns a null field into the text "null" instead of failing.
            viewHolder.binding.tvName.setText("" + profileArrayList.get(position).name);
            viewHolder.binding.tvCompany.setText("" + profileArrayList.get(position).company_name);
            viewHolder.binding.tvMobile.setText("" + profileArrayList.get(position).number);

            // The menu reports the position captured at this bind.
            viewHolder.binding.ivMore.setOnClickListener(v -> openPopupMenu(v, position));


            viewHolder.binding.getRoot().setOnClickListener(v -> {

                // The whole card goes under the "data" extra as a Gson JSON string.
                String strContact = new Gson().toJson(profileArrayList.get(position));

                Intent i = new Intent(context, CardDetailActivity.class);
                i.putExtra("data", strContact);
                context.startActivity(i);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return profileArrayList.size();
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {
        ListItemCardBinding binding;

        public ItemViewHolder(ListItemCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void openPopupMenu(View v, int position) {


        PopupMenu menu = new PopupMenu(context, v);


        menu.getMenuInflater().inflate(R.menu.card_menu, menu.getMenu());

        menu.setOnMenuItemClickListener(menuItem -> {

            if (menuItem.getItemId() == R.id.mn_delete) {
                // Delete passes the card's id field; the other three items pass only the position,
                // leaving the lookup to the listener.
                menuClickListener.onDeleteMenuClick(profileArrayList.get(position).id);
            } else if (menuItem.getItemId() == R.id.mn_share) {

                menuClickListener.onShareMenuClick(position);

            } else if (menuItem.getItemId() == R.id.mn_add_contact) {
                menuClickListener.onAddContactMenuClick(position);
            } else if (menuItem.getItemId() == R.id.mn_edit) {
                menuClickListener.onEditMenuClick(position);
            }
            // Returning true marks the click as handled for every item, including ones that match
            // no branch.
            return true;
        });

        menu.show();
    }

    public void updateArrList(ArrayList<ContactBeen> arrList) {
        // A fresh list is filled with arrList's elements, so later changes to the caller's list do
        // not reach the adapter, and the previous list is left as it was.
        profileArrayList = new ArrayList<>();
        this.profileArrayList.addAll(arrList);

        notifyDataSetChanged();
    }

    public ArrayList<ContactBeen> getArrList() {
        // Returns the adapter's own list, not a copy; changes made to it show after the next
        // refresh.
        return this.profileArrayList;
    }
}
