// Stand-in for the caller-id SDK's aftercall card: a title, a text and a type code, shown either
// as the SDK's card view (title, text, share button; a tap goes to its listener) or as a view of
// its own.
package com.calldorado.ui.aftercall.card_list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.calldorado.android.R;

public class beF {
    public enum AJl {
        CARD, FEATURE, ALTERNATIVE
    }

    /** What a card does when tapped (lSH) or shared (AJl). */
    public interface beF_2 {
        void lSH(beF card);

        void AJl(beF card);
    }

    private String title;
    private String text;
    private int type;
    private beF_2 listener;
    private AJl kind = AJl.CARD;
    private View view;
    private Typeface titleFont;
    private Typeface textFont;

    public beF() {
    }

    public beF(String title, String text, int type) {
        this.title = title;
        this.text = text;
        this.type = type;
    }

    public void lSH(beF_2 listener, AJl kind) {
        this.listener = listener;
        this.kind = kind;
        if (view != null && view.findViewById(R.id.cardShare) != null) {
            view.findViewById(R.id.cardShare).setVisibility(kind == AJl.CARD && text != null ? View.VISIBLE : View.GONE);
        }
    }

    /** Builds the card's view. */
    public void WY(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.cdo_card_list_item, null);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.lSH(this);
            }
        });
        view.findViewById(R.id.cardShare).setOnClickListener(v -> {
            if (listener != null) {
                listener.AJl(this);
            }
        });
        lSH(listener, kind);
        showTexts();
    }

    public void WY(Context context, int font) {
        titleFont = ResourcesCompat.getFont(context, font);
        showTexts();
    }

    public void xz3(Context context, int font) {
        textFont = ResourcesCompat.getFont(context, font);
        showTexts();
    }

    private void showTexts() {
        if (view == null || view.findViewById(R.id.cardTitle) == null) {
            return;
        }
        TextView titleView = view.findViewById(R.id.cardTitle);
        TextView textView = view.findViewById(R.id.cardText);
        titleView.setText(title);
        textView.setText(text);
        textView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        if (titleFont != null) {
            titleView.setTypeface(titleFont);
        }
        if (textFont != null) {
            textView.setTypeface(textFont);
        }
    }

    public View WY() {
        return view;
    }

    public void WY(View view) {
        this.view = view;
    }

    public int mmM() {
        return type;
    }

    public void AJl(int type) {
        this.type = type;
    }

    public void AJl(String text) {
        this.text = text;
        showTexts();
    }

    public String ZIU() {
        return title;
    }

    public String p0Z() {
        return text;
    }
}
