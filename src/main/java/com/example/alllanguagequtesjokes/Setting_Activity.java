/*
 * Runs a settings screen where the user picks one of six content languages, switches a
 * notification flag, and opens share, contact, rating, about and privacy actions. The pick is kept
 * as languageNo in the "Language" preferences, and six check boxes show it; selectLanguage keeps
 * only one of them ticked. The flag lives under "temp" in "My Pref". Tapping a language row in
 * onClick also writes the static database name in LanguageDbConfig, and any pick sets languageMode
 * to 1. Leaving by the back key or the back image uses those two fields to choose between
 * restarting the task at All_Sub_Categories, restarting it at All_Quotes_list for Hindi, or just
 * finishing.
 */
package com.example.alllanguagequtesjokes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.OneLife2Care.NiceMessages.R;

import v1.LanguageDbConfig;

/**
 * Acts as its own click listener: onClick picks its action by view id, and each action has both a
 * text view and a row layout that run the same code.
 */
public class Setting_Activity extends Activity implements OnClickListener{

	public LinearLayout shareAppLayout, contactUsLayout, ratingLayout, aboutUsLayout, privacyLayout;
	public RelativeLayout hindiLayout, englishLayout, frenchLayout, italianLayout, portugueseLayout, spanishLayout;
	/**
	 * languagePrefs holds languageNo in the "Language" file; myPrefs holds the notification flag
	 * in the "My Pref" file.
	 */
	public SharedPreferences languagePrefs,myPrefs;
	/**
	 * One editor field is reused by every write: the toggle, each box listener and the end of
	 * onClick.
	 */
	public Editor prefsEditor;
	/**
	 * languageNo is 0 when nothing is stored and 1 to 6 for the hindi, english, french, italian,
	 * portuguese and spanish boxes in that order. languageMode starts at 0, becomes 1 at the first
	 * pick in this instance and is never reset.
	 */
	public int languageNo, languageMode;
	public TextView aboutUsText, shareAppText, rateUsText, privacyText, contactUsText;
	public CheckBox hindiCheck, englishCheck, frenchCheck, italianCheck, portugueseCheck, spanishCheck;
	public ToggleButton notificationToggle;
	
	public ImageView backImage;
	
	/**
	 * Mirrors the "temp" key and defaults to true when the key is absent.
	 */
	public boolean notificationsEnabled;
	public String privacyUrl;
	public  String appLink;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		languagePrefs = getSharedPreferences("Language", Context.MODE_PRIVATE);
		// The default 0 matches no box, so selectLanguage leaves all six clear.
		languageNo = languagePrefs.getInt("languageNo", 0);

		myPrefs = getSharedPreferences("My Pref", Context.MODE_PRIVATE);
		notificationsEnabled = myPrefs.getBoolean("temp", true);
		
		aboutUsText = (TextView) findViewById(R.id.AboutUsText);
		shareAppText = (TextView) findViewById(R.id.ShareAppText);
		rateUsText = (TextView) findViewById(R.id.RateUsText);
		privacyText = (TextView) findViewById(R.id.PrivacyText);
		contactUsText = (TextView) findViewById(R.id.ContactUsText);
		backImage = (ImageView) findViewById(R.id.BackImage);
		notificationToggle = (ToggleButton) findViewById(R.id.toggleButton);
		hindiLayout = (RelativeLayout) findViewById(R.id.HindiLinearLayout);
		englishLayout = (RelativeLayout) findViewById(R.id.EnglishLinearLayout);
		frenchLayout = (RelativeLayout) findViewById(R.id.FrenchLinearLayout);
		italianLayout = (RelativeLayout) findViewById(R.id.ItalianLinearLayout);
		portugueseLayout = (RelativeLayout) findViewById(R.id.PortugueseLinearLayout);
		spanishLayout = (RelativeLayout) findViewById(R.id.SpanishLinearLayout);
		shareAppLayout = (LinearLayout)findViewById(R.id.ShareAppLinearLayout);
		contactUsLayout = (LinearLayout)findViewById(R.id.ContactUsLinearLayout);
		ratingLayout = (LinearLayout)findViewById(R.id.RatingLinearLayout);
		aboutUsLayout = (LinearLayout)findViewById(R.id.AboutUsLinearLayout);
		privacyLayout = (LinearLayout)findViewById(R.id.PrivacyLinearLayout);
		hindiCheck = (CheckBox)findViewById(R.id.check);
		englishCheck = (CheckBox)findViewById(R.id.check1);
		frenchCheck = (CheckBox)findViewById(R.id.check2);
		italianCheck = (CheckBox)findViewById(R.id.check3);
		portugueseCheck = (CheckBox)findViewById(R.id.check4);
		spanishCheck = (CheckBox)findViewById(R.id.check5);
		

