/*
 * Lists the stored favourite quotes in a vertical RecyclerView and offers a delete-all action.
 * Quotes load from FavouritesStore into a static list given to the adapter. Whether that list is
 * empty decides between showing the no-quotes image with a gray delete icon and hiding it with a
 * white icon, in onCreate and again in onStart. Delete-all grays the visible rows and asks for
 * confirmation. On yes it detaches the adapter, deletes every row of the favourite table and
 * clears the list. Dismissing the dialog turns the rows white again through
 * ResetRowBackgroundOnDismiss, which reads the static RecyclerView.
 */
package com.example.alllanguagequtesjokes;

import activity.BaseActivity;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.OneLife2Care.NiceMessages.R;

import favourites.FavouritesAdapter;
import v1.FavouritesStore;

import java.util.ArrayList;

public class All_Favourite_List extends BaseActivity {

    public ImageView backImage;

    public FavouritesStore databaseHelper;
    /**
     * Static so that ResetRowBackgroundOnDismiss can reach the rows; it holds the view of
     * whichever instance ran onCreate last.
     */
    public static RecyclerView favouriteList;
    public static ImageView noQuotesImage;
    /**
     * Replaced by the store's result in onCreate; onStart uses its size to choose the empty or
     * non-empty display.
     */
    public static ArrayList<String> favouriteQuotes = new ArrayList<>();
    public FavouritesAdapter favouriteAdapter;

    public AlertDialog deleteAllDialog;
    public static ImageView deleteAllImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_favourite_list);


        TextView headerText=(TextView)findViewById(R.id.HeaderText);
        backImage=(ImageView)findViewById(R.id.BackImage);
        deleteAllImage=(ImageView)findViewById(R.id.DeleteAll);


        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        noQuotesImage = (ImageView) findViewById(R.id.NoQuotesImage);
        favouriteList = (RecyclerView) findViewById(R.id.card_recycler_view);

        databaseHelper = new FavouritesStore(this);
        favouriteQuotes = databaseHelper.getAllFavourites();
        if (favouriteQuotes.size() == 0) {
            noQuotesImage.setVisibility(View.VISIBLE);
            deleteAllImage.setImageResource(R.drawable.delete_gray);
        } else {
            noQuotesImage.setVisibility(View.GONE);
            deleteAllImage.setImageResource(R.drawable.icon_delete_white);
        }
        favouriteList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        favouriteList.setLayoutManager(layoutManager);
        favouriteAdapter = new FavouritesAdapter(favouriteQuotes, this);
        favouriteList.setAdapter(favouriteAdapter);

        deleteAllImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store is queried again, so a tap does nothing when there are no favourites.
                if (!databaseHelper.getAllFavourites().isEmpty()) {
                         // A confirmed delete-all sets the adapter to null, so a null adapter
                         // means the list was already cleared on this screen; then only the
                         // earlier dialog is dismissed.
                         if(favouriteList.getAdapter()==null){
                                deleteAllDialog.dismiss();
                            }
                          else{
                                // Only attached child views are grayed, meaning the rows currently
                                // laid out and not every favourite.
                                for (int i = 0; i < favouriteList.getChildCount(); i++) {
                                    favouriteList.getChildAt(i).setBackgroundColor(Color.GRAY);
                                }
                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                                      All_Favourite_List.this
                                 );
                                dialogBuilder.setMessage("Are you sure, You want to delete All Quotes?");
                                dialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                    @Override
                                   public void onClick(DialogInterface dialog, int which) {
                                        // Detaching the adapter removes the visible rows at once,
                                        // before the table is emptied.
                                        favouriteList.setAdapter(null);
                                        if (databaseHelper.getAllFavourites().isEmpty()) {
                                            noQuotesImage.setVisibility(View.VISIBLE);
                                        }
                                        SQLiteDatabase db = databaseHelper.getWritableDatabase();
                                        // One statement removes every row of the favourite table;
                                        // the in-memory list is cleared below to match.
                                        db.execSQL("delete from " +"favourite");
                                        db.close();
                                        favouriteQuotes.clear();
                                        noQuotesImage.setVisibility(View.VISIBLE);
                                        deleteAllImage.setImageResource(0);
                                        deleteAllImage.setImageResource(R.drawable.delete_gray);


                                    }
                                });
                                dialogBuilder.setNegativeButton("No", new NoOpDialogClickListener());
                                deleteAllDialog = dialogBuilder.create();

                                deleteAllDialog.show();
                                 // The listener fires on any dismissal, whether by yes, No or
                                 // cancel, so the rows always return to white.
                                 deleteAllDialog.setOnDismissListener(new ResetRowBackgroundOnDismiss());
                            }

                }

            }
        });
    }

    /**
     * Only notifies the adapter and resets the empty-state views from the current list; the store
     * is not queried again here.
     */
    @Override
    public final void onStart() {
        favouriteAdapter.notifyDataSetChanged();
        if (favouriteQuotes.size() == 0) {
            noQuotesImage.setVisibility(View.VISIBLE);
            deleteAllImage.setImageResource(R.drawable.delete_gray);
        } else {
            noQuotesImage.setVisibility(View.GONE);
            deleteAllImage.setImageResource(R.drawable.icon_delete_white);
        }
        super.onStart();
    }
}
