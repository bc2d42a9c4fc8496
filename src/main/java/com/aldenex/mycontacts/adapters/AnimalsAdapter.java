/*
 * Base RecyclerView adapter that owns an ordered Contact list with stable ids. Each mutator calls
 * notifyDataSetChanged, and subclasses supply view holders and binding.
 */
package com.aldenex.mycontacts.adapters;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import prilato.mobilecontactslibrary.Contact.Contact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public abstract class AnimalsAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

  private ArrayList<Contact> items = new ArrayList<>();

  public AnimalsAdapter() {
    // Stable ids make RecyclerView ask getItemId below.
    setHasStableIds(true);
  }

  public void add(Contact animal) {
    items.add(animal);
    notifyDataSetChanged();
  }

  public void add(int position, Contact animal) {
    items.add(position, animal);
    notifyDataSetChanged();
  }

  public void addAll(Collection<? extends Contact> newItems) {
    if (newItems != null) {
      // Replaces the contents rather than appending; a null collection leaves the list untouched.
      items = new ArrayList<Contact>();
      items.addAll(newItems);
      notifyDataSetChanged();
    }
  }

  public void addAll(Contact... newItems) {
    addAll(Arrays.asList(newItems));
  }

  public void clear() {
    items.clear();
    notifyDataSetChanged();
  }

  public void remove(Contact animal) {
    items.remove(animal);
    Log.e("TAG", "remove: "+animal );
    notifyDataSetChanged();
  }

  public Contact getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids come from Contact.hashCode, so stable ids require each shown contact's hash to be
    // distinct and unchanged while listed.
    return getItem(position).hashCode();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

}
