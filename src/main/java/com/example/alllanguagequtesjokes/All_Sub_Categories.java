/*
 * Shows a screen of quote categories with a drop-down language picker, and sends each tap to the
 * quote list screen. The chosen language number is stored in the "Language" preferences and the
 * last category number in "Categories". onCreate reads both, writes the matching database file
 * name into the static LanguageDbConfig fields and hides any row a language has no table for. A
 * category tap picks the table name (and for most languages sets the database name again) before
 * starting All_Quotes_list, and every click ends by saving CategoryId. Picking a language saves it
 * and rebuilds this screen, except the Hindi row, which opens the list directly and closes this
 * screen.
 */
package com.example.alllanguagequtesjokes;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.OneLife2Care.NiceMessages.R;

import java.io.File;

import v1.LanguageDbConfig;

/**
 * The activity is itself the click listener for every category row, both arrows and the six
 * language rows, so one onClick switches on the view id to tell them apart.
 */
public class All_Sub_Categories extends Activity implements View.OnClickListener {
    //defining Ids of the relative layout.

    public RelativeLayout inspirationalLayout, motivationalLayout, struggleLayout, failureLayout, successLayout, happinessLayout, friendshipLayout, lifeLayout, loveLayout, romanticLayout, proverbLayout, brokenHeartLayout, cheatingLayout, sadLoveLayout, sadnessLayout, trustLayout;

    //defining the Ids for the language menu.
    public TextView langText;

    /**
     * The DownLanImage case and collapseLanguageSelection always set these two as a pair. When one
     * arrow is shown the other is GONE, and the down arrow appears together with the language
     * label.
     */
    public ImageView downLanImage, upArrowImage;

    /**
     * Holds the six language rows. The down arrow shows it, and collapseLanguageSelection hides
     * it; every category tap also calls collapseLanguageSelection.
     */
    public LinearLayout LanguageSelectionLayout;

    /**
     * In onClick each row maps to one languageNo, from 1 for the Hindi row to 6 for the Spanish
     * row.
     */
    public RelativeLayout hindiLayout, englishLayout, frenchLayout, italianLayout, portugueseLayout, spanishLayout;

    /**
     * Language number, going by the database file each value selects: 1 hin_db, 2 English, 3
     * French, 4 Italian, 5 Portuguese, 6 Spanish. The default 0 matches no branch, so it selects
     * no database and hides no rows.
     */
    public int languageNo;

    /**
     * Static, so it outlives this instance and can be read without one. Category taps set it from
     * 1 to 16, in the order the rows are wired in onCreate, and the Hindi language row sets it to
     * 0.
     */
    public static int CategoryId;


