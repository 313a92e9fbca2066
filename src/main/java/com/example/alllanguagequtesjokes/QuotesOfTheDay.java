/*
 * Shows one quote a day from the list LanguageDbConfig loads, moving a stored day counter on when
 * the formatted date changes, and lets the user step through quotes, restyle the card, mark
 * favourites, copy the text and share or save it. Saving and image sharing draw quotesLayout into
 * a bitmap. Storage permission is checked first, and if it has to be requested, pendingAction
 * records which of the two to resume in onRequestPermissionsResult. Each text or image share and
 * each successful save raises rateCount, stored under "ratekey" in "MyPref". Returning from a
 * share launched with request code 10, or cancelling the after-save dialog, shows the rate dialog
 * when the count is exactly 2 and ratingChoice is not 3. Home and back leave for a screen chosen
 * by the stored language number.
 */
package com.example.alllanguagequtesjokes;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.OneLife2Care.NiceMessages.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import utils.PermissionUtils;

import v1.FavouritesStore;
import v1.LanguageDbConfig;
import dialogs.PermissionButtonClickListener;

import requests.PermissionRequester;

import checks.ContextPermissionChecker;

public class QuotesOfTheDay extends Activity implements View.OnClickListener {

    /**
     * Every view field is looked up in onCreate, and the click handlers and save methods assume
     * that has already run.
     */
    public Button editButton, shareTextButton, shareImageButton, backgroundChangeButton, imageBackgroundButton, shareAppButton, saveButton, favouriteButton, homeButton, copyButton;
    public TextView quotesText;
    public RelativeLayout quotesLayout;
    /**
     * Replaced by each database load in onCreate and on Next. Next also appends the shown text and
     * Preview removes from the end, so the tail works as a stack of texts already seen.
     */
    public ArrayList<String> quotes = new ArrayList<String>();
    public LanguageDbConfig database;
    /**
     * counter indexes quotes and is saved in "My Pref1" only when the day changes. The two
     * background indexes count presses of their buttons. rateCount is loaded from "ratekey" and
     * ratingChoice from "key" in "MyPref".
     */
    public int counter=0, backgroundIndex = 0, imageBackgroundIndex, rateCount, ratingChoice=0 ;
    /**
     * datePrefs is the "My Pref1" file holding the day counter and date. mainPrefs is re-fetched
     * as "MyPref" before most writes.
     */
    public SharedPreferences datePrefs, mainPrefs;
    /**
     * Both dates use the yyyy-MM-dd form, so plain string equality is enough to detect a new day.
     */
    public String lastDate="2022-07-02", todayText="";
    public ImageView backImage;
    public Date today;
    public File savedImageFile;
    /**
     * This is the next candidate number for an ImageN.png name. After saveImageToFile it is one
     * past the file just written, which is why the scan path uses imageNumber - 1. It starts at 0
     * in each new instance, so the search loop skips existing files again.
     */
    public int imageNumber=0;
    public FavouritesStore favourites;
    /**
     * Set by saveImageToFile to the app folder in the external storage root. Because it is static,
     * every instance shares it.
     */
    public static String folderPath;
    public int languageNo;
    /**
     * Both permissions are requested together. However, the checks before a share or save, and the
     * grant test in onRequestPermissionsResult, look only at READ_EXTERNAL_STORAGE, the first
     * entry.
     */
    public static String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    // 1 = share the image card, 2 = save the image, run once the permission is granted
    public int pendingAction = 0;


