/*
 * Backs a spinner with accounts, showing each AccountBeen's accName in black in both the closed
 * view and the drop-down. ArrayAdapter creates or reuses the TextView rows from the given layout;
 * this class only sets their text and colour.
 */
package com.aldenex.mycontacts.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.aldenex.mycontacts.model.AccountBeen;

import java.util.List;

public class SpinAdapter extends ArrayAdapter<AccountBeen> {
    private List<AccountBeen> values;
    private Context context;
    public SpinAdapter(Context context, int textViewResourceId,
                         List<AccountBeen> values) {
        super(context, textViewResourceId, values);
        this.context=context;
        this.values=values;
    }
    public int getCount(){
        return values.size();
    }

    public AccountBeen getItem(int position){
        return values.get(position);
    }

    /**
     * The position serves as the id, so ids follow list order.
     */
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout resource must be a lone TextView, or super.getView throws.
        TextView label = (TextView) super.getView(position, convertView, parent);
        label.setTextColor(Color.BLACK);
        label.setText(values.get(position).accName);
        return label;
    }
    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        TextView label = (TextView) super.getDropDownView(position, convertView, parent);
        label.setTextColor(Color.BLACK);
        label.setText(values.get(position).accName);

        return label;
    }
}
