/*
 * Displays one quote at a time and lets the user page through quotes, mark one as a favourite,
 * restyle its background, copy it, share it as text or as a rendered PNG, and save that rendering
 * to shared storage. onCreate reads a display mode from preferences, fills quotesList from
 * LanguageDbConfig and creates favouritesHandler, so it must run before onStart and onClick, which
 * both use them. Image actions record a pending action, ask for storage permission when needed,
 * then draw QuotesTextLayout into a bitmap. Each share or save raises a persisted counter, and
 * when it stands at 2 after a share returns or the save dialog is cancelled, the rating dialog
 * appears unless key shows the user already answered.
 */
package com.example.alllanguagequtesjokes;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.OneLife2Care.NiceMessages.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import utils.PermissionUtils;

import v1.LanguageDbConfig;
import v1.FavouritesStore;
import dialogs.PermissionButtonClickListener;

import requests.PermissionRequester;

import checks.ContextPermissionChecker;

public class View_Quotes extends Activity implements OnClickListener {
	public TextView quoteText;
	public Button BackgroundChange, Preview,  Home,
			SaveButton, Next, FavouriteButton,copy,ShareApp,ShareImageButton,ShareTextButton,ImageBackgroundChange;
	/**
	 * Holds what Next and Preview work on: the database quotes or the favourites, with the text
	 * shown at that moment appended at the end. Next rebuilds it on each press, and Preview pops
	 * from its end.
	 */
	public ArrayList<String> quotesList = new ArrayList<>();
	public Button EditButton;
	/**
	 * quoteIndex is where Next advances from. quotesViewNo holds the mode read in onCreate and decides
	 * whether Next pages through the database quotes or through the favourites.
	 */
	public int quoteIndex = 0, backgroundIndex = 0, quotesViewNo;
	/**
	 * The layout whose background the two cycles change, and the one drawn into the shared and
	 * saved images.
	 */
	public RelativeLayout QuotesTextLayout;
	public LanguageDbConfig mydbhelper;
	/**
	 * Set by saveImageToStorage to the app-name folder under the external storage root; static, so
	 * every instance sees the latest value.
	 */
	public static String saveDirectory;
	/**
	 * Count of shares and saves, persisted under "ratekey" in MyPref. The rating prompt fires only
	 * when it equals exactly 2, and the Later button resets it to 0.
	 */
	public int ratekey;
	public ImageView FavouriteList, BackImage;
	public FavouritesStore favouritesHandler;
	/**
	 * key is the rating-prompt state from MyPref: 3 once the user chose to rate or send feedback,
	 * which stops further prompts, and 1 is written just before a prompt is shown. yourpermission
	 * holds ShareImageValue or SaveValue so onRequestPermissionsResult can resume that action
	 * after a grant.
	 */
	public int languageno, imageCount = 0,key=0,yourpermission = 0;
	public SharedPreferences prefs;

	/**
	 * Last file chosen by saveImageToStorage; its name comes from the imageNumber probe loop.
	 */
	public File file;
	public LinearLayout Favouriteimg;

	// index of the next saved image file
	public int imageNumber = 0;

