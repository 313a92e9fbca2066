/*
 * RecyclerView adapter over a list of quote strings: onCreateViewHolder builds each row as a
 * padded TextView in code, onBindViewHolder fills it and attaches a click handler, and
 * getItemCount follows the list size. The list is kept by reference, so changes to it show only
 * after the adapter is notified.
 */
package favourites;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.alllanguagequtesjokes.View_Quotes;

import java.util.ArrayList;

/**
 * One white row per favourite quote; a row opens View_Quotes in mode 2 (browsing favourites)
 * with the quote under "mylist".
 */
public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.QuoteHolder> {

    public final ArrayList<String> quotes;
    public final Activity activity;

    public FavouritesAdapter(ArrayList<String> quotes, Activity activity) {
        this.quotes = quotes;
        this.activity = activity;
    }

    @Override
    public QuoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 16 dp of padding on every side; at density 3 that is 48 pixels.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setBackgroundColor(Color.WHITE);
        row.setTextColor(Color.BLACK);
        // Plain setTextSize takes scaled pixels, so the text is 16 sp.
        row.setTextSize(16);
        return new QuoteHolder(row);
    }

    @Override
    public void onBindViewHolder(QuoteHolder holder, int position) {
        // Held in a final local so the click handler opens the quote bound here; a rebind replaces
        // the handler with one for the new quote.
        final String quote = quotes.get(position);
        holder.text.setText(quote);
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply changes the in-memory preferences at once and writes to disk later, so
                // QuotesViewNo is already 2 when View_Quotes is started below.
                SharedPreferences.Editor editor = activity.getSharedPreferences("QuotesView", Activity.MODE_PRIVATE).edit();
                editor.putInt("QuotesViewNo", 2);
                editor.apply();
                Intent intent = new Intent(activity, View_Quotes.class);
                intent.putExtra("mylist", quote);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    public static final class QuoteHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public QuoteHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
