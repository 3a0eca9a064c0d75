/*
 * Shows stored results as a list whose rows alternate between two grey backgrounds and display
 * three fields of each WynikiDataProvider in a bold font at a fixed pixel size. add puts each item
 * into both the base ArrayAdapter and a private list, while getCount and getItem read only the
 * private list, so items given to the base adapter through other methods are not shown. getView
 * reuses recycled rows through a holder stored as the row's tag.
 */
package pl.com.raldevex.XIXwiek;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WynikiAdapter extends ArrayAdapter {
    /**
     * Source for count and lookup; only add writes to it.
     */
    List list = new ArrayList();

    Typeface fontArialNarrowBold;

    public WynikiAdapter(@NonNull Context context, int resource) {
        super(context, resource);

        fontArialNarrowBold = Typeface.createFromAsset(context.getAssets(),"fonts/Arial-Narrow-Bold.ttf");
    }

    @Override
    public void add(Object object) {
        // The base call keeps ArrayAdapter's own store in step and, by default, notifies observers
        // so the list redraws.
        super.add(object);
        list.add(object);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Nullable
    @Override
    public Object getItem(int position) {

        return list.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row;
        row = convertView;
        DataHandler dataHandler = null;
        // A new row is inflated and its views cached in a holder set as the tag; a recycled row
        // reads that holder back and skips the findViewById lookups.
        if (row == null) {

            LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = layoutInflater.inflate(R.layout.row, parent, false);

            // Colour is set on both paths because a recycled row may carry the other parity:
            // position 3 reusing the row built for position 2 must switch from light to dark.
            if (position % 2 == 0) {
                row.setBackgroundColor(Color.parseColor("#dedede")); //light
            } else if (position % 2 == 1) {
                row.setBackgroundColor(Color.parseColor("#d4d4d4")); //dark
            }

            dataHandler = new DataHandler();


            dataHandler.txtId = row.findViewById(R.id.tv_twoje_wyniki_nr);

            dataHandler.txtObszar = row.findViewById(R.id.tv_twoje_wyniki_obszar);

            dataHandler.txtPoprawne = row.findViewById(R.id.tv_twoje_wyniki_poprawne);

            row.setTag(dataHandler);

        } else {

            dataHandler = (DataHandler) row.getTag();

            if (position % 2 == 0) {
                row.setBackgroundColor(Color.parseColor("#dedede")); //light
            } else if (position % 2 == 1) {
                row.setBackgroundColor(Color.parseColor("#d4d4d4")); //dark
            }
        }

        // Every added object must be a WynikiDataProvider, or this cast throws.
        WynikiDataProvider dataProvider = (WynikiDataProvider) this.getItem(position);

        dataHandler.txtId.setText(dataProvider.getId_res());

        dataHandler.txtObszar.setText(dataProvider.getObszar_res());

        dataHandler.txtPoprawne.setText(dataProvider.getPoprawne_res());

        //Czcionka i rozmiar tekstu wiersza wyników
        dataHandler.txtId.setTypeface(fontArialNarrowBold);
        dataHandler.txtObszar.setTypeface(fontArialNarrowBold);
        dataHandler.txtPoprawne.setTypeface(fontArialNarrowBold);

        // The dimension is already in pixels, so COMPLEX_UNIT_PX applies it as-is without sp
        // scaling.
        dataHandler.txtId.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.text_size_twoej_wyniki_row));
        dataHandler.txtObszar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.text_size_twoej_wyniki_row));
        dataHandler.txtPoprawne.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.text_size_twoej_wyniki_row));

        return row;
    }

    static class DataHandler {

        TextView txtId;

        TextView txtObszar;

        TextView txtPoprawne;

        TextView txtPoziomWiedzy;
    }

}