		// No box listeners are attached yet, so clearing here and the selectLanguage call below
		// change only what is shown. They never touch languageMode or the stored value.
		hindiCheck.setChecked(false);
		englishCheck.setChecked(false);
		frenchCheck.setChecked(false);
		italianCheck.setChecked(false);
		portugueseCheck.setChecked(false);
		spanishCheck.setChecked(false);
		
		appLink = getString(R.string.applink);
		privacyUrl = getString(R.string.privacy);
		
		aboutUsText.setOnClickListener(this);
		shareAppText.setOnClickListener(this);
		rateUsText.setOnClickListener(this);
		privacyText.setOnClickListener(this);
		contactUsText.setOnClickListener(this);

		hindiLayout.setOnClickListener(this);
		englishLayout.setOnClickListener(this);
		frenchLayout.setOnClickListener(this);
		italianLayout.setOnClickListener(this);
		portugueseLayout.setOnClickListener(this);
		spanishLayout.setOnClickListener(this);
		shareAppLayout.setOnClickListener(this);
		contactUsLayout.setOnClickListener(this);
		ratingLayout.setOnClickListener(this);
		aboutUsLayout.setOnClickListener(this);
		privacyLayout.setOnClickListener(this);
		backImage.setOnClickListener(this);

			// Shows the stored flag on the toggle. No listener is attached yet, so nothing is
			// written back.
			if(notificationsEnabled)
			{
				notificationToggle.setChecked(true);
			}
			else
			{
				notificationToggle.setChecked(false);
			}

			// Shows the stored pick. languageMode stays 0, so leaving without a new pick is
			// decided by languageNo alone.
			selectLanguage(languageNo);


			// A click listener rather than a checked-change listener, so the setChecked calls
			// above never write. The state read here is already the toggled one.
			notificationToggle.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (((ToggleButton) v).isChecked())
						notificationsEnabled = true;
					else
						notificationsEnabled = false;


					prefsEditor = myPrefs.edit();
					prefsEditor.putBoolean("temp", notificationsEnabled);
					prefsEditor.apply();
				}
			});



/////Language Selection Starts here/////////////////////////////////////////////////////			
			hindiCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Unticking is ignored; only a tick stores a number. Ticking a box directly
					// leaves LanguageDbConfig as it was, unlike the row handlers in onClick.
					if(isChecked)
					{
						languageMode=1;
						languageNo = 1;
						languagePrefs = getSharedPreferences("Language", Context.MODE_PRIVATE);
						prefsEditor = languagePrefs.edit();
						prefsEditor.putInt("languageNo", languageNo);
						prefsEditor.apply();
						// Clearing the other boxes can only report false to their listeners, which
						// they skip, so this number is the only one stored.
						selectLanguage(languageNo);
					}
				}
			});
			
			
			// Same pattern as the hindi box, with 2; the boxes below use 3 to 6.
			englishCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked)
					{
						languageNo = 2;
						languageMode=1;
						languagePrefs = getSharedPreferences("Language", Context.MODE_PRIVATE);
						prefsEditor = languagePrefs.edit();
						prefsEditor.putInt("languageNo", languageNo);
						prefsEditor.apply();
						selectLanguage(languageNo);
					}
				}
			});

			frenchCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked)
					{
						languageMode=1;
						languageNo = 3;
						languagePrefs = getSharedPreferences("Language", Context.MODE_PRIVATE);
						prefsEditor = languagePrefs.edit();
						prefsEditor.putInt("languageNo", languageNo);
						prefsEditor.apply();
						selectLanguage(languageNo);
					}
				}
			});

			italianCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked)
					{
						languageMode=1;
						languageNo = 4;
						languagePrefs = getSharedPreferences("Language", Context.MODE_PRIVATE);
						prefsEditor = languagePrefs.edit();
						prefsEditor.putInt("languageNo", languageNo);
						prefsEditor.apply();
						selectLanguage(languageNo);
					}
				}
			});

			portugueseCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked)
					{
						languageMode=1;
						languageNo = 5;
						languagePrefs = getSharedPreferences("Language", Context.MODE_PRIVATE);
						prefsEditor = languagePrefs.edit();
						prefsEditor.putInt("languageNo", languageNo);
						prefsEditor.apply();
						selectLanguage(languageNo);
					}
				}
			});

			spanishCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked)
					{
						languageMode=1;
						languageNo = 6;
						languagePrefs = getSharedPreferences("Language", Context.MODE_PRIVATE);
						prefsEditor = languagePrefs.edit();
						prefsEditor.putInt("languageNo", languageNo);
						prefsEditor.apply();
						selectLanguage(languageNo);
					}
				}
			});
