/*
 * Binds the base contact list into rows with sticky alphabet headers and a fast-scroll bubble.
 * Rows sharing a header id are grouped under one header. Selection is stored as Contact objects in
 * `selectedIndices`, which the toggle and clear methods keep and report through `Listener`. Clicks
 * and long presses are only forwarded to the Listener; the caller decides whether to call
 * toggleSelected.
 */
package com.aldenex.mycontacts.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.l4digital.fastscroll.FastScroller;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.aldenex.mycontacts.databinding.ListItemAlphabetHeaderBinding;
import com.aldenex.mycontacts.databinding.ListItemContactsBinding;
import com.aldenex.mycontacts.utils.DataLoader;

import prilato.mobilecontactslibrary.Contact.Contact;

import java.util.ArrayList;
import java.util.List;

public class AnimalsHeadersAdapter extends AnimalsAdapter<RecyclerView.ViewHolder>
    implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, FastScroller.SectionIndexer {
  Context mContext;
  /**
   * Public flag reset by setDeSelectedIndicesAll; this class never sets it to true.
   */
  public boolean isMultiSelected = false;
  private List<Contact> selectedIndices = new ArrayList<>();
  Listener callback;

  public AnimalsHeadersAdapter(Context context) {
    mContext = context;
  }

  public void setListener(Listener listener) {
    this.callback = listener;

  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new MyViewHolder(ListItemContactsBinding.inflate(LayoutInflater.from(mContext), parent, false));
  }

  public void removeContact(Contact contact){
    remove(contact);
  }

  public List<Contact> getSelectedIndices() {
    return selectedIndices;
  }
  /**
   * Unlike clearSelected, this fires no onSelectionChanged. It also swaps in a new list, so
   * earlier results of getSelectedIndices go stale.
   */
  public List<Contact> setDeSelectedIndicesAll() {
    isMultiSelected = false;
    selectedIndices.clear();
    selectedIndices = new ArrayList<>();
    notifyDataSetChanged();
    return selectedIndices;
  }
  public void toggleSelected(int position) {

    // Position indexes the base item list; membership is by Contact.equals.
    if (selectedIndices.contains(getItem(position))) {

      selectedIndices.remove(getItem(position));

    } else {
      selectedIndices.add(getItem(position));
    }
    if (selectedIndices.size() == 0) {
      selectedIndices = new ArrayList<>();
    }
    notifyItemChanged(position);

    if (callback != null) {
      callback.onSelectionChanged(selectedIndices.size());
    }

  }

  public void toggleSelectedAll() {


    // Adds only contacts not yet present, so no contact is listed twice. The count then reported
    // equals the item count, assuming items are distinct.
    for (int a = 0; a < getItemCount(); a++){
      if (!selectedIndices.contains(getItem(a))) {
        selectedIndices.add(getItem(a));
      }
    }
    notifyDataSetChanged();

    if (callback != null) {
      callback.onSelectionChanged(selectedIndices.size());
    }

  }

  public int getSelectedCount() {
    return selectedIndices.size();
  }

  public void clearSelected() {
    Log.e("TAG", "clearSelected: " );
    // Returning early skips the rebind and the callback when nothing is selected.
    if (selectedIndices.isEmpty()) {
      return;
    }
    selectedIndices.clear();
    notifyDataSetChanged();
    if (callback != null) {
      callback.onSelectionChanged(0);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    MyViewHolder itemViewHolder = (MyViewHolder) holder;

    // Binds by the holder's current adapter position rather than the passed one. A holder at -1
    // (NO_POSITION) is left with whatever it showed before.
    if (itemViewHolder.getAdapterPosition() != -1){
      Contact job = getItem(itemViewHolder.getAdapterPosition());

      if (selectedIndices.contains(getItem(itemViewHolder.getAdapterPosition()))) {
        itemViewHolder.binding.ivCheck.setVisibility(View.VISIBLE);
        itemViewHolder.binding.ivProfile.setVisibility(View.GONE);
      } else {

        itemViewHolder.binding.ivCheck.setVisibility(View.GONE);
        itemViewHolder.binding.ivProfile.setVisibility(View.VISIBLE);

        try {
          DataLoader.loadContactImage(mContext, job.getPhotoUri(), itemViewHolder.binding.ivProfile, job.getDisplaydName(), null);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      itemViewHolder.binding.tvName.setText(job.getDisplaydName());
      // The number line is hidden on every row.
      itemViewHolder.binding.tvNumber.setVisibility(View.GONE);

    }


  }

  @Override
  public long getHeaderId(int position) {
    // The id is the character code of the upper-cased first letter, so "bob" and "Bill" both give
    // 'B' = 66 and share a header. An empty name gives 0.
    if (getItem(position).getDisplaydName().length() > 0) {
      String headerName = getItem(position).getDisplaydName().toUpperCase();
      long headerId = headerName.charAt(0);
      return headerId;
    }
    return 0;
  }


  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent) {

      ListItemAlphabetHeaderBinding view =
              ListItemAlphabetHeaderBinding.inflate(LayoutInflater.from(mContext), parent, false);
      return new MyHeaderHolder(view);
  }

  @Override
  public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    MyHeaderHolder headerHolder = (MyHeaderHolder) holder;
    // getHeaderId here never returns -1, so only the name length decides. The letter is shown as
    // stored, so "bob" displays "b" even though its id came from 'B'.
    if (getHeaderId(position)!=-1 && getItem(position).getDisplaydName().length() > 0){
      ((MyHeaderHolder) holder).binding.tvLetter.setText(String.valueOf(getItem(position).getDisplaydName().charAt(0)));
      headerHolder.itemView.setTag(position);
    }
    else {
      ((MyHeaderHolder) holder).binding.tvLetter.setText("");
    }

  }

  @Override public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  public class MyViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener, View.OnLongClickListener {
    ListItemContactsBinding binding;

    public MyViewHolder(@NonNull ListItemContactsBinding b) {
      super(b.getRoot());
      binding = b;

      // This tag is overwritten a few lines below by the root view itself, which is the tag that
      // remains.
      b.getRoot().setTag(getAdapterPosition());
      b.getRoot().setOnClickListener(this);
      b.getRoot().setOnLongClickListener(this);
      b.getRoot().setTag(b.getRoot());

    }

    @Override public void onClick(View view) {
      if (callback != null) {
        callback.onClick(getAdapterPosition());
      }
    }

    /**
     * Always consumes the long press, even with no Listener set.
     */
    @Override public boolean onLongClick(View view) {
      if (callback != null) {
        callback.onLongClick(getAdapterPosition());
      }
      return true;
    }
  }

  public class MyHeaderHolder extends RecyclerView.ViewHolder {
    ListItemAlphabetHeaderBinding binding;

    public MyHeaderHolder(ListItemAlphabetHeaderBinding b) {
      super(b.getRoot());
      binding = b;
      binding.getRoot().setTag(getAdapterPosition());

    }


  }

  @Override
  public CharSequence getSectionText(int position) {

    Contact job = getItem(position);
    if (!TextUtils.isEmpty(job.getDisplaydName())) {
      String firstChar = new String[] { job.getDisplaydName().substring(0, 1) }[0];
      char c = firstChar.charAt(0);

      // Names starting with a digit or '+' go under "#", as do empty names. For example, "+4420…"
      // gives "#" and "Zoe" gives "Z".
      if ((('0' <= c && c <= '9') || c == '+')) {
        return "#";
      }
      return job.getDisplaydName().substring(0, 1);
    }
    return "#";
  }

  public interface Listener {
    void onClick(int index);

    void onLongClick(int index);

    void onSelectionChanged(int count);
  }
}
