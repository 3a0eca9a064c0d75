/*
 * Builds one swipeable page per element of a string array, where each element holds a ruler's data
 * separated by "=". The constructor loads a bold font from assets once. instantiateItem inflates a
 * page, splits its element, fills text fields from fields 1, 3, 4, 5 and 6 in that font, sizes the
 * name, and starts an asynchronous Picasso image load from field 2 while a preloader is shown. The
 * inflated root view is its own key, destroyItem removes it, and getItemPosition makes every page
 * be rebuilt after notifyDataSetChanged.
 */
package pl.com.raldevex.XIXwiek;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class CustomSwypeAdapter extends PagerAdapter {

    private Context ctx;
    private LayoutInflater layoutInflater;
    /**
     * The array length is the page count, and every element must split into at least seven fields
     * because indices up to 6 are read.
     */
    private String[] daneWladcy_res;

    Typeface fontArialNarrowBold;

    public CustomSwypeAdapter(Context ctx, String[] daneWladcy) {
        this.ctx = ctx;
        this.daneWladcy_res = daneWladcy;

        // Loaded once here and shared by all pages rather than re-read for each page.
        fontArialNarrowBold = Typeface.createFromAsset(ctx.getAssets(),"fonts/Arial-Narrow-Bold.ttf");

    }

    @Override
    public int getCount() {
        return daneWladcy_res.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated root view itself, so the view and its key object
        // are the same instance.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Fetched again for each page; the field only holds the latest inflater.
        layoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is false because the view is added to the container explicitly just before
        // returning.
        View view = layoutInflater.inflate(R.layout.activity_layout_metryczka, container, false);


        //Dane władcy rozdzielone znakiem "="
        final String[] split_text_do_interp_arr = daneWladcy_res[position].split("=");

        TextView nazwa_wladcy = view.findViewById(R.id.txt_metryczka_nazwa_wladcy);
        nazwa_wladcy.setText(split_text_do_interp_arr[1]);

        nazwa_wladcy.setTypeface(fontArialNarrowBold);

        TextView dynastia_wladcy = view.findViewById(R.id.txt_metryczka_dynastia);
        dynastia_wladcy.setText(split_text_do_interp_arr[3]);

        dynastia_wladcy.setTypeface(fontArialNarrowBold);


        //START: Zmiana wielkości fontów
        float scaledDensity = view.getResources().getDisplayMetrics().scaledDensity;
        int text_size_nazwa_wladcy_px = view.getResources().getDimensionPixelSize(R.dimen.text_size_nazwa_wladcy);

        // setTextSize(float) expects sp, so the pixel dimension is divided back by scaledDensity:
        // 48 px at 2.0 gives 24 sp, and the int cast drops any fraction.
        int NAZWA_WLADCY_TEXT_SIZE_SP = (int) (text_size_nazwa_wladcy_px / scaledDensity);

        //Zmniejszenie rozmiaru czcionki nazwy władcy, jeżeli nazwa ma więcej niż 20 znaków.

        int zmniejszony_rozmiar_nazwy_sp = (int) (NAZWA_WLADCY_TEXT_SIZE_SP * 0.85);


        // A name of exactly 20 characters keeps the full size; 21 or more uses the reduced one.
        if(split_text_do_interp_arr[1].length() > 20){
            nazwa_wladcy.setTextSize(zmniejszony_rozmiar_nazwy_sp);
        }
        else {
            nazwa_wladcy.setTextSize(NAZWA_WLADCY_TEXT_SIZE_SP);
        }

        //KONIEC: Zmiana wielkości fontów


        ImageView iv_wladca = view.findViewById(R.id.iv_wladca);

        final  ImageView img_preloader_picasso = view.findViewById(R.id.img_preloader_picasso);
        // Made visible on each page build and hidden only by onSuccess; onError leaves it showing.
        img_preloader_picasso.setVisibility(View.VISIBLE);


        //Wskaźnik ładowania widoczny do czasu wczytania obrazka przez Picasso
        Picasso.get().load(split_text_do_interp_arr[2]).into(iv_wladca , new Callback() {
            @Override
            public void onSuccess() {
                img_preloader_picasso.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {

            }
        } );

        TextView data_zycia = view.findViewById(R.id.txt_metryczka_data_zycia);
        data_zycia.setText(split_text_do_interp_arr[4]);

        data_zycia.setTypeface(fontArialNarrowBold);


        TextView pochodzenie_wladcy = view.findViewById(R.id.txt_metryczka_pochodzenie);
        pochodzenie_wladcy.setText(split_text_do_interp_arr[5]);

        pochodzenie_wladcy.setTypeface(fontArialNarrowBold);


        TextView tytuly = view.findViewById(R.id.txt_metryczka_tytuly_wladcy);
        tytuly.setText(split_text_do_interp_arr[6]);

        tytuly.setTypeface(fontArialNarrowBold);


        // The page must be in the container before returning, and returning the same view is what
        // lets isViewFromObject match it.
        container.addView(view);
        return view;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the layout's root to be a RelativeLayout, otherwise a
        // ClassCastException is thrown.
        container.removeView((RelativeLayout) object);
    }

    //POSITION_NONE wymusza ponowne utworzenie widoków po notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