    /**
     * Builds the custom rate dialog. It is not cancellable, so one of its three buttons must close
     * it. Any exception while building it is only printed.
     */
    public final void showRateDialog() {
        {
            try {
                // The dialog is shown before setContentView because AlertDialog installs its own
                // layout when first shown. The button lookups must come after the custom layout is
                // in place, or they return null.
                final android.app.AlertDialog rateDialog = new android.app.AlertDialog.Builder(QuotesOfTheDay.this).create();
                rateDialog.show();
                rateDialog.setContentView(R.layout.rateus);
                rateDialog.setCancelable(false);
                Button awesomeButton = rateDialog.findViewById(R.id.bawesome);
                Button reasonButton = rateDialog.findViewById(R.id.breason);
                Button laterButton = rateDialog.findViewById(R.id.blater);

                awesomeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rateDialog.dismiss();
                        // Storing 3 under "key" stops both automatic triggers, since
                        // onActivityResult and the download dialog's cancel both skip the dialog
                        // when ratingChoice is 3.
                        ratingChoice = 3;
                        mainPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = mainPrefs.edit();
                        editor.putInt("key", ratingChoice);
                        editor.apply();

                        Uri uri = Uri.parse(getResources().getString(R.string.applink));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                });
                reasonButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rateDialog.dismiss();
                        // Records the same answer as the first button, then writes a feedback mail
                        // instead of opening the app link.
                        ratingChoice = 3;
                        mainPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = mainPrefs.edit();
                        editor.putInt("key", ratingChoice);
                        editor.apply();

                        // ACTION_SENDTO with a bare mailto: URI limits the handlers to mail apps,
                        // and the address, subject and body travel as extras. With no mail app
                        // installed, the catch shows a toast instead.
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:"));
                        String[] to = {"support@quotes.example"};
                        intent.putExtra(Intent.EXTRA_EMAIL, to);
                        intent.putExtra(Intent.EXTRA_SUBJECT,"I did not like your App : "+getResources().getString(R.string.app_name));
                        String mesage="Hey There! \nI downloaded your App "+getResources().getString(R.string.app_name)+" and it doesn’t merit a 5 star rating from me due to following reasons. Please help:";
                        intent.putExtra(Intent.EXTRA_TEXT, mesage);
                        try {
                            startActivity(Intent.createChooser(intent, "Send mail..."));
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(QuotesOfTheDay.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                laterButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resetting the count to 0, both in memory and under "ratekey", means two
                        // more shares or saves are needed before the dialog can return.
                        // ratingChoice is left as it was.
                        rateCount = 0;
                        mainPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = mainPrefs.edit();
                        editor.putInt("ratekey", rateCount);
                        editor.apply();
                        rateDialog.dismiss();
                    }
                });
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only request code 10, used by the text and image shares, is handled, and the result code is
     * ignored, so backing out of the share counts too. Trace: with rateCount 1, a share raises it
     * to 2 before returning. On return with ratingChoice 0, the value 1 is written under "key" and
     * the dialog shows. At 3 nothing happens, since the test is for exactly 2.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if(requestCode == 10){
            if(rateCount == 2){
                if(ratingChoice != 2 && ratingChoice != 3){
                    mainPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mainPrefs.edit();
                    editor.putInt("key", 1);
                    editor.apply();
                    showRateDialog();
                }
            }
        }
    }
    /**
     * Save path used below Q. It captures quotesLayout through its drawing cache, writes a PNG
     * into an app-named folder in the external storage root, scans it, raises the rate count and
     * offers to share.
     */
    public final void saveImageToFile()
    {
        // The share buttons stay hidden during the capture and are shown again on both the failure
        // path and the success path.
        shareImageButton.setVisibility(View.INVISIBLE);
        shareTextButton.setVisibility(View.INVISIBLE);
        try {
            folderPath = Environment.getExternalStorageDirectory() + "/" +getString(R.string.app_name)+"/";
            File dir = new File(folderPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            quotesLayout.setDrawingCacheEnabled(true);
            quotesLayout.buildDrawingCache();
            Bitmap bitmap = Bitmap.createBitmap(quotesLayout.getDrawingCache());
            quotesLayout.setDrawingCacheEnabled(false);
            // Finds the first unused ImageN.png from imageNumber upward. Trace: with imageNumber 0
            // and Image0 and Image1 present, it tries 0, 1 and 2, writes Image2 and leaves
            // imageNumber at 3.
            do {
                savedImageFile = new File(dir, "Image" + imageNumber + ".png");
                imageNumber++;
            }
            while (savedImageFile.exists());
            FileOutputStream outputStream = new FileOutputStream(savedImageFile);
            // PNG is lossless, so the quality argument of 80 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            // Any failure restores the buttons and returns before the scan, the count and the
            // dialog.
            e.printStackTrace();
            shareImageButton.setVisibility(View.VISIBLE);
            shareTextButton.setVisibility(View.VISIBLE);
            return;
        }
        // Registers the new file with the media scanner so that gallery apps list it.
        // ScanCompletedLogListener only logs the outcome.
        MediaScannerConnection.scanFile(this.getApplicationContext(),
                new String[]{Environment.getExternalStorageDirectory()+ File.separator +"/"+ getResources().getString(R.string.app_name)+"/"+"Image"+(imageNumber-1)+".png"}, null,
                new ScanCompletedLogListener());
        // The count is raised only after a completed write. The stored value feeds the rate check
        // in the download dialog's cancel button.
        rateCount += 1;
        shareImageButton.setVisibility(View.VISIBLE);
        shareTextButton.setVisibility(View.VISIBLE);
        mainPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mainPrefs.edit();
        editor.putInt("ratekey", rateCount);
        editor.apply();
        showDownloadDialog();
    }
    /**
     * Prompt shown after a save: OK goes on to share the layout as an image card, while Cancel may
     * show the rate dialog. It is not cancellable, so one of the buttons must be used.
     */
    public final void showDownloadDialog() {
        final android.app.AlertDialog downloadDialog = new android.app.AlertDialog.Builder(QuotesOfTheDay.this).create();
        downloadDialog.show();
        downloadDialog.setContentView(R.layout.downloadshare);
        downloadDialog.setCancelable(false);
        downloadDialog.setTitle("");
        Button okButton = downloadDialog.findViewById(R.id.OkButton);
        Button cancelButton = downloadDialog.findViewById(R.id.CancelButton);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareImageCard draws the layout again rather than reusing the saved file. It
                // launches with request code 10, so its rate check happens later in
                // onActivityResult.
                shareImageCard();
                downloadDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                // This is the same exact-2 test as in onActivityResult, but here only a stored 3
                // blocks it; a 2 does not.
                if(rateCount == 2){
                    if(ratingChoice != 3){
                        mainPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = mainPrefs.edit();
                        editor.putInt("key", 1);
                        editor.apply();
                        showRateDialog();
                    }
                }
            }
        });

    }
    /**
     * Save path used from Q on. It inserts a JPEG entry into MediaStore under Pictures/ followed
     * by the app name, then streams a fresh drawing of quotesLayout into it, with no file path of
     * its own.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public final void saveToGallery() {
        shareImageButton.setVisibility(View.INVISIBLE);
        shareTextButton.setVisibility(View.INVISIBLE);
        try {
            String relativeLocation = Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name) +"/" ;
            ContentValues values = new ContentValues();
            // Every entry gets the same title, but each insert still creates its own row.
            values.put(MediaStore.Images.Media.TITLE, "title");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativeLocation);

            Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver resolver = getContentResolver();
            Uri insertUri = resolver.insert(external, values);

            OutputStream os = null;
            try {
                // If opening fails, os stays null and os.flush() below throws. The outer catch
                // then returns without the scan, the count or the dialog.
                os = getContentResolver().openOutputStream(insertUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Draws the layout at its current size, so the layout must already be measured. A zero
            // width or height makes createBitmap throw, which the outer catch handles.
            Bitmap bitmap = Bitmap.createBitmap(quotesLayout.getWidth(), quotesLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            quotesLayout.draw(canvas);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
            shareImageButton.setVisibility(View.VISIBLE);
            shareTextButton.setVisibility(View.VISIBLE);
            return;
        }
        MediaScannerConnection.scanFile(this.getApplicationContext(),
                new String[]{Environment.getExternalStorageDirectory()+ File.separator +"/"+ getResources().getString(R.string.app_name)+"/"+"Image"+(imageNumber-1)+".png"}, null,
                new ScanCompletedLogListener2());
        // As in saveImageToFile, only a completed write raises the count. Here, though, the
        // buttons come back after the download dialog is shown rather than before.
        rateCount += 1;
        mainPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mainPrefs.edit();
        editor.putInt("ratekey", rateCount);
        editor.apply();
        showDownloadDialog();
        shareImageButton.setVisibility(View.VISIBLE);
        shareTextButton.setVisibility(View.VISIBLE);
    }

    /**
     * Renders quotesLayout to Card.png in the app's own external Pictures/my_images folder and
     * sends it with ACTION_SEND. Writing under getExternalFilesDir needs no storage permission
     * from API 19 on.
     */
    public final void shareImageCard() {

        // All four overlay buttons are hidden while drawing. They are restored right after the
        // share is launched, not when it returns.
        imageBackgroundButton.setVisibility(View.INVISIBLE);
        backgroundChangeButton.setVisibility(View.INVISIBLE);
        shareImageButton.setVisibility(View.INVISIBLE);
        shareTextButton.setVisibility(View.INVISIBLE);
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "my_images");
        dir.mkdirs();
        // Because the name is fixed, each new card replaces the previous one.
        File cardFile = new File(dir, "Card" + ".png");
        try {
            FileOutputStream outputStream = new FileOutputStream(cardFile);
            Bitmap bitmap = Bitmap.createBitmap(quotesLayout.getWidth(), quotesLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            quotesLayout.draw(canvas);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            // A failed write is only logged, and the share below still goes ahead with the same
            // file.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The authority must match a FileProvider declared for the package name plus ".provider",
        // and its paths must cover this folder. Otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri imageUri = FileProvider.getUriForFile(QuotesOfTheDay.this, getApplicationContext().getPackageName() + ".provider", cardFile);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // Lets the receiving app read the content URI without holding any storage permission
        // itself.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/png");

        // Request code 10 routes the return to the rate check in onActivityResult.
        startActivityForResult(shareIntent, 10);
        imageBackgroundButton.setVisibility(View.VISIBLE);
        backgroundChangeButton.setVisibility(View.VISIBLE);
        shareImageButton.setVisibility(View.VISIBLE);
        shareTextButton.setVisibility(View.VISIBLE);

        // The count is raised right after launching, before the result arrives, so
        // onActivityResult already sees the new value.
        rateCount += 1;
        mainPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mainPrefs.edit();
        editor.putInt("ratekey", rateCount);
        editor.apply();
    }
    /**
     * Once storage access is granted, resumes whatever pendingAction records. The request code is
     * not checked, and only the first result is tested. On denial, the explanation dialog appears
     * only below M or when PermissionUtils.shouldShowRationale returns false; otherwise nothing
     * happens.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            if (this.pendingAction == 1) {
                shareImageCard();
            } else if (this.pendingAction == 2) {
                // Same API split as the save button: MediaStore from Q on, a direct file write
                // before that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveToGallery();
                } else {
                    saveImageToFile();
                }
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !PermissionUtils.shouldShowRationale(QuotesOfTheDay.this)) {
            // As with the other dialogs, it is shown before its layout is set. The message is HTML
            // from R.string.msg1, and PermissionButtonClickListener receives both the activity and
            // the dialog.
            final AlertDialog permissiondialog = new AlertDialog.Builder(QuotesOfTheDay.this).create();
            permissiondialog.show();
            permissiondialog.setContentView(R.layout.permissiondialog);
            final TextView permissiontextview = permissiondialog.findViewById(R.id.permissiontextview);
            final Button permissionButton = permissiondialog.findViewById(R.id.permissionButton);
            String permissionMessage = getString(R.string.msg1);
            permissiontextview.setText(Html.fromHtml(permissionMessage));
            permissionButton.setOnClickListener(new PermissionButtonClickListener(this, permissiondialog));
        }
    }
    /**
     * Wires up the views, loads the stored language, rating state and day counter, opens the quote
     * database and shows the quote at the counter. The first creation on a new date moves the
     * counter on by one, wrapping to 0. Trace: with 5 quotes and counter 4 saved on an earlier
     * day, today gives 5, which wraps to 0, and 0 is committed together with today's date.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes_of_the_day);
        CardView cv = (CardView) findViewById(R.id.card_view);
        quotesText=findViewById(R.id.QuotesText);
        editButton = (Button) findViewById(R.id.EditButton);
        backgroundChangeButton = (Button) findViewById(R.id.BackgroundChange);
        saveButton = (Button) findViewById(R.id.SaveButton);
        favouriteButton = (Button) findViewById(R.id.FavouriteButton);
        quotesLayout = (RelativeLayout) findViewById(R.id.QuotesTextLayout);
        homeButton = (Button) findViewById(R.id.home);
        copyButton = (Button) findViewById(R.id.copy);
        shareAppButton = (Button) findViewById(R.id.ShareApp);
        backImage = (ImageView) findViewById(R.id.BackImage);
        shareTextButton = (Button) findViewById(R.id.ShareTextQuotesButton);
        shareImageButton = (Button) findViewById(R.id.ShareImageQuotesButton);
        imageBackgroundButton = (Button) findViewById(R.id.ImageBackgroundChange);
        SharedPreferences QuotesViewPrefs = getSharedPreferences("QuotesView", Context.MODE_PRIVATE);
        int QuotesViewNo = QuotesViewPrefs.getInt("QuotesViewNo", 0);
        SharedPreferences LanguageViewPrefs = getSharedPreferences("Language", Context.MODE_PRIVATE);
        // languageNo 1 sends home and back to All_Quotes_list with LanguageDbConfig pointed at
        // hin_db.db and table hindi. Any other value goes to All_Sub_Categories.
        languageNo = LanguageViewPrefs.getInt("languageNo", 0);
        today = new Date();
        // The formatter uses the default time zone, so the day rolls over at local midnight.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        todayText = simpleDateFormat.format(today);
        datePrefs = getSharedPreferences("My Pref1", Context.MODE_PRIVATE);
        // On first run the stored default normally differs from today, so with more than one quote
        // the first quote shown is index 1, not 0.
        lastDate = datePrefs.getString("date", "2022-07-02");
        counter=datePrefs.getInt("counter", 0);
        mainPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        ratingChoice = mainPrefs.getInt("key", 0);
        rateCount = mainPrefs.getInt("ratekey", 0);
        database=new LanguageDbConfig(this);
        try
        {
            // A failure to create the database ends the activity with an Error, and an
            // SQLException from opening it is passed on unchanged.
            database.createDataBase();
        }
        catch (IOException e)
        {
            throw new Error("Unable To create database");
        }
        try
        {
            database.openDataBase();
        }
        catch (SQLException sqle)
        {
            throw sqle;
        }
        quotes=database.getQuotes();
        if (!todayText.equals(lastDate))
        {
            counter+=1;
            // Past the last quote the days start again from the first one.
            if (counter >= quotes.size())
            {
                counter=0;
            }
            lastDate = todayText;
            SharedPreferences.Editor editor = datePrefs.edit();
            editor.putInt("counter", counter);
            editor.putString("date", lastDate);
            // commit writes synchronously, so the new counter and date are stored before the quote
            // is shown.
            editor.commit();
        }
        // An empty list leaves the layout text in place.
        if (counter < quotes.size())
        {
            quotesText.setText(quotes.get(counter));
        }
        // All of these buttons share the onClick below, which switches on the view id.
        editButton.setOnClickListener(this);
        backgroundChangeButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        favouriteButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        shareAppButton.setOnClickListener(this);
        shareImageButton.setOnClickListener(this);
        shareTextButton.setOnClickListener(this);
        imageBackgroundButton.setOnClickListener(this);
        findViewById(R.id.Next).setOnClickListener(this);
        findViewById(R.id.Preview).setOnClickListener(this);

        // The back image behaves exactly like the system back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The favourite button's first look comes from the layout. It is only matched to this
        // store after Next or Preview.
        favourites= new FavouritesStore(this);
    }

    /**
     * A single handler for every button wired in onCreate, dispatched on view id. Each case is
     * independent, apart from the shared quotes list and counter used by Next and Preview.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.EditButton:
                Intent editIntent=new Intent(QuotesOfTheDay.this,QuoteEdit_Activity.class);
                // The current quote text goes to the editor under the "quotes" extra.
                editIntent.putExtra("quotes","" + quotesText.getText().toString());
                startActivity(editIntent);
                break;

            case R.id.FavouriteButton:
                // Whether the quote is a favourite is read from the button's background, by
                // comparing its ConstantState with the filled icon's, not from the store. A tap
                // then flips both the store entry and the icon.
                if (favouriteButton.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.view_fav_fill).getConstantState())) {
                    try {
                        favourites.removeFavourite(quotesText.getText().toString());
                        favouriteButton.setBackgroundResource(R.drawable.view_fav_blank);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    favourites.addFavourite(quotesText.getText().toString());
                    favouriteButton.setBackgroundResource(R.drawable.view_fav_fill);
                }
                break;
            case R.id.BackgroundChange:
                // Gradients cycle from 1 to 10, and index 10 resets to 0 so the next press gives
                // gradient1 again. This index is separate from the image one, and whichever button
                // was pressed last sets the background.
                backgroundIndex+=1;
                if (backgroundIndex == 1)
                {
                    quotesLayout.setBackgroundResource(R.drawable.gradient1);
                }
                else if (backgroundIndex==2)
                {
                    quotesLayout.setBackgroundResource(R.drawable.gradient2);
                }
                else if (backgroundIndex==3)
                {
                    quotesLayout.setBackgroundResource(R.drawable.gradient3);
                }
                else if (backgroundIndex==4)
                {
                    quotesLayout.setBackgroundResource(R.drawable.gradient4);
                }
                else if (backgroundIndex==5)
                {
                    quotesLayout.setBackgroundResource(R.drawable.gradient5);
                }
                else if (backgroundIndex==6)
                {
                    quotesLayout.setBackgroundResource(R.drawable.gradient6);
                }
                else if (backgroundIndex==7)
                {
                    quotesLayout.setBackgroundResource(R.drawable.gradient7);
                }
                else if (backgroundIndex==8)
                {
                    quotesLayout.setBackgroundResource(R.drawable.gradient8);
                }
                else if (backgroundIndex==9)
                {
                    quotesLayout.setBackgroundResource(R.drawable.gradient9);
                }
                else if (backgroundIndex==10)
                {
                    quotesLayout.setBackgroundResource(R.drawable.gradient10);
                    backgroundIndex=0;
                }

                break;
            case R.id.ImageBackgroundChange:
                // Image backgrounds step one per press. img20 is tied to index 20, after which the
                // index resets to 0.
                imageBackgroundIndex+=1;
                if (imageBackgroundIndex == 1)
                {
                    quotesLayout.setBackgroundResource(R.drawable.img1);
                }
                else if (imageBackgroundIndex==2)
                {
                    quotesLayout.setBackgroundResource(R.drawable.img2);
                }
                else if (imageBackgroundIndex==3)
                {
                    quotesLayout.setBackgroundResource(R.drawable.img3);
                }
                else if (imageBackgroundIndex==4)
                {
                    quotesLayout.setBackgroundResource(R.drawable.img4);
                }
                else if (imageBackgroundIndex==5)
                {
                    quotesLayout.setBackgroundResource(R.drawable.img5);
                }
                else if (imageBackgroundIndex==6)
                {
                    quotesLayout.setBackgroundResource(R.drawable.img6);
                }
                else if (imageBackgroundIndex==7)
                {
                    quotesLayout.setBackgroundResource(R.drawable.img7);
                }
                else if (imageBackgroundIndex==8)
                {
                    quotesLayout.setBackgroundResource(R.drawable.img8);
                }
                else if (imageBackgroundIndex==9)
                {
                    quotesLayout.setBackgroundResource(R.drawable.img9);
                }
                else if (imageBackgroundIndex==10)
                {
                    quotesLayout.setBackgroundResource(R.drawable.img10);
                }
                else if (imageBackgroundIndex == 11)
                {
                    quotesLayout.setBackgroundResource(R.drawable.img11);
                }
                else if (imageBackgroundIndex==12)
                {
                    quotesLayout.setBackgroundResource(R.drawable.img12);
                }
                else if (imageBackgroundIndex==13)
                {
                    quotesLayout.setBackgroundResource(R.drawable.img13);
                }
                else if (imageBackgroundIndex==14)
                {
                    quotesLayout.setBackgroundResource(R.drawable.img14);
                }
                else if (imageBackgroundIndex==15)
                {
                    quotesLayout.setBackgroundResource(R.drawable.img15);
                }
                else if (imageBackgroundIndex==16)
                {
                    quotesLayout.setBackgroundResource(R.drawable.img16);
                }
                else if (imageBackgroundIndex==17)
                {
                    quotesLayout.setBackgroundResource(R.drawable.img17);
                }
                else if (imageBackgroundIndex==18)
                {
                    quotesLayout.setBackgroundResource(R.drawable.img18);
                }
                else if (imageBackgroundIndex==19)
                {
                    quotesLayout.setBackgroundResource(R.drawable.img19);
                }
                else if (imageBackgroundIndex==20)
                {
                    quotesLayout.setBackgroundResource(R.drawable.img20);
                    imageBackgroundIndex=0;
                }
                break;
            case R.id.Next:
                // Reloads the whole list from the database, appends the text now on screen, then
                // advances the counter with wrap-around. Trace: stored [a, b, c] with counter 0
                // showing a becomes [a, b, c, a] and shows b. Preview then shows a and leaves [a,
                // b, c]. The new counter is not saved, so the daily quote on the next launch is
                // unaffected.
                database=new LanguageDbConfig(this);
                try
                {
                    database.createDataBase();
                }
                catch (IOException e)
                {
                    throw new Error("Unable To create database");
                }
                try
                {
                    database.openDataBase();
                }
                catch (SQLException sqle)
                {
                    throw sqle;
                }
                quotes=database.getQuotes();
                quotes.add(quotesText.getText().toString());
                counter+=1;
                // The size includes the appended entry. With three stored quotes and counter 2,
                // the list is four long, counter 3 stays in range and the appended text is shown.
                if (counter >= quotes.size())
                {
                    counter=0;
                }
                quotesText.setText(quotes.get(counter));
                // Matches the favourite icon to the store for the newly shown quote.
                if (favourites.getAllFavourites().contains(quotesText.getText().toString()))
                {
                    favouriteButton.setBackgroundResource(R.drawable.view_fav_fill);
                }
                else
                {
                    favouriteButton.setBackgroundResource(R.drawable.view_fav_blank);
                }
                break;
            case R.id.Preview:
                // Shows and removes the last list entry, so repeated presses step back through
                // texts Next appended, then through the stored quotes from the end. The counter
                // does not move, and an empty list leaves the text as it is.
                try {
                    int sizeQuotesList=quotes.size();
                    if (sizeQuotesList != 0)
                    {
                        quotesText.setText(quotes.get(sizeQuotesList-1));
                        quotes.remove(sizeQuotesList-1);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                if (favourites.getAllFavourites().contains(quotesText.getText().toString()))
                {
                    favouriteButton.setBackgroundResource(R.drawable.view_fav_fill);
                }
                else
                {
                    favouriteButton.setBackgroundResource(R.drawable.view_fav_blank);
                }
                break;
            case R.id.home:
                // The same routing as onBackPressed, except that the other branch does not finish
                // this activity. The LanguageDbConfig fields are static, so they stay set for the
                // rest of the process.
                if (languageNo==1)
                {
                    Intent languageViewIntent = new Intent(this, All_Quotes_list.class);
                    LanguageDbConfig.databaseName = "hin_db.db";
                    LanguageDbConfig.tableName = "hindi";
                    startActivity(languageViewIntent);
                    finish();
                }
                else
                {
                    Intent homeIntent= new Intent(this,All_Sub_Categories.class);
                    startActivity(homeIntent);
                }
                break;
            case R.id.SaveButton:
                // pendingAction 2 tells onRequestPermissionsResult to save if the request below is
                // granted. Below M the runtime check is skipped, because permissions are granted
                // at install time.
                pendingAction = 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permission = ContextPermissionChecker.checkSelfPermission(QuotesOfTheDay.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        // We don't have permission so prompt the user
                        PermissionRequester.requestPermissions(QuotesOfTheDay.this, storagePermissions);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveToGallery();
                    } else {
                        saveImageToFile();
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveToGallery();
                } else
                    saveImageToFile();

                break;

            case R.id.copy:
                // The clip is labelled "Jokes" and holds only the current quote text.
                ClipboardManager clipboardManager=(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData=ClipData.newPlainText("Jokes",quotesText.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                final android.app.AlertDialog copyDialog=new android.app.AlertDialog.Builder(QuotesOfTheDay.this).create();
                // requestWindowFeature has to come before show, because window features cannot be
                // requested once content has been added.
                copyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                copyDialog.show();
                copyDialog.setContentView(R.layout.copydailogbox);
                copyDialog.setCancelable(true);
                copyDialog.setTitle("");
                Button okButton=copyDialog.findViewById(R.id.OkButton);
                // Unlike the other dialogs this one is cancellable, so either OK or the back key
                // closes it.
                okButton.setOnClickListener(new DialogDismissListener(copyDialog));
                break;

            case R.id.ShareApp:
                // Any failure to start the chooser is silently ignored.
                try {
                    Intent shareAppIntent = new Intent(Intent.ACTION_SEND);
                    shareAppIntent.setType("text/plain");
                    shareAppIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    // The message is the share_app string followed by the app link, separated by
                    // blank lines.
                    String shareMessage = "\n"+getString(R.string.share_app)+"\n\n";
                    shareMessage = shareMessage + getString(R.string.applink) +" \n\n";
                    shareAppIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareAppIntent, "choose one"));
                } catch (Exception ignored) {
                }
                break;
            case R.id.ShareTextQuotesButton:
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareBody = quotesText.getText().toString();
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "" + getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // Request code 10 brings the return into onActivityResult's rate check. The count
                // is raised right after launch so that check sees it.
                startActivityForResult(shareIntent, 10);
                rateCount += 1;
                mainPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = mainPrefs.edit();
                editor.putInt("ratekey", rateCount);
                editor.apply();
                break;

            case R.id.ShareImageQuotesButton:

                // pendingAction 1 makes a later permission grant resume the image share.
                pendingAction = 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permission = ContextPermissionChecker.checkSelfPermission(QuotesOfTheDay.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        // We don't have permission so prompt the user
                        PermissionRequester.requestPermissions(QuotesOfTheDay.this, storagePermissions);
                    } else {
                        shareImageCard();
                    }
                } else {
                    shareImageCard();
                }
                break;

            default:
                break;

        }

    }

    /**
     * The default back handling never runs. Instead it starts the screen picked by languageNo, as
     * the home button does, and then finishes this activity.
     */
    @Override
    public final void onBackPressed()
    {
        if (languageNo==1)
        {
            Intent languageViewIntent = new Intent(this, All_Quotes_list.class);
            LanguageDbConfig.databaseName = "hin_db.db";
            LanguageDbConfig.tableName = "hindi";
            startActivity(languageViewIntent);
            finish();
        }
        else
        {
            Intent homeBackPressedIntent= new Intent(this,All_Sub_Categories.class);
            startActivity(homeBackPressedIntent);
        }
        finish();
    }

}
