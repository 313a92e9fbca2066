/*
 * Lists every quote returned by the language database in a ListView and lets the user view, edit,
 * copy, share or favourite each one. onCreate reads three SharedPreferences values (quote view
 * mode, language number, category number), sets the toolbar title, opens the quote database and
 * builds a QuotesAdapter over the static allQuotes list. Each row's buttons open View_Quotes or
 * QuoteEdit_Activity with the quote text and its position, put the text on the clipboard, or send
 * it to a share chooser. The favourite icon is refreshed from FavouritesStore on every row bind.
 * onStart reloads the preferences and title each time the screen becomes visible.
 */
package com.example.alllanguagequtesjokes;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.OneLife2Care.NiceMessages.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ResourceBundle;

import v1.FavouritesStore;
import v1.LanguageDbConfig;

public class All_Quotes_list extends AppCompatActivity {
    /**
     * Read from the "Categories" preferences under key "CategoriesNo" (default 0), and used only
     * by updateTitle to pick the header text.
     */
    public int categoryNo;
    public ImageView BackImage, GoToTopImage, AboutUsImage, SettingImage;
    public TextView CategoryTitle;
    /**
     * Static, so the list outlives this activity instance; the adapter keeps the reference it sees
     * when it is constructed.
     */
    public static ArrayList<String> allQuotes;
    /**
     * Read from the "Language" preferences; the value 1 shows the app name as the title and makes
     * leaving the screen ask for confirmation through showExitDialog.
     */
    public int languageNo;

    public ListView QuotesListView;

    public SharedPreferences viewPrefs;
    /**
     * Mirrors the "QuotesViewNo" key of the "QuotesView" preferences; the row click handlers set
     * it to 1 before opening View_Quotes.
     */
    public int quotesViewNo;
    public FavouritesStore favouritesStore;
    /**
     * Overwritten with the full favourites list each time a row is bound, so the click handlers
     * compare against the most recent fetch.
     */
    public ArrayList<String> favouriteQuotes = new ArrayList<String>();
    public String Applink;
    public LanguageDbConfig languageDbConfig;
    /**
     * Stays null when the database returns no quotes, which is why onStart checks it before
     * refreshing.
     */
    public QuotesAdapter quotesAdapter;

    /**
     * Closes both database helpers and clears the cache directory before leaving. With languageNo
     * 1 it asks for confirmation instead of finishing directly.
     */
    @Override
    public final void onBackPressed() {
        languageDbConfig.close();
        favouritesStore.close();
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();


        System.gc();
        // A failure while deleting cache files is only logged, so leaving the screen never stops
        // on it.
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        if (languageNo == 1) {
            showExitDialog();
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_quotes_list);
        //For Find List ID
        QuotesListView = (ListView) findViewById(R.id.list);

        //INITIALIZE IMAGE VIEW
        BackImage = (ImageView) findViewById(R.id.BackImage);
        AboutUsImage = (ImageView) findViewById(R.id.AboutUs);
        SettingImage = (ImageView) findViewById(R.id.Setting);
        CategoryTitle = (TextView) findViewById(R.id.CategoriesName);
        GoToTopImage = (ImageView) findViewById(R.id.GotoTop);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //INITIALIZE STRING RESOURCE
        Applink = getString(R.string.applink);

        //Initialise Quote View Shared Preference
        viewPrefs = getSharedPreferences("QuotesView", Context.MODE_PRIVATE);
        // The key defaults to 0 until a row click writes 1.
        quotesViewNo = viewPrefs.getInt("QuotesViewNo", 0);
        //LanguageNo
        SharedPreferences preferences1 = getSharedPreferences("Language", Context.MODE_PRIVATE);
        languageNo = preferences1.getInt("languageNo", 0);

        SharedPreferences preferences = getSharedPreferences("Categories", Context.MODE_PRIVATE);
        categoryNo = preferences.getInt("CategoriesNo", 0);


        // For languageNo 1 the exit dialog is shown directly. Otherwise the cache is cleared here
        // and onBackPressed runs, which closes the databases, clears the cache again and finishes.
        BackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.runFinalization();
                Runtime.getRuntime().gc();
                System.gc();
                if (languageNo == 1) {
                    showExitDialog();
                } else {
                    try {
                        deleteRecursive(getCacheDir());
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    onBackPressed();
                }
            }
        });

        AboutUsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(All_Quotes_list.this, AboutUs.class);
                startActivity(intent);
            }
        });

        SettingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(All_Quotes_list.this, Setting_Activity.class);
                startActivity(intent);
            }
        });
        // Called before the database is opened because the title depends only on the two
        // preference values read above.
        updateTitle();

        languageDbConfig = new LanguageDbConfig(All_Quotes_list.this);
        try {
            // An IOException while preparing the database is turned into an Error, which ends the
            // activity instead of showing an empty list.
            languageDbConfig.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable To create database");
        }

        try {
            allQuotes = languageDbConfig.getQuotes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter is attached only when there is at least one quote, so an empty result leaves
        // the list with no adapter.
        if (allQuotes.size() > 0) {
            quotesAdapter = new QuotesAdapter(this);
            QuotesListView.setAdapter(quotesAdapter);
            QuotesListView.setItemsCanFocus(true);
            quotesAdapter.notifyDataSetChanged();
        }
        // Must exist before the first row is bound, because getView asks this store for the
        // favourites.
        favouritesStore = new FavouritesStore(All_Quotes_list.this);
       try {
            languageDbConfig.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable To create database");
        }catch (IncompatibleClassChangeError e){
            e.printStackTrace();
        }

        GoToTopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects the first item after any header views, which scrolls the list back to
                // its top.
                QuotesListView.setSelectionAfterHeaderView();
            }
        });

    }