    /**
     * Does not call super, so Back never closes the screen by itself. It asks the runtime to run
     * finalization and garbage collection, then shows the exit dialog, and only that dialog's yes
     * button finishes anything.
     */
    @Override
    public final void onBackPressed() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        System.gc();
        showExitDialog();
    }

    /**
     * Used by both the Back key and the back image. Yes calls finishAffinity, which finishes this
     * activity and those beneath it in the current task that share its affinity. No uses
     * CancelClickListener, whose empty handler leaves the dialog to dismiss itself.
     */
    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You really want to Exit?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishAffinity();
            }
        });
        builder.setNegativeButton("No", new CancelClickListener());
        builder.create().show();
    }

    /**
     * Reads languageNo again each time the screen becomes visible, so a number saved while another
     * screen was on top is used by the next click. It does not reapply the label, the hidden rows
     * or LanguageDbConfig.databaseName; only onCreate sets those.
     */
    @Override
    public final void onStart() {
        SharedPreferences sharedPreferences = getSharedPreferences("Language", MODE_PRIVATE);
        languageNo = sharedPreferences.getInt("languageNo", 0);
        super.onStart();
    }

    /**
     * Binds the views, reads the saved language and category, and sets the database name and label
     * for that language. It then wires the listeners and, on a fresh start, may open
     * QuotesOfTheDay on top.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_all_sub_categories);
        // Defining the Ids of Relative Layout with in the xml file.

        inspirationalLayout = findViewById(R.id.InspirationalLinear);

        // Each lookup must match an id in activity_all_sub_categories. The same ids reappear as
        // case labels in onClick, so renaming one in the layout means changing both places.
        motivationalLayout = findViewById(R.id.MotivationalLinear);

        struggleLayout = findViewById(R.id.StrugleLinear);

        failureLayout = findViewById(R.id.FailureLinear);

        successLayout = findViewById(R.id.SuccessLinear);

        happinessLayout = findViewById(R.id.HappinessLinear);

        friendshipLayout = findViewById(R.id.FriendshipLinear);

        lifeLayout = findViewById(R.id.LifeLinear);

        loveLayout = findViewById(R.id.LoveLinear);

        romanticLayout = findViewById(R.id.RomanticLinear);

        proverbLayout = findViewById(R.id.ProverbLinear);

        brokenHeartLayout = findViewById(R.id.BrokenHeartLinear);

        cheatingLayout = findViewById(R.id.CheatingLinear);

        sadLoveLayout = findViewById(R.id.SadLoveLinear);

        sadnessLayout = findViewById(R.id.SadnessLinear);

        trustLayout = findViewById(R.id.TrustLinear);

        //defining the language selection menu ids.
        langText = findViewById(R.id.LangText);
        // The header has two states, closed (label plus down arrow) and open (up arrow plus the
        // language list). Only visibility changes switch between them.
        downLanImage = findViewById(R.id.DownLanImage);
        upArrowImage = findViewById(R.id.UpSelectLanguageImage);
        LanguageSelectionLayout = findViewById(R.id.LanguageSelectionLayout);
        hindiLayout = findViewById(R.id.HinRe);
        englishLayout = findViewById(R.id.EngRe);
        frenchLayout = findViewById(R.id.FreRe);
        italianLayout = findViewById(R.id.ItaRe);
        portugueseLayout = findViewById(R.id.PortRe);
        spanishLayout = findViewById(R.id.SpanRe);

        // The back image does more than the Back key. It empties the app cache directory first,
        // and it does so whether or not the user then confirms the exit.
        ImageView backImage = findViewById(R.id.BackImage);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.gc();
                try {
                    // deleteRecursive removes the cache directory itself as well as everything in
                    // it. Any exception is only printed, so the exit dialog still appears.
                    deleteRecursive(getCacheDir());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showExitDialog();
            }
        });

        //Getting the saved language no.
        SharedPreferences sharedPreferencesLanguage = getSharedPreferences("Language", MODE_PRIVATE);
        languageNo = sharedPreferencesLanguage.getInt("languageNo", 0);

        //Getting the saved category.
        SharedPreferences sharedPreferencesCategories = getSharedPreferences("Categories", MODE_PRIVATE);
        // Restores the category saved by the last onClick; a missing key gives 0.
        CategoryId = sharedPreferencesCategories.getInt("CategoriesNo", 0);


        // Only the database file is chosen here, because the table name is picked later by a
        // category tap. Most Hindi category branches set only tableName, so they depend on this
        // assignment having run.
        if (languageNo == 1) {
            langText.setText("Hi");
            String HindiDbName = "hin_db.db";
            // With languageNo 0 none of these branches runs, so the label keeps its layout text
            // and LanguageDbConfig.databaseName keeps whatever value it already had.
            LanguageDbConfig.databaseName = HindiDbName;

        } else if (languageNo == 2) {
            langText.setText("En");

            // The trust row is hidden for English. GONE also removes the space it took up, so the
            // rows below move up.
            trustLayout.setVisibility(View.GONE);
            String EnglishDbName = "EnglishAllInOne.db";
            LanguageDbConfig.databaseName = EnglishDbName;

        } else if (languageNo == 3) {

            langText.setText("Fr");
            String FrenchDbName = "FrenchQuotesAllInOne.db";
            LanguageDbConfig.databaseName = FrenchDbName;

        } else if (languageNo == 4) {

            langText.setText("It");

            // Italian hides the cheating row in the same way. Every other language shows all
            // sixteen rows.
            cheatingLayout.setVisibility(View.GONE);
            String ItalianDbName = "ItalianQuotesAllinOne.db";
            LanguageDbConfig.databaseName = ItalianDbName;

        } else if (languageNo == 5) {

            langText.setText("Pt");
            String PortugueseDbName = "PortugueseQuotesAllInOne.db";
            LanguageDbConfig.databaseName = PortugueseDbName;

        } else if (languageNo == 6) {
            String SpanishDbName = "SpanishQuotesAllinOne.db";
            LanguageDbConfig.databaseName = SpanishDbName;
            langText.setText("Es");

        }


        // Hidden rows are given the listener too, but a GONE view receives no touches, so their
        // cases cannot be reached by tapping while they are hidden.
        inspirationalLayout.setOnClickListener(this);

        motivationalLayout.setOnClickListener(this);

        struggleLayout.setOnClickListener(this);

        failureLayout.setOnClickListener(this);

        successLayout.setOnClickListener(this);

        happinessLayout.setOnClickListener(this);

        friendshipLayout.setOnClickListener(this);

        lifeLayout.setOnClickListener(this);

        loveLayout.setOnClickListener(this);

        romanticLayout.setOnClickListener(this);

        proverbLayout.setOnClickListener(this);

        brokenHeartLayout.setOnClickListener(this);

        cheatingLayout.setOnClickListener(this);

        sadLoveLayout.setOnClickListener(this);

        sadnessLayout.setOnClickListener(this);

        trustLayout.setOnClickListener(this);

        downLanImage.setOnClickListener(this);

        upArrowImage.setOnClickListener(this);

        hindiLayout.setOnClickListener(this);

        englishLayout.setOnClickListener(this);

        frenchLayout.setOnClickListener(this);

        italianLayout.setOnClickListener(this);

        portugueseLayout.setOnClickListener(this);

        spanishLayout.setOnClickListener(this);

        // Checked only on a fresh start, so recreation after a configuration change does not open
        // QuotesOfTheDay a second time.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // getBoolean returns false when key1 is absent, so only an explicit true opens the
                // daily quote screen.
                boolean haveValue = extras.getBoolean("key1");
                if (haveValue) {
                    // Started on top, so this screen stays beneath it and shows again when that
                    // screen is closed.
                    Intent intent = new Intent(All_Sub_Categories.this, QuotesOfTheDay.class);
                    startActivity(intent);
                }
            }
        }
    }

    // Click handler for the categories and the language menu.

    @Override
    public void onClick(View relativeLayout) {
        // Each category case builds the intent, sets CategoryId, closes the picker and writes the
        // LanguageDbConfig fields. It then calls startActivity, so the static fields already hold
        // the new values when the list screen is launched.
        Intent expIntent = null;
        // Ids reach this switch from the category rows, both arrows and the language rows. An id
        // with no case falls straight through to the save after the switch.
        switch (relativeLayout.getId()) {
            case R.id.InspirationalLinear:
                expIntent = new Intent(All_Sub_Categories.this, All_Quotes_list.class);
                // Example: with languageNo 3 this tap leaves CategoryId 1, databaseName
                // FrenchQuotesAllInOne.db and tableName inspirationalquotesfrench. The save after
                // the switch then stores 1 under CategoriesNo.
                CategoryId = 1;
                collapseLanguageSelection();
                // Hindi keeps the database chosen in onCreate and picks only the table. This row
                // uses the quotes table, while the other Hindi categories use jokes.
                if (languageNo == 1) {
                    String ASCTitle = "quotes";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 2) {
                    // The database name is set again on every tap rather than left to onCreate.
                    // That keeps the pair matched even after another case, such as the Hindi row,
                    // has changed it.
                    String ASETitle = "EnglishAllInOne.db";
                    LanguageDbConfig.databaseName = ASETitle;
                    String ASCTitle = "inspirationalquotesenglish";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 3) {
                    String ASFTitle = "FrenchQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASFTitle;
                    String ASCTitle = "inspirationalquotesfrench";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 4) {
                    String ASITitle = "ItalianQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASITitle;
                    String ASCTitle = "inspirationalquotesitalian";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 5) {
                    String ASPTitle = "PortugueseQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASPTitle;
                    String ASCTitle = "inspirationalquotespt";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 6) {
                    String ASSTitle = "SpanishQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASSTitle;
                    String ASCTitle = "inspirationalspanishquotes";
                    LanguageDbConfig.tableName = ASCTitle;
                }
                // With languageNo 0 no branch runs, so LanguageDbConfig keeps its earlier values
                // and the list screen still starts.
                startActivity(expIntent);
                break;

            case R.id.MotivationalLinear:
                // CategoryId 2, following the same pattern as the row above.
                CategoryId = 2;
                collapseLanguageSelection();
                expIntent = new Intent(All_Sub_Categories.this, All_Quotes_list.class);
                if (languageNo == 1) {
                    String ASCTitle = "jokes";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 2) {
                    String ASETitle = "EnglishAllInOne.db";
                    LanguageDbConfig.databaseName = ASETitle;
                    String ASCTitle = "motivationalquotesenglish";
                    LanguageDbConfig.tableName = ASCTitle;


                } else if (languageNo == 3) {
                    String ASFTitle = "FrenchQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASFTitle;
                    // French and Portuguese read their positive-quotes tables for this category;
                    // the other languages use a motivational table.
                    String ASCTitle = "positivequotesfrench";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 4) {
                    String ASITitle = "ItalianQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASITitle;
                    String ASCTitle = "motivationalquotesitalian";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 5) {
                    String ASPTitle = "PortugueseQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASPTitle;
                    String ASCTitle = "positivequotespt";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 6) {
                    String ASSTitle = "SpanishQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASSTitle;
                    String ASCTitle = "motivationalquotesspanish";
                    LanguageDbConfig.tableName = ASCTitle;
                }
                startActivity(expIntent);
                break;

            case R.id.StrugleLinear:
                // CategoryId 3.
                CategoryId = 3;
                collapseLanguageSelection();
                expIntent = new Intent(All_Sub_Categories.this, All_Quotes_list.class);

                if (languageNo == 1) {
                    String ASCTitle = "jokes";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 2) {
                    String ASETitle = "EnglishAllInOne.db";
                    LanguageDbConfig.databaseName = ASETitle;
                    String ASCTitle = "strugglequotesenglish";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 3) {
                    String ASFTitle = "FrenchQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASFTitle;
                    // French and Portuguese use their hard-work tables here, while the rest use a
                    // struggle table.
                    String ASCTitle = "hardworkquotesfrench";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 4) {
                    String ASITitle = "ItalianQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASITitle;
                    String ASCTitle = "strugglequotesitalian";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 5) {
                    String ASPTitle = "PortugueseQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASPTitle;
                    String ASCTitle = "hardworkquotespt";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 6) {
                    String ASSTitle = "SpanishQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASSTitle;
                    String ASCTitle = "struglequotesspanish";
                    LanguageDbConfig.tableName = ASCTitle;
                }

                startActivity(expIntent);
                break;

            case R.id.FailureLinear:
                expIntent = new Intent(All_Sub_Categories.this, All_Quotes_list.class);
                // CategoryId 4; every language except Hindi sets its database and its own failure
                // table.
                CategoryId = 4;
                collapseLanguageSelection();
                if (languageNo == 1) {
                    String ASCTitle = "jokes";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 2) {
                    String ASETitle = "EnglishAllInOne.db";
                    LanguageDbConfig.databaseName = ASETitle;
                    String ASCTitle = "failurequotesenglish";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 3) {
                    String ASFTitle = "FrenchQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASFTitle;
                    String ASCTitle = "failurequotesfrench";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 4) {
                    String ASITitle = "ItalianQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASITitle;
                    String ASCTitle = "failurequotesitalian";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 5) {
                    String ASPTitle = "PortugueseQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASPTitle;
                    String ASCTitle = "failurequotespt";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 6) {
                    String ASSTitle = "SpanishQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASSTitle;
                    String ASCTitle = "failurespanishquotes";
                    LanguageDbConfig.tableName = ASCTitle;
                }
                startActivity(expIntent);
                break;

            case R.id.SuccessLinear:
                expIntent = new Intent(All_Sub_Categories.this, All_Quotes_list.class);
                // CategoryId 5, with the same shape as the failure case.
                CategoryId = 5;
                collapseLanguageSelection();
                if (languageNo == 1) {
                    String ASCTitle = "jokes";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 2) {
                    String ASETitle = "EnglishAllInOne.db";
                    LanguageDbConfig.databaseName = ASETitle;
                    String ASCTitle = "successquotesenglish";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 3) {
                    String ASFTitle = "FrenchQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASFTitle;
                    String ASCTitle = "successquotesfrench";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 4) { String ASITitle = "ItalianQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASITitle;
                    String ASCTitle = "successquotesitalian";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 5) {
                    String ASPTitle = "PortugueseQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASPTitle;
                    String ASCTitle = "successquotespt";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 6) {
                    String ASSTitle = "SpanishQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASSTitle;
                    String ASCTitle = "successquotesspanish";
                    LanguageDbConfig.tableName = ASCTitle;
                }
                startActivity(expIntent);
                break;

            case R.id.HappinessLinear:
                expIntent = new Intent(All_Sub_Categories.this, All_Quotes_list.class);
                // CategoryId 6.
                CategoryId = 6;
                collapseLanguageSelection();
                if (languageNo == 1) {
                    String ASCTitle = "jokes";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 2) {
                    String ASETitle = "EnglishAllInOne.db";
                    LanguageDbConfig.databaseName = ASETitle;
                    String ASCTitle = "happinessquotesenglish";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 3) {
                    String ASFTitle = "FrenchQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASFTitle;
                    String ASCTitle = "happinessquotesfrench";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 4) {
                    String ASITitle = "ItalianQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASITitle;
                    String ASCTitle = "happinessquotesitalian";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 5) {
                    String ASPTitle = "PortugueseQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASPTitle;
                    String ASCTitle = "happinessquotespt";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 6) {
                    String ASSTitle = "SpanishQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASSTitle;
                    String ASCTitle = "happinessquotesspanish";
                    LanguageDbConfig.tableName = ASCTitle;
                }
                startActivity(expIntent);
                break;

            case R.id.FriendshipLinear:
                expIntent = new Intent(All_Sub_Categories.this, All_Quotes_list.class);
                // CategoryId 7; the friendship tables follow the usual per-language naming.
                CategoryId = 7;
                collapseLanguageSelection();
                if (languageNo == 1) {
                    String ASCTitle = "jokes";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 2) {
                    String ASETitle = "EnglishAllInOne.db";
                    LanguageDbConfig.databaseName = ASETitle;
                    String ASCTitle = "friendshipquotesenglish";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 3) {
                    String ASFTitle = "FrenchQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASFTitle;
                    String ASCTitle = "friendshipquotesfrench";
                    LanguageDbConfig.tableName = ASCTitle;

                } else if (languageNo == 4) {
                    String ASITitle = "ItalianQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASITitle;
                    String ASCTitle = "friendshipquotesitalian";
                    LanguageDbConfig.tableName = ASCTitle;

                } else if (languageNo == 5) {
                    String ASPTitle = "PortugueseQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASPTitle;
                    String ASCTitle = "friendshipquotespt";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 6) {
                    String ASSTitle = "SpanishQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASSTitle;
                    String ASCTitle = "friendshipquotesspanish";
                    LanguageDbConfig.tableName = ASCTitle;
                }
                startActivity(expIntent);
                break;

            case R.id.LifeLinear:
                expIntent = new Intent(All_Sub_Categories.this, All_Quotes_list.class);
                // CategoryId 8. The Spanish table name here is lifespanish, without the word
                // quotes.
                CategoryId = 8;
                collapseLanguageSelection();
                if (languageNo == 1) {
                    String ASCTitle = "jokes";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 2) {
                    String ASETitle = "EnglishAllInOne.db";
                    LanguageDbConfig.databaseName = ASETitle;
                    String ASCTitle = "lifequotesenglish";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 3) {
                    String ASFTitle = "FrenchQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASFTitle;
                    String ASCTitle = "lifequotesfrench";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 4) {
                    String ASITitle = "ItalianQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASITitle;
                    String ASCTitle = "lifequotesitalian";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 5) {
                    String ASPTitle = "PortugueseQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASPTitle;
                    String ASCTitle = "lifequotespt";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 6) {
                    String ASSTitle = "SpanishQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASSTitle;
                    String ASCTitle = "lifespanish";
                    LanguageDbConfig.tableName = ASCTitle;

                }
                startActivity(expIntent);
                break;

            case R.id.LoveLinear:
                expIntent = new Intent(All_Sub_Categories.this, All_Quotes_list.class);
                // CategoryId 9. This case differs from the others: Hindi sets the database as well
                // as the table, while English sets only the table and relies on EnglishAllInOne.db
                // having been set earlier, in onCreate or by another case.
                CategoryId = 9;
                collapseLanguageSelection();
                if (languageNo == 1) {
                    String ASHTitle = "hin_db.db";
                    LanguageDbConfig.databaseName = ASHTitle;
                    String ASCTitle = "jokes";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 2) {
                    String ASCTitle = "lovequotesenglish";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 3) {
                    String ASFTitle = "FrenchQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASFTitle;
                    String ASCTitle = "lovequotesfrench";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 4) {
                    String ASITitle = "ItalianQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASITitle;
                    String ASCTitle = "lovequotesitalian";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 5) {
                    String ASPTitle = "PortugueseQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASPTitle;
                    String ASCTitle = "lovequotespt";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 6) {
                    String ASSTitle = "SpanishQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASSTitle;
                    String ASCTitle = "lovequotesspanish";
                    LanguageDbConfig.tableName = ASCTitle;
                }
                startActivity(expIntent);
                break;

            case R.id.RomanticLinear:
                expIntent = new Intent(All_Sub_Categories.this, All_Quotes_list.class);
                // CategoryId 10.
                CategoryId = 10;
                collapseLanguageSelection();
                if (languageNo == 1) {
                    String ASCTitle = "jokes";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 2) {
                    String ASETitle = "EnglishAllInOne.db";
                    LanguageDbConfig.databaseName = ASETitle;
                    String ASCTitle = "romanticquotesenglish";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 3) {
                    String ASFTitle = "FrenchQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASFTitle;
                    String ASCTitle = "romanticquotesfrench";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 4) {
                    String ASITitle = "ItalianQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASITitle;
                    String ASCTitle = "romanticquotesitalian";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 5) {
                    String ASPTitle = "PortugueseQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASPTitle;
                    String ASCTitle = "romanticquotespt";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 6) {
                    String ASSTitle = "SpanishQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASSTitle;
                    String ASCTitle = "romanticquotesspanish";
                    LanguageDbConfig.tableName = ASCTitle;
                }
                startActivity(expIntent);
                break;

            case R.id.ProverbLinear:
                expIntent = new Intent(All_Sub_Categories.this, All_Quotes_list.class);
                // CategoryId 11; the proverb tables are chosen per language.
                CategoryId = 11;
                collapseLanguageSelection();
                if (languageNo == 1) {
                    String ASCTitle = "jokes";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 2) {
                    String ASETitle = "EnglishAllInOne.db";
                    LanguageDbConfig.databaseName = ASETitle;
                    String ASCTitle = "proverbsquotesenglish";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 3) {
                    String ASFTitle = "FrenchQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASFTitle;
                    String ASCTitle = "proverbsquotesfrench";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 4) {

                    String ASITitle = "ItalianQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASITitle;
                    String ASCTitle = "proverbsquotesitalian";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 5) {
                    String ASPTitle = "PortugueseQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASPTitle;
                    String ASCTitle = "proverbsquotespt";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 6) {
                    String ASSTitle = "SpanishQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASSTitle;
                    String ASCTitle = "proverbsquotesspanish";
                    LanguageDbConfig.tableName = ASCTitle;

                }
                startActivity(expIntent);
                break;

            case R.id.BrokenHeartLinear:
                expIntent = new Intent(All_Sub_Categories.this, All_Quotes_list.class);
                // CategoryId 12; every language except Hindi sets its database and its
                // broken-heart table.
                CategoryId = 12;
                collapseLanguageSelection();
                if (languageNo == 1) {
                    String ASCTitle = "jokes";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 2) {
                    String ASETitle = "EnglishAllInOne.db";
                    LanguageDbConfig.databaseName = ASETitle;
                    String ASCTitle = "brokenheartquotesenglish";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 3) {
                    String ASFTitle = "FrenchQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASFTitle;
                    String ASCTitle = "brokenheartquotesfrench";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 4) {
                    String ASITitle = "ItalianQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASITitle;
                    String ASCTitle = "brokenheartquotesitalian";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 5) {
                    String ASPTitle = "PortugueseQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASPTitle;
                    String ASCTitle = "brokenheartquotespt";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 6) {

                    String ASSTitle = "SpanishQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASSTitle;
                    String ASCTitle = "brokenheartspanish";
                    LanguageDbConfig.tableName = ASCTitle;
                }
                startActivity(expIntent);
                break;

            case R.id.CheatingLinear:
                expIntent = new Intent(All_Sub_Categories.this, All_Quotes_list.class);
                // CategoryId 13. onCreate hides this row for Italian.
                CategoryId = 13;
                collapseLanguageSelection();
                if (languageNo == 1) {
                    String ASCTitle = "jokes";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 2) {

                    String ASETitle = "EnglishAllInOne.db";
                    LanguageDbConfig.databaseName = ASETitle;
                    String ASCTitle = "cheatingquotesenglish";
                    LanguageDbConfig.tableName = ASCTitle;

                } else if (languageNo == 3) {
                    String ASFTitle = "FrenchQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASFTitle;
                    String ASCTitle = "cheatingquotesfrench";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 4) {
                    String ASITitle = "ItalianQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASITitle;
                    String ASCTitle = "cheatingquotesitalian";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 5) {
                    String ASPTitle = "PortugueseQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASPTitle;
                    String ASCTitle = "cheatingquotespt";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 6) {
                    String ASSTitle = "SpanishQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASSTitle;
                    String ASCTitle = "cheatingquotesspanish";
                    LanguageDbConfig.tableName = ASCTitle;
                }
                startActivity(expIntent);
                break;

            case R.id.SadLoveLinear:
                expIntent = new Intent(All_Sub_Categories.this, All_Quotes_list.class);
                // CategoryId 14. The Spanish branch reads sadquotesspanish.
                CategoryId = 14;
                collapseLanguageSelection();
                if (languageNo == 1) {
                    String ASCTitle = "jokes";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 2) {

                    String ASETitle = "EnglishAllInOne.db";
                    LanguageDbConfig.databaseName = ASETitle;
                    String ASCTitle = "sadlovequotesenglish";
                    LanguageDbConfig.tableName = ASCTitle;

                } else if (languageNo == 3) {
                    String ASFTitle = "FrenchQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASFTitle;
                    String ASCTitle = "sadlovequotesfrench";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 4) {
                    String ASITitle = "ItalianQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASITitle;
                    String ASCTitle = "sadlovequotesitalian";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 5) {
                    String ASPTitle = "PortugueseQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASPTitle;
                    String ASCTitle = "sadlovequotespt";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 6) {
                    String ASSTitle = "SpanishQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASSTitle;
                    String ASCTitle = "sadquotesspanish";
                    LanguageDbConfig.tableName = ASCTitle;
                }
                startActivity(expIntent);
                break;

            case R.id.SadnessLinear:
                expIntent = new Intent(All_Sub_Categories.this, All_Quotes_list.class);
                // CategoryId 15.
                CategoryId = 15;
                collapseLanguageSelection();
                if (languageNo == 1) {
                    String ASCTitle = "jokes";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 2) {

                    String ASETitle = "EnglishAllInOne.db";
                    LanguageDbConfig.databaseName = ASETitle;
                    String ASCTitle = "sadnessquotesenglish";
                    LanguageDbConfig.tableName = ASCTitle;

                } else if (languageNo == 3) {
                    String ASFTitle = "FrenchQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASFTitle;
                    String ASCTitle = "sadnessquotesfrench";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 4) {
                    String ASITitle = "ItalianQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASITitle;
                    String ASCTitle = "sadnessquotesitalian";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 5) {
                    String ASPTitle = "PortugueseQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASPTitle;
                    String ASCTitle = "sadnessquotespt";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 6) {
                    String ASSTitle = "SpanishQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASSTitle;
                    String ASCTitle = "sadnessquotesspanish";
                    LanguageDbConfig.tableName = ASCTitle;

                }
                startActivity(expIntent);
                break;

            case R.id.TrustLinear:
                expIntent = new Intent(All_Sub_Categories.this, All_Quotes_list.class);
                // CategoryId 16. onCreate hides this row for English.
                CategoryId = 16;
                collapseLanguageSelection();
                if (languageNo == 1) {
                    String ASCTitle = "jokes";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 2) {

                    String ASETitle = "EnglishAllInOne.db";
                    LanguageDbConfig.databaseName = ASETitle;
                    String ASCTitle = "inspirationalquotesitalian";
                    LanguageDbConfig.tableName = ASCTitle;

                } else if (languageNo == 3) {
                    String ASFTitle = "FrenchQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASFTitle;
                    String ASCTitle = "trustquotesfrench";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 4) {
                    String ASITitle = "ItalianQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASITitle;
                    String ASCTitle = "trustquotesitalian";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 5) {
                    String ASPTitle = "PortugueseQuotesAllInOne.db";
                    LanguageDbConfig.databaseName = ASPTitle;
                    String ASCTitle = "trustquotespt";
                    LanguageDbConfig.tableName = ASCTitle;
                } else if (languageNo == 6) {
                    String ASSTitle = "SpanishQuotesAllinOne.db";
                    LanguageDbConfig.databaseName = ASSTitle;
                    String ASCTitle = "trustquotesspanish";
                    LanguageDbConfig.tableName = ASCTitle;
                }
                startActivity(expIntent);
                break;

            // Opens the picker by showing the up arrow and language list and hiding the down arrow
            // and label, which is the reverse of collapseLanguageSelection.
            case R.id.DownLanImage:

                upArrowImage.setVisibility(View.VISIBLE);
                LanguageSelectionLayout.setVisibility(View.VISIBLE);
                downLanImage.setVisibility(View.GONE);
                langText.setVisibility(View.GONE);
                break;

            // Closes the picker without changing any setting. CategoryId is not touched here, but
            // the save after the switch still writes it again.
            case R.id.UpSelectLanguageImage:
                collapseLanguageSelection();

                break;

            // The Hindi row is handled unlike the other languages. It resets CategoryId to 0,
            // points LanguageDbConfig at the hindi table and goes straight to the list screen
            // instead of rebuilding this one.
            case R.id.HinRe:
                CategoryId = 0;
                String HDbPath = "hin_db.db";
                LanguageDbConfig.databaseName = HDbPath;
                String HTitle = "hindi";
                LanguageDbConfig.tableName = HTitle;
                languageNo = 1;
                SharedPreferences sharedPreferences = getSharedPreferences("Language", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Saved so that onStart and the next onCreate see 1. apply updates the in-memory
                // preferences at once and writes to disk in the background.
                editor.putInt("languageNo", languageNo);
                editor.apply();


                Intent intent = new Intent(All_Sub_Categories.this, All_Quotes_list.class);

                startActivity(intent);
                // Finishing here means this screen is no longer beneath the list in the back
                // stack.
                finish();
                break;
            case R.id.EngRe:
                // The other five languages only set the number. applyLanguageAndRestart then saves
                // it and rebuilds the screen, so onCreate applies the label, database and hidden
                // rows again.
                languageNo = 2;
                applyLanguageAndRestart();
                break;
            case R.id.FreRe:
                languageNo = 3;
                applyLanguageAndRestart();
                break;
            case R.id.ItaRe:
                languageNo = 4;
                applyLanguageAndRestart();
                break;
            case R.id.PortRe:
                languageNo = 5;
                applyLanguageAndRestart();
                break;
            case R.id.SpanRe:
                languageNo = 6;
                applyLanguageAndRestart();
                break;
        }
        //Saving categories with their Id.
        SharedPreferences sharedPreferences = getSharedPreferences("Categories", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("CategoriesNo", CategoryId);
        editor.apply();
    }

    /**
     * Puts the header back in its closed state. It is called by every category tap and by the up
     * arrow, and it changes nothing if the picker is already closed.
     */
    public final void collapseLanguageSelection() {
        upArrowImage.setVisibility(View.GONE);
        LanguageSelectionLayout.setVisibility(View.GONE);
        downLanImage.setVisibility(View.VISIBLE);
        langText.setVisibility(View.VISIBLE);
    }

    /**
     * Saves languageNo, then finishes and relaunches this activity with its own intent. The save
     * must come first because the new instance reads the number in onCreate. Because the intent is
     * reused, its extras are passed along again.
     */
    public final void applyLanguageAndRestart() {
        SharedPreferences sharedPreferences = getSharedPreferences("Language", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("languageNo", languageNo);
        editor.apply();
        finish();
        startActivity(getIntent());
    }

    /**
     * Deletes a file, or a directory after deleting its contents depth first, and returns true
     * only if everything was removed, including the path itself. A null path, or one that is
     * neither a file nor a directory (such as a missing path), returns false. Example: for dir
     * holding a.txt and sub/b.txt, it deletes a.txt and b.txt (in the order list returns), then
     * sub, then dir, and returns true.
     */
    public static boolean deleteRecursive(File path) {
        // Plain files are deleted directly.
        if (path != null && path.isFile()) return path.delete();
        if (path == null || !path.isDirectory()) return false;
        String[] children = path.list();
        for (int i = 0; i < children.length; i++) {
            boolean success = deleteRecursive(new File(path, children[i]));
            // The first failure stops the walk and returns false, leaving the remaining children
            // and the directory in place.
            if (!success) {
                return false;
            }
        }
        // The directory is now empty so delete it
        return path.delete();
    }
}