	// which action waits for the storage permission
	private static final int ShareImageValue = 1;
	private static final int SaveValue = 2;
	
	
	// Storage Permissions variables
	public static String[] PERMISSIONS_STORAGE = {
	                                                  Manifest.permission.READ_EXTERNAL_STORAGE,
	                                                  Manifest.permission.WRITE_EXTERNAL_STORAGE
	                                          };

	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_quotes);

		CardView cardView = (CardView) findViewById(R.id.card_view);
		
		LinearLayout Home_Linear=(LinearLayout)findViewById(R.id.Home_linear);

		Favouriteimg=(LinearLayout)findViewById(R.id.FavouriteButton_linear);

		quoteText = (TextView) findViewById(R.id.QuotesText);
		EditButton = (Button) findViewById(R.id.EditButton);	
		ShareTextButton = (Button) findViewById(R.id.ShareTextQuotesButton);
		ShareImageButton = (Button) findViewById(R.id.ShareImageQuotesButton);
		ImageBackgroundChange = (Button) findViewById(R.id.ImageBackgroundChange);
		ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);


		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.CompleteLayout);

		EditButton.setOnClickListener(this);
		ShareTextButton.setOnClickListener(this);
		
		ShareImageButton.setOnClickListener(this);
		ImageBackgroundChange.setOnClickListener(this);

		
		Next = (Button) findViewById(R.id.Next); 
		
		Next.setOnClickListener(this);
		Preview = (Button) findViewById(R.id.Preview);
		Preview.setOnClickListener(this);
		BackgroundChange = (Button) findViewById(R.id.BackgroundChange);
		BackgroundChange.setOnClickListener(this);
		SaveButton = (Button) findViewById(R.id.SaveButton);
		SaveButton.setOnClickListener(this);
		FavouriteButton = (Button) findViewById(R.id.FavouriteButton);
		FavouriteButton.setOnClickListener(this);
		FavouriteList = (ImageView) findViewById(R.id.FavouriteList);
		FavouriteList.setOnClickListener(this);
		QuotesTextLayout = (RelativeLayout) findViewById(R.id.QuotesTextLayout);
		Home = (Button) findViewById(R.id.home);
		Home.setOnClickListener(this);
		copy = (Button) findViewById(R.id.copy);
		copy.setOnClickListener(this);
		ShareApp = (Button) findViewById(R.id.ShareApp);
		ShareApp.setOnClickListener(this);
		BackImage = (ImageView) findViewById(R.id.BackImage);
		
		TextView headerText = (TextView) findViewById(R.id.HeaderText);
				
		// The mode comes from preferences, not from the intent, so the launching screen must write
		// QuotesViewNo before starting this one.
		SharedPreferences viewPrefs = getSharedPreferences("QuotesView", MODE_PRIVATE);
		quotesViewNo = viewPrefs.getInt("QuotesViewNo", 0);

		// key and ratekey are restored so the rating-prompt state survives restarts of this
		// screen.
		prefs = getSharedPreferences("MyPref",MODE_PRIVATE);
		key = prefs.getInt("key",0);
		ratekey = prefs.getInt("ratekey",0);

		// languageno decides which screen the Home button opens.
		SharedPreferences languagePrefs = getSharedPreferences("Language", MODE_PRIVATE);
		languageno = languagePrefs.getInt("languageNo", 0);

		// clears the cache, then goes back
		BackImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// The cache directory itself is removed along with its contents; any exception
					// is only logged, so going back still happens.
					deleteRecursive(getCacheDir());
				} catch (Exception e) {
					e.printStackTrace();
				}
				onBackPressed();
			}
		});

		
		// 1: single quote from a list, 2: browsing the favourites
        if (quotesViewNo == 1)
		{
        	Favouriteimg.setVisibility(View.VISIBLE);

			// Mode 1 needs the extras "quotes" and "jamie".
			String quotes = getIntent().getExtras().getString("quotes");

			quoteText.setText(quotes);

			// Next advances from this position, which the launching screen passes in.
			quoteIndex = getIntent().getExtras().getInt("jamie");

		} else if (quotesViewNo == 2) {
			// In mode 2 the favourite toggle is hidden and quoteIndex stays 0, so the first Next
			// shows entry 1 of the rebuilt favourites list.
			Favouriteimg.setVisibility(View.GONE);

			favouritesHandler = new FavouritesStore(this);

			String combineString = getIntent().getExtras().getString("mylist");
			quoteText.setText(combineString);

		}


		// Created in every mode because onStart, Next, Preview and the favourite toggle all query
		// it.
		favouritesHandler = new FavouritesStore(this);

        mydbhelper = new LanguageDbConfig(this);
        try {
            mydbhelper.createDataBase();
        } catch (IOException ioe) {
            // A creation failure is rethrown as an unchecked Error, so the screen cannot open
            // without its database.
            throw new Error("Unable To create database");
        }
        try {
            mydbhelper.openDataBase();
        } catch (SQLException sqle) {
            // An open failure propagates unchanged and also stops onCreate here.
            throw sqle;

        }


        // quotesList holds the database quotes even in mode 2; there Next replaces it with the
        // favourites on its first press.
        quotesList = mydbhelper.getQuotes();

		// Appending the shown text makes it the first entry Preview pops.
		quotesList.add(quoteText.getText().toString());
		
		// The icon set here also serves as the favourite toggle's state, because onClick compares
		// the button's drawable against view_fav_fill.
		if (favouritesHandler.getAllFavourites().contains(quoteText.getText().toString())) {
			FavouriteButton.setBackgroundResource(R.drawable.view_fav_fill);
		} else {
			FavouriteButton.setBackgroundResource(R.drawable.view_fav_blank);
		}

}
	


	@Override
	public final void onStart() {

		// Re-read on every start so that a language change or a favourite edit made on another
		// screen shows when the user comes back.
		SharedPreferences languagePrefs = getSharedPreferences("Language", MODE_PRIVATE);
		languageno = languagePrefs.getInt("languageNo", 0);

		if (favouritesHandler.getAllFavourites().contains(quoteText.getText().toString())) {
			FavouriteButton.setBackgroundResource(R.drawable.view_fav_fill);


		} else {

			FavouriteButton.setBackgroundResource(R.drawable.view_fav_blank);


		}
		super.onStart();
	}

	/**
	 * Deletes depth-first, children before their directory, and returns false at the first entry
	 * that cannot be deleted, leaving later siblings in place; null gives false. Example: for a
	 * cache holding d/b.txt, b.txt goes first, then d, then the cache directory itself.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory != null && fileOrDirectory.isDirectory())
			for (String  child : fileOrDirectory.list())
				if (!deleteRecursive(new File(fileOrDirectory, child)))
					return false;
		// Reached for plain files and for directories whose children are already gone; delete()
		// returns false on a non-empty directory, which is why the children go first.
		return fileOrDirectory != null && fileOrDirectory.delete();
	}

	/** Asks the user to rate the app, to send feedback by mail, or to be reminded later. */
	public final void showRateDialog()
	{

		try {

			final AlertDialog rateDialog = new AlertDialog.Builder(View_Quotes.this).create();

			// show() comes before setContentView: the dialog installs its own layout when first
			// shown, and the rateus layout then replaces it so the findViewById calls below find
			// its buttons.
			rateDialog.show();

			rateDialog.setContentView(R.layout.rateus);

			// Not cancelable, so one of the three buttons must close it and settle the rating
			// state.
			rateDialog.setCancelable(false);

			Button awesomeButton = rateDialog.findViewById(R.id.bawesome);
			Button reasonButton = rateDialog.findViewById(R.id.breason);
			Button laterButton = rateDialog.findViewById(R.id.blater);
			awesomeButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					rateDialog.dismiss();

					// key 3 is stored both in the field and in MyPref, so neither onActivityResult
					// nor the save dialog prompts again in this session or later ones.
					key=3;

					prefs= getSharedPreferences("MyPref",MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();

					editor.putInt("key", key);
					editor.apply();

					// Opens the applink string resource in whichever app handles ACTION_VIEW for
					// that Uri.
					Uri uri = Uri.parse(getResources().getString(R.string.applink));
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
			});

			reasonButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent emailIntent;
					rateDialog.dismiss();
					// ACTION_SENDTO with a bare mailto: Uri limits the chooser to mail apps.
					emailIntent = new Intent(Intent.ACTION_SENDTO);
					emailIntent.setData(Uri.parse("mailto:"));


					// Sending feedback counts as answered, the same as rating.
					key=3;

					prefs= getSharedPreferences("MyPref",MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putInt("key", key);
					editor.apply();
					String[] addresses = {"support@mail.example"};

					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, addresses);
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your App : " + getResources().getString(R.string.app_name));
					emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + getResources().getString(R.string.app_name) + " and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");

					try {

						Intent chooser = Intent.createChooser(emailIntent,"Send mail..."); //the second parameter is a title of the chooser dialog

						startActivity(chooser);

					} catch (ActivityNotFoundException ex) {
						// Shown when no installed app can take the mail intent.
						Toast.makeText(View_Quotes.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
					}
				}
			});

			laterButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// Later restarts the counter, so the prompt returns after two more shares or
					// saves; key keeps the 1 written before the prompt.
					ratekey=0;

					prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putInt("ratekey", ratekey);
					editor.apply();
					rateDialog.dismiss();

				}
			});

		}catch (Exception e)

		{

			// Any failure while building the dialog, such as a button id absent from the layout,
			// is only logged.
			e.printStackTrace();

		}

		
	}


	
	@Override
	public void onClick(View v) {
		// One handler serves most buttons, dispatched by view id; BackImage has its own listener
		// set in onCreate.
		int view_id = v.getId();
		Intent intent;
		int size;

		switch (view_id) {

            case R.id.home:
			// Language 1 switches the static database and table names before leaving, so any
			// LanguageDbConfig opened afterwards reads that database; only this branch finishes
			// this screen.
			if(languageno==1)
			{
				intent = new Intent(this, All_Quotes_list.class);
				LanguageDbConfig.databaseName = "hin_db.db";
				LanguageDbConfig.tableName="hindi";


				startActivity(intent);
				finish();
			}
        else {
				// Without finish(), Back from the sub-category screen returns here.
				intent = new Intent(this, All_Sub_Categories.class);
				startActivity(intent);
			}
			break;
		case R.id.Next:

			// Both branches rebuild quotesList on each press, append the shown text, advance and
			// wrap. Example: 3 favourites plus the shown text give size 4, so index 3 advances to
			// 4 and wraps to 0.
			if (quotesViewNo == 2) {

				// Recreated on each press, so favourites added or removed elsewhere are included.
				favouritesHandler = new FavouritesStore(this);
				quotesList = favouritesHandler.getAllFavourites();

				quotesList.add(View_Quotes.this.quoteText.getText().toString());

				quoteIndex++;

				if (quoteIndex >= quotesList.size()) {
					quoteIndex = 0;
				}
				quoteText.setText(quotesList.get(quoteIndex));

			}
			else
			{

				mydbhelper = new LanguageDbConfig(this);
				try {
					mydbhelper.createDataBase();
				} catch (IOException ioe) {
					throw new Error("Unable To create database");
				}
				try {
					mydbhelper.openDataBase();
				} catch (SQLException sqle) {
					throw sqle;

				}

				quotesList = mydbhelper.getQuotes();

				quotesList.add(View_Quotes.this.quoteText.getText().toString());

				quoteIndex++;

				if (quoteIndex >= quotesList.size()) {
					quoteIndex = 0;
				}
				quoteText.setText(quotesList.get(quoteIndex));

				// Only this branch refreshes the icon; in mode 2 the toggle is hidden.
				if (favouritesHandler.getAllFavourites().contains(quoteText.getText().toString())) {
					FavouriteButton.setBackgroundResource(R.drawable.view_fav_fill);
				} else {
					FavouriteButton.setBackgroundResource(R.drawable.view_fav_blank);
				}

			}
			break;

		// Preview leaves quoteIndex alone: it shows and removes the last entry. Example: after a
		// Next, the list ends with the quote shown before that press, so the first Preview
		// restores it and a second shows the last database quote. An empty list leaves the text as
		// it is, and the next Next rebuilds the full list.
		case R.id.Preview:
			try {
				size = quotesList.size();
				if (size != 0) {
					quoteText.setText(quotesList.get(size - 1));
					quotesList.remove(size - 1);
				}
			} catch (NullPointerException ex) {
				ex.printStackTrace();
			}

			// Refreshed because the text may have changed, keeping the icon in step with the
			// store.
			if (favouritesHandler.getAllFavourites().contains(quoteText.getText().toString())) {
				FavouriteButton.setBackgroundResource(R.drawable.view_fav_fill);
			} else {
				FavouriteButton.setBackgroundResource(R.drawable.view_fav_blank);
			}

			break;
		case R.id.EditButton:
			intent = new Intent(this, QuoteEdit_Activity.class);
			intent.putExtra("quotes", "" + quoteText.getText().toString());
			startActivity(intent);

			break;
		case R.id.FavouriteList:
			intent = new Intent(this, All_Favourite_List.class);
			startActivity(intent);

			break;
		case R.id.FavouriteButton:
				
			    // The drawable, not the store, decides whether this click adds or removes, so
			    // every text change must be followed by an icon refresh as the other branches do.
			    boolean isFavourite = FavouriteButton.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.view_fav_fill).getConstantState());
		       
				if(isFavourite){
					
					try {	
					
						// If removal throws a NullPointerException the icon is left filled.
						favouritesHandler.removeFavourite(quoteText.getText().toString());
						FavouriteButton.setBackgroundResource(R.drawable.view_fav_blank);
						
					} catch (NullPointerException ne) {
						
						ne.printStackTrace();
						
					}
				}else{

					favouritesHandler.addFavourite(quoteText.getText().toString());
					
		

					FavouriteButton.setBackgroundResource(R.drawable.view_fav_fill);
				}

			

			break;
		
		case R.id.ShareTextQuotesButton:
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			String msg = quoteText.getText().toString();
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, ""
					+ getString(R.string.app_name));
			sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
			sendIntent.setType("text/plain");
			// Request code 10 makes onActivityResult check the rating prompt when the share sheet
			// returns; the counter below is raised before that callback can run.
			startActivityForResult(sendIntent, 10);

			ratekey++;

			prefs= getSharedPreferences("MyPref",MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("ratekey", ratekey);
			editor.apply();

			break;
		

		case R.id.ShareImageQuotesButton:
			// Stored before any permission request so onRequestPermissionsResult knows to resume
			// sharing.
			yourpermission=ShareImageValue;
			// Runtime permission checks apply from Android M; older versions share straight away.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


				// Only READ_EXTERNAL_STORAGE decides whether to ask; the request covers both
				// entries of PERMISSIONS_STORAGE.
				int permissionCheck = ContextPermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
				if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
					PermissionRequester.requestPermissions(this, PERMISSIONS_STORAGE);


				} else {
					shareImage();
				}


			}else
			{
				shareImage();
			}


			break;

		case R.id.ImageBackgroundChange:

			// Counts 1 to 20 show img1 to img20. Count 20 also resets the count to 0.
			imageCount++;
			if (imageCount == 1) {
				QuotesTextLayout.setBackgroundResource(R.drawable.img1);
			} else if (imageCount == 2) {
				QuotesTextLayout.setBackgroundResource(R.drawable.img2);
			} else if (imageCount == 3) {
				QuotesTextLayout.setBackgroundResource(R.drawable.img3);
			} else if (imageCount == 4) {
				QuotesTextLayout.setBackgroundResource(R.drawable.img4);
			} else if (imageCount == 5) {
				QuotesTextLayout.setBackgroundResource(R.drawable.img5);
			} else if (imageCount == 6) {
				QuotesTextLayout.setBackgroundResource(R.drawable.img6);
			} else if (imageCount == 7) {
				QuotesTextLayout.setBackgroundResource(R.drawable.img7);
			} else if (imageCount == 8) {
				QuotesTextLayout.setBackgroundResource(R.drawable.img8);
			} else if (imageCount ==9) {
				QuotesTextLayout.setBackgroundResource(R.drawable.img9);
			}
			else if (imageCount ==10) {
				QuotesTextLayout.setBackgroundResource(R.drawable.img10);
			}
			else if (imageCount ==11) {
				QuotesTextLayout.setBackgroundResource(R.drawable.img11);
			}else if (imageCount ==12) {
				QuotesTextLayout.setBackgroundResource(R.drawable.img12);
			}else if (imageCount ==13) {
				QuotesTextLayout.setBackgroundResource(R.drawable.img13);
			}
			else if (imageCount ==14) {
				QuotesTextLayout.setBackgroundResource(R.drawable.img14);
			}
			else if (imageCount ==15) {
				QuotesTextLayout.setBackgroundResource(R.drawable.img15);
			}
			else if (imageCount ==16) {
				QuotesTextLayout.setBackgroundResource(R.drawable.img16);
			}
			else if (imageCount ==17) {
				QuotesTextLayout.setBackgroundResource(R.drawable.img17);
			}
			else if (imageCount ==18) {
				QuotesTextLayout.setBackgroundResource(R.drawable.img18);
			}
			else if (imageCount ==19) {
				QuotesTextLayout.setBackgroundResource(R.drawable.img19);
			}
			else if (imageCount == 20) {
				QuotesTextLayout.setBackgroundResource(R.drawable.img20);
				imageCount = 0;
				
			}
			
			break;

		case R.id.BackgroundChange:

			// Gradients cycle on a counter separate from imageCount, so each cycle resumes where
			// it left off when the user switches buttons. Example: at 10 gradient10 is set and the
			// counter resets, so the next press shows gradient1.
			backgroundIndex++;
			if (backgroundIndex == 1) {
				QuotesTextLayout.setBackgroundResource(R.drawable.gradient1);
			} else if (backgroundIndex == 2) {
				QuotesTextLayout.setBackgroundResource(R.drawable.gradient2);
			} else if (backgroundIndex == 3) {
				QuotesTextLayout.setBackgroundResource(R.drawable.gradient3);
			} else if (backgroundIndex == 4) {
				QuotesTextLayout.setBackgroundResource(R.drawable.gradient4);
			} else if (backgroundIndex == 5) {
				QuotesTextLayout.setBackgroundResource(R.drawable.gradient5);
			} else if (backgroundIndex == 6) {
				QuotesTextLayout.setBackgroundResource(R.drawable.gradient6);
			} else if (backgroundIndex == 7) {
				QuotesTextLayout.setBackgroundResource(R.drawable.gradient7);
			} else if (backgroundIndex == 8) {
				QuotesTextLayout.setBackgroundResource(R.drawable.gradient8);
			} else if (backgroundIndex == 9) {
				QuotesTextLayout.setBackgroundResource(R.drawable.gradient9);
			}
			else if (backgroundIndex ==10) {
				QuotesTextLayout.setBackgroundResource(R.drawable.gradient10);
				backgroundIndex = 0;
			}
			break;

		
		case R.id.SaveButton:
			// Records the pending action as the share does; Android Q and later write through
			// MediaStore, older versions to a file path.
			yourpermission=SaveValue;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


				int permissionCheck = ContextPermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

				if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
					PermissionRequester.requestPermissions(this, PERMISSIONS_STORAGE);


				} else {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
						saveImageToGallery();
					} else
						saveImageToStorage();
				}


			} else
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					saveImageToGallery();
				} else
					saveImageToStorage();
			}



			break;

		case R.id.ShareApp:

            // Any failure to start the chooser is swallowed without feedback.
            try {
                Intent shareAppIntent=new Intent(Intent.ACTION_SEND);
                shareAppIntent.setType("text/plain");
                shareAppIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                String shareText = "\n"+(getString(R.string.share_app)) + "\n"+"\n";

                shareAppIntent.putExtra(Intent.EXTRA_TEXT, shareText + getString(R.string.applink)+" "+ "\n"+"\n");

                startActivity(Intent.createChooser(shareAppIntent,"choose one"));
            }catch(Exception ex)
            {


            }

			break;
		case R.id.copy:
			//shows the text copy function


			ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("Jokes",quoteText.getText().toString());
			clipboard.setPrimaryClip(clip);
			final AlertDialog dialog = new AlertDialog.Builder(View_Quotes.this).create();
			// The no-title feature must be requested before show(); setContentView then replaces
			// the default layout with copydailogbox.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.show();
			dialog.setContentView(R.layout.copydailogbox);
			dialog.setCancelable(true);
			dialog.setTitle("");
			Button okButton = dialog.findViewById(R.id.OkButton);
			// OK closes it through DismissDialogListener; it is cancelable, so Back closes it too.
			okButton.setOnClickListener(new DismissDialogListener(dialog));
			break;
		
		default:
			break;
		}
	}

	public final void shareImage() {
		// The four controls are hidden while the layout is drawn and shown again once the share
		// sheet has been started; each call overwrites the same Card.png.
		BackgroundChange.setVisibility(View.INVISIBLE);
		ImageBackgroundChange.setVisibility(View.INVISIBLE);
		ShareImageButton.setVisibility(View.INVISIBLE);
		ShareTextButton.setVisibility(View.INVISIBLE);

		// App-specific pictures folder; mkdirs does nothing when it already exists.
		File  Root =new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),"my_images");

		Root.mkdirs();

		File f  = new File(Root, "Card" + ".png");

		try {

			// Get a file output stream

			OutputStream os = new FileOutputStream(f);

			// createBitmap rejects a zero width or height, so the layout must already be measured.
			Bitmap bitmap = Bitmap.createBitmap(QuotesTextLayout.getWidth(),QuotesTextLayout.getHeight(),  Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			QuotesTextLayout.draw(canvas);

			// The quality value is ignored for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);

			os.flush();
			os.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}


		// The authority must match a FileProvider declared for the app package, and the file must
		// lie under a path that provider exposes, or getUriForFile throws.
		Uri contentUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", f);

		Intent shareIntent = new Intent(Intent.ACTION_SEND);

		// Lets the receiving app read the content Uri without holding a storage permission of its
		// own.
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

		shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

		shareIntent.setType("image/png");

		startActivityForResult(shareIntent, 10);


		// startActivityForResult returns at once, so the controls reappear while the share sheet
		// is opening.
		ShareImageButton.setVisibility(View.VISIBLE);
		BackgroundChange.setVisibility(View.VISIBLE);
		ShareTextButton.setVisibility(View.VISIBLE);
		ImageBackgroundChange.setVisibility(View.VISIBLE);


		// Counted before the share result arrives in onActivityResult, which then reads the new
		// value.
		ratekey++;

		prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("ratekey", ratekey);
		editor.apply();
	
	}
		
	public final void saveImageToStorage() 
	{
		// Left hidden after a save. showDownloadShareDialog makes them visible again.
		BackgroundChange.setVisibility(View.INVISIBLE);
		ImageBackgroundChange.setVisibility(View.INVISIBLE);
		ShareImageButton.setVisibility(View.INVISIBLE);
		ShareTextButton.setVisibility(View.INVISIBLE);

		try {
			
	    	//create a file to write bitmap data
    		saveDirectory =   Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name)+"/";

			// saveDirectory holds the app-name folder under the external storage root; it is
			// created when missing.
			File f = new File(saveDirectory);
			if (!f.exists()) {
				f.mkdirs();
			}
 
			// The drawing cache is enabled only for this capture; createBitmap copies it before
			// disabling frees the cache.
			QuotesTextLayout.setDrawingCacheEnabled(true);
		
			QuotesTextLayout.buildDrawingCache();

			Bitmap bitmap = Bitmap.createBitmap(QuotesTextLayout.getDrawingCache());
			QuotesTextLayout.setDrawingCacheEnabled(false);

			// Picks the first unused name, starting from imageNumber. Example: Image0 and Image1
			// exist and imageNumber is 0. Checks go Image0 (1), Image1 (2), then Image2 (3) is
			// free, so Image2 is written and the scan below uses imageNumber-1 = 2.
			do {
				file = new File(f, "Image" + imageNumber + ".png");
				imageNumber++;
			} while (file.exists());

			FileOutputStream out = new FileOutputStream(file);
			// Quality 80 has no effect on PNG output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
			out.flush();
			out.close();

		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the controls are restored here, because showDownloadShareDialog,
			// which would restore them, is not reached; the counter is not raised either.
			BackgroundChange.setVisibility(View.VISIBLE);
			ImageBackgroundChange.setVisibility(View.VISIBLE);
			ShareImageButton.setVisibility(View.VISIBLE);
			ShareTextButton.setVisibility(View.VISIBLE);
			return;
		}
		
		// Scans the file just written, Image(imageNumber-1).png, so it is registered with the
		// media store; SaveScanLogger logs the outcome.
		MediaScannerConnection.scanFile(getApplicationContext(),
                new String[] { Environment.getExternalStorageDirectory() + File.separator +"/"+getResources().getString(R.string.app_name)+ "/" 
                + "Image" +(imageNumber-1) + ".png" }, null,
                new SaveScanLogger());


		ratekey++;

		prefs= getSharedPreferences("MyPref",MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("ratekey", ratekey);
		editor.apply();






		// The controls stay hidden until the user picks OK or Cancel in this dialog.
		showDownloadShareDialog();


	}
	
	
	public final void showDownloadShareDialog() {
		final AlertDialog alert = new AlertDialog.Builder(View_Quotes.this).create();
		
		alert.show();
		
		alert.setContentView(R.layout.downloadshare);
		
		// Not cancelable, so the controls hidden by the save are restored either by shareImage on
		// OK or by the Cancel button.
		alert.setCancelable(false);
		
		alert.setTitle("");
		Button okButton = alert.findViewById(R.id.OkButton);
		Button cancelButton = alert.findViewById(R.id.CancelButton);
		
		okButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				
				// shareImage restores the controls itself and raises the counter, so a save
				// followed by OK takes it from 1 to 2 on a fresh count, and onActivityResult then
				// shows the prompt.
				shareImage();
				alert.dismiss();
			}
		});
		
		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				BackgroundChange.setVisibility(View.VISIBLE);
				ImageBackgroundChange.setVisibility(View.VISIBLE);
				ShareImageButton.setVisibility(View.VISIBLE);
				ShareTextButton.setVisibility(View.VISIBLE);
				// ask for a rating on the second save or share, unless the user already answered
				if(ratekey ==2)
				{
					if(key != 3) {
						// key 1 is written before the dialog opens; its buttons then set 3 or
						// reset the counter.
						prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
						SharedPreferences.Editor editor = prefs.edit();
						editor.putInt("key", 1);
						editor.apply();
						showRateDialog();
					}

					
				}
				alert.dismiss();
			}
		});
	}

	@Override 
	public final void onActivityResult(int requestCode, int resultCode, final Intent intent) { 	super.onActivityResult(requestCode, resultCode, intent); 
		switch (requestCode) { 
		// Code 10 comes from both share actions; resultCode is ignored, so the check runs whether
		// or not the share completed. Unlike the save dialog's Cancel, a key of 2 also suppresses
		// the prompt here.
		case 10: 
			
			if(ratekey ==2)
			{
				if(key!=2)
				{
					if(key != 3) {

						prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
						SharedPreferences.Editor editor = prefs.edit();
						editor.putInt("key", 1);
						editor.apply();
						showRateDialog();
					}

				}

			}

			break; 
		} 
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
		// If request is cancelled, the result arrays are empty.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			// requestCode is not checked: yourpermission picks the action to resume, and only
			// grantResults[0], the read permission, decides success.
			if (yourpermission == ShareImageValue) {
				shareImage();
			} else if (yourpermission == SaveValue) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					saveImageToGallery();
				} else
					saveImageToStorage();
			}

		}

		else {
			// shouldshow stays false below M, so there the dialog below always appears on denial.
			boolean shouldshow = false;
			//check if the user has checked never ask again.

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				shouldshow = PermissionUtils.shouldShowRationale(this);
			}
			// The permission dialog appears only when the rationale check reports false; what its
			// button does is up to PermissionButtonClickListener.
			if (shouldshow == false) {
				final AlertDialog myalert = new AlertDialog.Builder(this).create();
				myalert.show();
				myalert.setContentView(R.layout.permissiondialog);
				TextView textview = (TextView) myalert.findViewById(R.id.permissiontextview);
				Button permissionButton = (Button) myalert.findViewById(R.id.permissionButton);


				// msg1 is rendered as HTML markup.
				textview.setText(Html.fromHtml(getString(R.string.msg1)));

				permissionButton.setOnClickListener(new PermissionButtonClickListener(this, myalert));
			}


		}
	}




	public final void saveImageToGallery() {

		// Left hidden after a save. showDownloadShareDialog makes them visible again.
		BackgroundChange.setVisibility(View.INVISIBLE);
		ImageBackgroundChange.setVisibility(View.INVISIBLE);
		ShareImageButton.setVisibility(View.INVISIBLE);
		ShareTextButton.setVisibility(View.INVISIBLE);

		try {
			// RELATIVE_PATH places the image under Pictures/<app name>/; that MediaStore column
			// exists only from Android Q, which is why callers pick this method only on Q and
			// later.
			final String directory = Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name) + "/";
			String fileName = "title";
			String contentType = "image/jpeg";
			OutputStream fos;
			final ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.TITLE, fileName);
			values.put(MediaStore.Images.Media.MIME_TYPE, contentType);
			values.put(MediaStore.Images.Media.RELATIVE_PATH, directory);
			// insert creates the gallery entry first, and the returned Uri is where the pixels are
			// then written.
			final Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

			try {
				fos = getContentResolver().openOutputStream(uri);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// With fos null, the compress call below throws, so the outer catch restores the
				// controls and returns.
				fos = null;
			}
			Bitmap bitmap = Bitmap.createBitmap(QuotesTextLayout.getWidth(), QuotesTextLayout.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			QuotesTextLayout.draw(canvas);
			// JPEG at quality 100, matching the image/jpeg MIME type set above.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			BackgroundChange.setVisibility(View.VISIBLE);
			ImageBackgroundChange.setVisibility(View.VISIBLE);
			ShareImageButton.setVisibility(View.VISIBLE);
			ShareTextButton.setVisibility(View.VISIBLE);
			return;
		}

		MediaScannerConnection.scanFile(getApplicationContext(),
				new String[]{Environment.getExternalStorageDirectory() + File.separator + "/"
						+ getResources().getString(R.string.app_name) + "/"
						+ "Image" + (imageNumber - 1) + ".png"}, null,
				new ImageScanLogger());


		// Raised only after a successful write, as in saveImageToStorage.
		ratekey++;

		prefs= getSharedPreferences("MyPref",MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("ratekey", ratekey);
		editor.apply();

		// The controls stay hidden until OK or Cancel in this dialog restores them.
		showDownloadShareDialog();


	}

}