/**
 * The menu is inflated from R.menu.quoteslist_menu; returning true makes it shown.
 */
@Override
public final boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.quoteslist_menu, menu);
    return true;
}

    /**
     * Each handled item starts an activity or a chooser and returns true; ids not listed go to the
     * superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.FavouriteQuotes: {
                Intent favouritesIntent = new Intent(All_Quotes_list.this, All_Favourite_List.class);
                startActivity(favouritesIntent);
                return true;
            }
            case R.id.action_settings:{
                Intent settingsIntent = new Intent(All_Quotes_list.this, Setting_Activity.class);
                startActivity(settingsIntent);
                return true;
            }
            case R.id.action_Abouts:
                Intent aboutIntent = new Intent(All_Quotes_list.this, AboutUs.class);
                startActivity(aboutIntent);
                return true;

            case R.id.action_Rating: {
                // Applink comes from R.string.applink and is opened with ACTION_VIEW, so whichever
                // app handles that URI opens it.
                Uri uri = Uri.parse(Applink);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
            case R.id.action_ShareApp:

                //share App
                try {
                    // The shared text is a newline, the share_app string, a blank line, then the
                    // app link followed by a space and a blank line. Any exception while building
                    // or starting the chooser is caught, and the item still counts as handled.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String shareBody = getString(R.string.app_name);
                    //Subject Of Sharing
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);

                    //Share APP Text

                    String shareMessage = "\n" + getString(R.string.share_app);

                    shareMessage = shareMessage + "\n\n";

                    shareMessage = shareMessage + getString(R.string.applink) + " \n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Yes calls finishAffinity, which finishes this activity and the activities below it in the
     * task that share its affinity. No uses NoOpClickListener, so the dialog just closes as
     * AlertDialog buttons do by default.
     */
    public final void showExitDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage("You really want to Exit?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishAffinity();
            }
        });
        builder.setNegativeButton("No", new NoOpClickListener());
        builder.create().show();
    }

    /**
     * Binds each quote string to a custom_quoteslist row and attaches every button handler during
     * binding, so handlers always capture the position currently shown in a recycled row.
     */
    public final class QuotesAdapter extends BaseAdapter {
        /**
         * Takes the allQuotes reference at construction, so it stays bound to the list loaded in
         * onCreate.
         */
        public ArrayList<String> Quotes = allQuotes;
        public Context context;

        public QuotesAdapter(Context context) {
            this.context = context;
        }

        public int getCount() {
            return Quotes.size();
        }

        public Object getItem(int i) {
            return Quotes.get(i);
        }

        /**
         * The row position doubles as the id.
         */
        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflates a row only when there is no view to reuse, and caches the child lookups in a
         * ViewHolder stored as the view's tag. A recycled row keeps its old listeners and
         * background until they are replaced below, so every listener and the like icon are set
         * again on each call.
         */
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            if (view == null) {
                LayoutInflater mInflater = LayoutInflater.from(context);
                view = mInflater.inflate(R.layout.custom_quoteslist, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Reset on every bind so a recycled card always starts white.
            holder.cardView.setCardBackgroundColor(Color.WHITE);
            holder.quotes.setText(Quotes.get(position));
            // The text layout, the quote text, the View button and its layout all do the same
            // thing. Each stores QuotesViewNo = 1, then starts View_Quotes with the quote under
            // "quotes" and the row position under "jamie".
            holder.QuotesLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quotesViewNo = 1;
                    viewPrefs = getSharedPreferences("QuotesView", MODE_PRIVATE);
                    SharedPreferences.Editor editor = viewPrefs.edit();
                    editor.putInt("QuotesViewNo", quotesViewNo);
                    // apply() writes the preference asynchronously, so the next activity reads the
                    // in-memory value even before the disk write finishes.
                    editor.apply();
                    Intent intent = new Intent(All_Quotes_list.this, View_Quotes.class);
                    intent.putExtra("quotes", "" + Quotes.get(position));
                    intent.putExtra("jamie", position);
                    startActivity(intent);
                }
            });
            holder.quotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quotesViewNo = 1;
                    viewPrefs = getSharedPreferences("QuotesView", MODE_PRIVATE);
                    SharedPreferences.Editor editor = viewPrefs.edit();
                    editor.putInt("QuotesViewNo", quotesViewNo);
                    editor.apply();
                    Intent intent = new Intent(All_Quotes_list.this, View_Quotes.class);
                    intent.putExtra("quotes", "" + Quotes.get(position));
                    intent.putExtra("jamie", position);
                    startActivity(intent);
                }
            });
            holder.ViewQuotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quotesViewNo = 1;
                    viewPrefs = getSharedPreferences("QuotesView", MODE_PRIVATE);
                    SharedPreferences.Editor editor = viewPrefs.edit();
                    editor.putInt("QuotesViewNo", quotesViewNo);
                    editor.apply();
                    Intent intent = new Intent(All_Quotes_list.this, View_Quotes.class);
                    intent.putExtra("quotes", "" + Quotes.get(position));
                    intent.putExtra("jamie", position);
                    startActivity(intent);
                }
            });
            holder.ViewLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quotesViewNo = 1;
                    viewPrefs = getSharedPreferences("QuotesView", MODE_PRIVATE);
                    SharedPreferences.Editor editor = viewPrefs.edit();
                    editor.putInt("QuotesViewNo", quotesViewNo);
                    editor.apply();
                    Intent intent = new Intent(All_Quotes_list.this, View_Quotes.class);
                    intent.putExtra("quotes", "" + Quotes.get(position));
                    intent.putExtra("jamie", position);
                    startActivity(intent);
                }
            });

            // The edit button and its layout both start QuoteEdit_Activity with the same two
            // extras as the view action, without changing QuotesViewNo.
            holder.EditQuotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(All_Quotes_list.this, QuoteEdit_Activity.class);
                    intent.putExtra("quotes", "" + Quotes.get(position));
                    intent.putExtra("jamie", position);
                    startActivity(intent);

                }
            });
            holder.editLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(All_Quotes_list.this, QuoteEdit_Activity.class);
                    intent.putExtra("quotes", "" + Quotes.get(position));
                    intent.putExtra("jamie", position);
                    startActivity(intent);
                }
            });
            // The copy button and its layout both put the quote on the clipboard as plain text
            // labelled "Quotes", then show the copy confirmation dialog.
            holder.CopyQuotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.gc();
                    Runtime.getRuntime().gc();
                    ResourceBundle.clearCache();
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Quotes", "" + Quotes.get(position));
                    clipboard.setPrimaryClip(clip);
                    showCopyDialog(All_Quotes_list.this);
                }
            });
            holder.copyLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.gc();
                    Runtime.getRuntime().gc();
                    ResourceBundle.clearCache();
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Quotes", "" + Quotes.get(position));
                    clipboard.setPrimaryClip(clip);
                    showCopyDialog(All_Quotes_list.this);
                }
            });

            // The share button and its layout both send the quote as EXTRA_TEXT, with the app name
            // as EXTRA_SUBJECT, through a chooser titled "Share Quotes".
            holder.ShareQuotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.gc();
                    Runtime.getRuntime().gc();
                    ResourceBundle.clearCache();
                    Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String shareBody = getString(R.string.app_name);
                    sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                            shareBody);

                    String shareMessage = "";
                    shareMessage = shareMessage + Quotes.get(position);
                    sendIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                            shareMessage);
                    startActivity(Intent.createChooser(sendIntent, "Share Quotes"));

                }
            });
            holder.shareLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.gc();
                    Runtime.getRuntime().gc();
                    ResourceBundle.clearCache();
                    Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String shareBody = getString(R.string.app_name);
                    sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                            shareBody);

                    String shareMessage = "";
                    shareMessage = shareMessage + Quotes.get(position);
                    sendIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                            shareMessage);
                    startActivity(Intent.createChooser(sendIntent, "Share Quotes"));

                }
            });


            // The favourites are fetched again for every row bound. Comparison uses the quote
            // text, so two identical quotes share one favourite state.
            favouriteQuotes = favouritesStore.getAllFavourites();
            if (favouriteQuotes.contains(Quotes.get(position).toString())) {
                holder.FavQuotes.setBackgroundResource(R.drawable.icon_like_fill);
            }
            // Exactly one of the two icons is set, because the two conditions are negations of
            // each other.
            if(!favouriteQuotes.contains(Quotes.get(position).toString())){
                holder.FavQuotes.setBackgroundResource(R.drawable.icon_like_blank);
            }
            holder.FavQuotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.gc();
                    Runtime.getRuntime().gc();
                    ResourceBundle.clearCache();
                    // Uses favouriteQuotes as it was at the last bind. For example, if the quote
                    // is not in that list, the click adds it to the store and fills the icon.
                    // notifyDataSetChanged then rebinds the rows, which fetches the list again so
                    // the next click removes it.
                    if (favouriteQuotes.contains(Quotes.get(position).toString())) {
                        holder.FavQuotes.setBackgroundResource(R.drawable.icon_like_blank);
                        favouritesStore.removeFavourite(Quotes.get(position).toString());
                    } else {
                        if (!favouriteQuotes.contains(Quotes.get(position).toString())) {
                            favouritesStore.addFavourite(Quotes.get(position).toString());
                        }
                        holder.FavQuotes.setBackgroundResource(R.drawable.icon_like_fill);
                    }
                    quotesAdapter.notifyDataSetChanged();

                }
            });
            return view;
        }

        /**
         * Holds the row's child views so getView looks them up once per inflated row rather than
         * on every bind.
         */
        public final class ViewHolder {
            public TextView quotes;
            public Button EditQuotes, ViewQuotes, CopyQuotes, ShareQuotes, FavQuotes;
            public LinearLayout QuotesLayout1, copyLinear, shareLinear, editLinear, ViewLinear;
            public CardView cardView;

            public ViewHolder(View rootView) {
                quotes = (TextView) rootView.findViewById(R.id.quotes);
                cardView=(CardView)rootView.findViewById(R.id.card_view);
                QuotesLayout1 = (LinearLayout) rootView.findViewById(R.id.QuotesTextLayout1);
                EditQuotes = (Button) rootView.findViewById(R.id.EditQuotes);
                ViewQuotes = (Button) rootView.findViewById(R.id.ViewQuotes);
                CopyQuotes = (Button) rootView.findViewById(R.id.CopyQuotes);
                ShareQuotes = (Button) rootView.findViewById(R.id.ShareQuotes);
                FavQuotes = (Button) rootView.findViewById(R.id.FavQuotes);
                copyLinear = (LinearLayout) rootView.findViewById(R.id.CopyLinear);
                shareLinear = (LinearLayout) rootView.findViewById(R.id.ShareLinear);
                LinearLayout saveLinear = (LinearLayout) rootView.findViewById(R.id.SaveLinear);
                editLinear = (LinearLayout) rootView.findViewById(R.id.editLinear);
                ViewLinear = (LinearLayout) rootView.findViewById(R.id.ViewLinear);

            }


        }

    }

    /**
     * Shows a dialog using R.layout.copydailogbox whose OK button is handled by
     * DismissOnClickListener.
     */
    public static void showCopyDialog(All_Quotes_list activity) {
        // Uses the platform AlertDialog rather than the appcompat builder used by showExitDialog.
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // The platform requires this to be requested before show().
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.show();
        // The custom layout is set after show(), once the dialog window exists. The OK button
        // lookup must come after this line because the button belongs to that layout.
        dialog.setContentView(R.layout.copydailogbox);
        dialog.setCancelable(true);
        dialog.setTitle("");
        Button ok = (Button) dialog.findViewById(R.id.OkButton);
        // The listener is given the dialog so the OK button can act on this dialog instance.
        ok.setOnClickListener(new DismissOnClickListener(dialog));
    }

    /**
     * Reloads the three preference values each time the screen becomes visible. The list and title
     * then reflect values stored while another screen was in front, including favourites changed
     * elsewhere.
     */
    @Override
    public final void onStart() {
        viewPrefs = getSharedPreferences("QuotesView", Context.MODE_PRIVATE);
        quotesViewNo = viewPrefs.getInt("QuotesViewNo", 0);

        SharedPreferences preferences1 = getSharedPreferences("Categories", Context.MODE_PRIVATE);
        categoryNo = preferences1.getInt("CategoriesNo", 0);

        SharedPreferences preferences = getSharedPreferences("Language", Context.MODE_PRIVATE);
        languageNo = preferences.getInt("languageNo", 0);
        // The adapter is only created when there are quotes to show
        if (quotesAdapter != null) {
            quotesAdapter.notifyDataSetChanged();
        }
        // Runs after the preferences are reloaded so the title uses the current category and
        // language.
        updateTitle();
        super.onStart();

    }

    /**
     * languageNo 1 takes priority and shows the app name whatever the category. Categories 1 to 16
     * map to fixed English titles; for example, categoryNo 9 gives "Love". Any other value,
     * including the default 0, leaves the title text unchanged.
     */
    public final void updateTitle() {


        if (languageNo == 1) {
            CategoryTitle.setText(getString(R.string.app_name));
        } else if (categoryNo == 1) {
            CategoryTitle.setText("Inspirational");
        } else if (categoryNo == 2) {
            CategoryTitle.setText("Motivational");
        } else if (categoryNo == 3) {
            CategoryTitle.setText("Struggle");
        } else if (categoryNo == 4) {
            CategoryTitle.setText("Failure");
        } else if (categoryNo == 5) {
            CategoryTitle.setText("Success");
        } else if (categoryNo == 6) {
            CategoryTitle.setText("Happiness");
        } else if (categoryNo == 7) {
            CategoryTitle.setText("Friendship");
        }  else if (categoryNo == 8) {
            CategoryTitle.setText("Life");
        } else if (categoryNo == 9) {
            CategoryTitle.setText("Love");
        } else if (categoryNo == 10) {
            CategoryTitle.setText("Romantic");
        } else if (categoryNo == 11) {
            CategoryTitle.setText("Proverbs");
        } else if (categoryNo == 12) {
            CategoryTitle.setText("BrokenHeart");
        } else if (categoryNo == 13) {
            CategoryTitle.setText("Cheating");
        } else if (categoryNo == 14) {
            CategoryTitle.setText("Sad love");
        } else if (categoryNo == 15) {
            CategoryTitle.setText("Sadness");
        } else if (categoryNo == 16) {
            CategoryTitle.setText("Trust");
        }
    }

    //Delete a file or a directory with all its contents
    public static boolean deleteRecursive(File fileOrDirectory) {

        // A null argument counts as a failed delete.
        if (fileOrDirectory == null) return false;
        if (fileOrDirectory.isDirectory()) {
            // Deletes the contents depth first, because File.delete() removes a directory only
            // when it is empty.
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean b = deleteRecursive(new File(fileOrDirectory, children[i]));
                // Stops at the first child that cannot be deleted and reports failure. The files
                // already removed stay deleted.
                if (!b) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory.isFile()) {

            return fileOrDirectory.delete();

        } else {
            // A path that is neither a directory nor a file, for example one that does not exist,
            // returns false.
            return false;
        }

    }

}
