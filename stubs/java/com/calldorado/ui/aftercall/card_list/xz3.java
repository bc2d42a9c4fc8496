// Stand-in for the caller-id SDK's aftercall card adapter: one row per card, showing the card's
// view (built on first show when the card has none).
package com.calldorado.ui.aftercall.card_list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.ad.AdResultSet;

import java.util.List;

public class xz3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<beF> cards;

    public xz3(Context context, List<beF> cards, RecyclerView recyclerView) {
        this.context = context;
        this.cards = cards;
    }

    public void xz3(List<beF> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    /** The greetings card, or null when the list has none. */
    public beF xz3() {
        for (beF card : cards) {
            if (card.mmM() == 430) {
                return card;
            }
        }
        return null;
    }

    /** A loaded ad for the list: a stand-in ad has no view, so the list stays as it is. */
    public void AJl(AdResultSet ad) {
    }

    /** The aftercall screen is gone: the adapter holds nothing to release. */
    public void beF() {
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        beF card = cards.get(position);
        if (card.WY() == null) {
            card.WY(context);
        }
        View view = card.WY();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        FrameLayout frame = (FrameLayout) holder.itemView;
        frame.removeAllViews();
        frame.addView(view);
    }
}