/////Language Selection Ends here/////////////////////////////////////////////////////	
				
	}

	/////Language Selection Method/////////////////////////////////////////	
	public final void selectLanguage(int languageNo)
	{
		// Clears all six boxes, then ticks the one matching 1 to 6. Any other value, such as the
		// default 0, leaves all six clear. When called from onClick, the tick fires that box's
		// listener, which also stores the number and sets languageMode.
		hindiCheck.setChecked(false);
		englishCheck.setChecked(false);
		frenchCheck.setChecked(false);
		italianCheck.setChecked(false);
		portugueseCheck.setChecked(false);
		spanishCheck.setChecked(false);

		if(languageNo == 1)
		{
			hindiCheck.setChecked(true);

		}
		if(languageNo == 2)
		{
			englishCheck.setChecked(true);
		}

		if(languageNo == 3)
		{
			frenchCheck.setChecked(true);
		}

		if(languageNo == 4)
		{
			italianCheck.setChecked(true);
		}

		if(languageNo == 5)
		{
			portugueseCheck.setChecked(true);
		}

		if(languageNo == 6)
		{
			spanishCheck.setChecked(true);
		}
		
	}
//////////Language Selection Method Ends/////////////////////////////////////
	@Override
	public final void onBackPressed() {

		Intent mainIntent;

		
		// && binds tighter than ||, so languageMode is tested only for 2. For example, a stored 4
		// with languageMode 0 takes this branch even with no new pick. A stored 1 or 2 with
		// languageMode 0 falls through to the default back.
		if((languageMode == 1 && languageNo == 2) || (languageNo == 3) || (languageNo == 4) || (languageNo == 5) || (languageNo == 6)) 
		{
			mainIntent = new Intent(Setting_Activity.this,All_Sub_Categories.class);
			// NEW_TASK together with CLEAR_TASK drops the current back stack, so the target starts
			// as the only activity in a fresh task.
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(mainIntent);
		}
		else if(languageMode == 1 && languageNo ==1)
		{
			// Both the database and the table are set before the list opens. This covers a Hindi
			// pick made by ticking the box, which sets neither.
			LanguageDbConfig.databaseName = "hin_db.db";
			LanguageDbConfig.tableName = "hindi";
			mainIntent = new Intent(Setting_Activity.this,All_Quotes_list.class);
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(mainIntent);
		}
		else {
			
			// Reached for languageNo 0, or for 1 or 2 when no pick was made this time; the
			// activity finishes as a normal back.
			super.onBackPressed();
		}
		
	}
	@Override
	public final void onStart() {
		
		// Re-reads the stored number each time the screen becomes visible, for example after
		// returning from AboutUs. The boxes are not refreshed here, and languageMode keeps its
		// value.
		languagePrefs = getSharedPreferences("Language", Context.MODE_PRIVATE);
		languageNo = languagePrefs.getInt("languageNo", 0);
		super.onStart();
	}

	@Override
	public void onClick(View v) {
		// Every case, including share, contact and navigation, falls through to the store after
		// the switch.
		switch (v.getId()) {
		// Rows set the static database name before ticking the box. Only Hindi also sets
		// tableName, so the other languages keep whatever tableName was set earlier.
		case R.id.HindiLinearLayout:
			languageMode=1;
			languageNo = 1;
			LanguageDbConfig.databaseName = "hin_db.db";
			LanguageDbConfig.tableName = "hindi";
			// Ticking the box fires its listener, which stores the number. The store after the
			// switch then writes it again.
			selectLanguage(languageNo);
			break;
		case R.id.EnglishLinearLayout:
			languageMode=1;
			languageNo = 2;
			LanguageDbConfig.databaseName = "EnglishAllInOne.db";
			selectLanguage(languageNo);
			break;
		case R.id.FrenchLinearLayout:
			languageMode=1;
			languageNo = 3;
			LanguageDbConfig.databaseName = "FrenchQuotesAllInOne.db";
			selectLanguage(languageNo);
			break;
		case R.id.ItalianLinearLayout:
			languageMode=1;
			languageNo = 4;
			LanguageDbConfig.databaseName = "ItalianQuotesAllinOne.db";
			selectLanguage(languageNo);
			break;
		case R.id.PortugueseLinearLayout:
			languageMode=1;
			languageNo = 5;
			LanguageDbConfig.databaseName = "PortugueseQuotesAllInOne.db";
			selectLanguage(languageNo);
			break;
		case R.id.SpanishLinearLayout:
			languageMode=1;
			languageNo = 6;
			LanguageDbConfig.databaseName = "SpanishQuotesAllinOne.db";
			selectLanguage(languageNo);
			break;
		case R.id.ShareAppLinearLayout:
			// Offers a plain-text chooser with the app name as subject and the share_app text
			// followed by the applink string as body. Any failure is dropped by the empty catch.
			try{
				
					
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
					String shareBody = "\n" + getString(R.string.share_app) + "\n\n";
					sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + getString(R.string.applink) + " \n\n");
					startActivity(Intent.createChooser(sharingIntent, "choose one"));	
				
				}
				catch(Exception e){}
			break;	
		// Same share as the row above; this copy prints the stack trace of a failure.
		case R.id.ShareAppText:
			try{
									
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("text/plain"); 
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
					String shareBody = "\n" + getString(R.string.share_app) + "\n\n";
					sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + getString(R.string.applink) + " \n\n");
					startActivity(Intent.createChooser(sharingIntent, "choose one"));	
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				break;
				case R.id.ContactUsLinearLayout:
					Intent emailIntent;
		        	
		        	try {
		        		// SENDTO with a bare mailto: URI limits matches to email apps; recipient,
		        		// subject and body come from extras. With no handler,
		        		// startActivityForResult throws ActivityNotFoundException and a short
		        		// toast is shown instead.
		        		emailIntent = new Intent(Intent.ACTION_SENDTO);
		        		emailIntent.setData(Uri.parse("mailto:"));
		        		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@quotesapp.example"});
		        		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getString(R.string.app_name));
		        		emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear support@quotesapp.example Technical Support, I downloaded your App "+getString(R.string.app_name)+" and I have following query:");
		        		
		        		startActivityForResult(emailIntent, 1);

		        	} catch (ActivityNotFoundException e) {
		        		Toast.makeText(getApplication(), 
		                       "There are no email clients installed.", 
		                       Toast.LENGTH_SHORT).show();
		        	}
					break;
				// Same email as the row above, with the extras put in another order.
				case R.id.ContactUsText:
					try {
						emailIntent = new Intent(Intent.ACTION_SENDTO);
						emailIntent.setData(Uri.parse("mailto:"));
						emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@quotesapp.example"});
						emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear support@quotesapp.example Technical Support, I downloaded your App "+getString(R.string.app_name)+" and I have following query:");
						emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getString(R.string.app_name));
		        		startActivityForResult(emailIntent, 1);
		        } catch (ActivityNotFoundException e) {
		        	Toast toast = Toast.makeText(getApplication(), 
		                    "There are no email clients installed.", 
		                    Toast.LENGTH_SHORT);
		        	toast.show();
		     }
		        	break;
				case R.id.RateUsText:
					// appLink is the applink string read in onCreate. The text and the row both
					// open it with ACTION_VIEW, and the view intent is started without a try
					// block.
					Uri uri = Uri.parse(appLink);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					break;
				case R.id.RatingLinearLayout:
					uri = Uri.parse(appLink);
					intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					break;
				case R.id.AboutUsText:
					// Started normally, so this screen stays on the back stack and onStart
					// re-reads languageNo on return.
					intent = new Intent(Setting_Activity.this,AboutUs.class);
					startActivity(intent);
					break;
				case R.id.AboutUsLinearLayout:
					intent = new Intent(Setting_Activity.this,AboutUs.class);
					startActivity(intent);
					break;
				case R.id.PrivacyText:
					// privacyUrl is the privacy string resource read in onCreate.
					uri = Uri.parse(privacyUrl);
					intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					break;
				case R.id.PrivacyLinearLayout:
					uri = Uri.parse(privacyUrl);
					intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					break;
				case R.id.BackImage:

			// Same three-way test as onBackPressed. The last branch calls onBackPressed, whose
			// identical test lands in the default back and finishes the activity.
			if((languageMode == 1 && languageNo == 2) || (languageNo == 3) || (languageNo == 4) || (languageNo == 5) || (languageNo == 6)) 
			{
				Intent mainIntent = new Intent(Setting_Activity.this,All_Sub_Categories.class);
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(mainIntent);
			}
			else if(languageMode == 1 && languageNo ==1)
			{
				LanguageDbConfig.databaseName = "hin_db.db";
				LanguageDbConfig.tableName = "hindi";
				Intent mainIntent = new Intent(Setting_Activity.this,All_Quotes_list.class);
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(mainIntent);
			}
			else {

				onBackPressed();
			}
			
		    break;
		}
		// Runs after every click, so leaving by the back image also stores languageNo. For clicks
		// that are not language picks, it rewrites the value already held.
		languagePrefs = getSharedPreferences("Language", Context.MODE_PRIVATE);
		prefsEditor = languagePrefs.edit();
		prefsEditor.putInt("languageNo", languageNo);
		prefsEditor.apply();
		
	}
}
