/*
 * Language picker that maps six tappable rows to codes 1 to 6, saves the chosen code under
 * "languageNo" in the "Language" preferences, sets the shared database name, and opens the next
 * screen. Hindi is handled in the click handler itself, setting the table too and going to the
 * quote list; the other five go through selectLanguage, which highlights the chosen row and opens
 * the sub-category screen. When started with key1 equal to 2, onCreate first sets database and
 * table for the saved code and launches the daily quotes screen, then still builds this screen
 * beneath it.
 */
package com.example.alllanguagequtesjokes;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.OneLife2Care.NiceMessages.R;

import v1.LanguageDbConfig;

public class Select_Languages extends Activity implements View.OnClickListener {
	public ImageView backImage;
	public Button nextButton;
	/**
	 * Holds the current code; selectLanguage saves this field, not its parameter, so callers must
	 * set it first, as onClick does.
	 */
	public int languageNo;
	public LinearLayout englishLayout, hindiLayout, frenchLayout,
			italianLayout,portugueseLayout, spanishLayout;
	/**
	 * Clears every row's background, then at most one branch runs: the chosen row gets the
	 * highlight colour and the others the rectangle drawable. onClick handles Hindi itself and
	 * calls this only with 2 to 6, so the code 1 branch only repaints and sets the name, without
	 * saving or navigating.
	 */
	public final void selectLanguage(int languageNo) {
		this.hindiLayout.setBackgroundResource(0);
		this.englishLayout.setBackgroundResource(0);
		this.frenchLayout.setBackgroundResource(0);
		this.italianLayout.setBackgroundResource(0);
		this.portugueseLayout.setBackgroundResource(0);
		this.spanishLayout.setBackgroundResource(0);
		if (languageNo == 1) {
			LanguageDbConfig.databaseName = "hin_db.db";
			this.hindiLayout.setBackgroundResource(R.color.text_bg_color18);
			this.englishLayout.setBackgroundResource(R.drawable.rectangle2);
			this.frenchLayout.setBackgroundResource(R.drawable.rectangle2);
			this.italianLayout.setBackgroundResource(R.drawable.rectangle2);
			this.portugueseLayout.setBackgroundResource(R.drawable.rectangle2);
			this.spanishLayout.setBackgroundResource(R.drawable.rectangle2);
		}
		if (languageNo == 2) {
			// Only the database name changes here; the table name keeps whatever value it had
			// before.
			LanguageDbConfig.databaseName = "EnglishAllInOne.db";
			this.englishLayout.setBackgroundResource(R.color.text_bg_color18);
			this.hindiLayout.setBackgroundResource(R.drawable.rectangle2);
			this.frenchLayout.setBackgroundResource(R.drawable.rectangle2);
			this.italianLayout.setBackgroundResource(R.drawable.rectangle2);
			this.portugueseLayout.setBackgroundResource(R.drawable.rectangle2);
			this.spanishLayout.setBackgroundResource(R.drawable.rectangle2);
			SharedPreferences.Editor editor = getSharedPreferences("Language", MODE_PRIVATE).edit();
			editor.putInt("languageNo", this.languageNo);
			editor.apply();
			// This screen is not finished, so back returns to the picker.
			startActivity(new Intent(this, All_Sub_Categories.class));
		}
		// Codes 3 to 6 repeat the code 2 steps with their own row and database.
		if (languageNo == 3) {
			LanguageDbConfig.databaseName = "FrenchQuotesAllInOne.db";
			this.frenchLayout.setBackgroundResource(R.color.text_bg_color18);
			this.englishLayout.setBackgroundResource(R.drawable.rectangle2);
			this.hindiLayout.setBackgroundResource(R.drawable.rectangle2);
			this.italianLayout.setBackgroundResource(R.drawable.rectangle2);
			this.portugueseLayout.setBackgroundResource(R.drawable.rectangle2);
			this.spanishLayout.setBackgroundResource(R.drawable.rectangle2);
			SharedPreferences.Editor editor = getSharedPreferences("Language", MODE_PRIVATE).edit();
			editor.putInt("languageNo", this.languageNo);
			editor.apply();
			startActivity(new Intent(this, All_Sub_Categories.class));
		}
		if (languageNo == 4) {
			LanguageDbConfig.databaseName = "ItalianQuotesAllinOne.db";
			this.italianLayout.setBackgroundResource(R.color.text_bg_color18);
			this.englishLayout.setBackgroundResource(R.drawable.rectangle2);
			this.frenchLayout.setBackgroundResource(R.drawable.rectangle2);
			this.hindiLayout.setBackgroundResource(R.drawable.rectangle2);
			this.portugueseLayout.setBackgroundResource(R.drawable.rectangle2);
			this.spanishLayout.setBackgroundResource(R.drawable.rectangle2);
			SharedPreferences.Editor editor = getSharedPreferences("Language", MODE_PRIVATE).edit();
			editor.putInt("languageNo", this.languageNo);
			editor.apply();
			startActivity(new Intent(this, All_Sub_Categories.class));
		}
		if (languageNo == 5) {
			LanguageDbConfig.databaseName = "PortugueseQuotesAllInOne.db";
			this.portugueseLayout.setBackgroundResource(R.color.text_bg_color18);
			this.englishLayout.setBackgroundResource(R.drawable.rectangle2);
			this.frenchLayout.setBackgroundResource(R.drawable.rectangle2);
			this.italianLayout.setBackgroundResource(R.drawable.rectangle2);
			this.hindiLayout.setBackgroundResource(R.drawable.rectangle2);
			this.spanishLayout.setBackgroundResource(R.drawable.rectangle2);
			SharedPreferences.Editor editor = getSharedPreferences("Language", MODE_PRIVATE).edit();
			editor.putInt("languageNo", this.languageNo);
			editor.apply();
			startActivity(new Intent(this, All_Sub_Categories.class));
		}
		if (languageNo == 6) {
			LanguageDbConfig.databaseName = "SpanishQuotesAllinOne.db";
			this.spanishLayout.setBackgroundResource(R.color.text_bg_color18);
			this.englishLayout.setBackgroundResource(R.drawable.rectangle2);
			this.frenchLayout.setBackgroundResource(R.drawable.rectangle2);
			this.italianLayout.setBackgroundResource(R.drawable.rectangle2);
			this.portugueseLayout.setBackgroundResource(R.drawable.rectangle2);
			this.hindiLayout.setBackgroundResource(R.drawable.rectangle2);
			SharedPreferences.Editor editor = getSharedPreferences("Language", MODE_PRIVATE).edit();
			editor.putInt("languageNo", this.languageNo);
			editor.apply();
			startActivity(new Intent(this, All_Sub_Categories.class));
		}
	}

	@Override
	public void onClick(View v) {
		// Rows are told apart by view id, matching the views registered in onCreate.
		switch (v.getId()) {
		// Hindi skips selectLanguage and its highlight and goes straight to the quote list, the
		// same route MainActivity takes for a saved code 1.
		case R.id.HindilLinear:
			this.languageNo = 1;
			LanguageDbConfig.databaseName = "hin_db.db";
			LanguageDbConfig.tableName = "hindi";
			SharedPreferences.Editor editor = getSharedPreferences("Language", MODE_PRIVATE).edit();
			editor.putInt("languageNo", this.languageNo);
			editor.apply();
			startActivity(new Intent(this, All_Quotes_list.class));
			break;
		case R.id.EnglishLinear:
			// Each remaining row sets the field before the call, so the value saved and the branch
			// chosen agree.
			this.languageNo = 2;
			selectLanguage(languageNo);
			break;
		case R.id.FrenchLinear:
			this.languageNo = 3;
			selectLanguage(languageNo);
			break;
		case R.id.ItalianLinear:
			this.languageNo = 4;
			selectLanguage(languageNo);
			break;
		case R.id.PortugueseLinear:
			this.languageNo = 5;
			selectLanguage(languageNo);
			break;
		case R.id.SpanishLinear:
			this.languageNo = 6;
			selectLanguage(languageNo);
			break;
		// Acts like the system back key.
		case R.id.BackImage:
			onBackPressed();
			break;
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_select_languages);
		// 0 when no code was ever saved.
		this.languageNo = getSharedPreferences("Language", MODE_PRIVATE).getInt("languageNo", 0);
		Intent receivedIntent = getIntent();
		// getExtras returns null when the starting intent carries no extras, so callers must
		// always pass key1; MainActivity passes 0.
		Bundle bundle = receivedIntent.getExtras();
		int key1 = bundle.getInt("key1");
		// Example: saved code 3 with key1 2 selects the French database and table and opens the
		// daily quotes screen. A code outside 1 to 6 leaves both values as they were but still
		// starts it.
		if (key1 == 2) {
			Intent nextIntent = new Intent(this, QuotesOfTheDay.class);
			if (this.languageNo == 1) {
				LanguageDbConfig.databaseName = "hin_db.db";
				LanguageDbConfig.tableName = "hindi";
			} else if (this.languageNo == 2) {
				LanguageDbConfig.databaseName = "EnglishAllInOne.db";
				LanguageDbConfig.tableName = "inspirationalquotesenglish";
			} else if (this.languageNo == 3) {
				LanguageDbConfig.databaseName = "FrenchQuotesAllInOne.db";
				LanguageDbConfig.tableName = "inspirationalquotesfrench";
			} else if (this.languageNo == 4) {
				LanguageDbConfig.databaseName = "ItalianQuotesAllinOne.db";
				LanguageDbConfig.tableName = "inspirationalquotesitalian";
			} else if (this.languageNo == 5) {
				LanguageDbConfig.databaseName = "PortugueseQuotesAllInOne.db";
				LanguageDbConfig.tableName = "inspirationalquotespt";
			} else if (this.languageNo == 6) {
				LanguageDbConfig.databaseName = "SpanishQuotesAllinOne.db";
				LanguageDbConfig.tableName = "inspirationalspanishquotes";
			}
			// Starting an activity does not end onCreate, so the views below are still set up and
			// this screen stays beneath the daily quotes screen.
			startActivity(nextIntent);
		}
		this.nextButton = (Button) findViewById(R.id.NextButton);
		this.hindiLayout = (LinearLayout) findViewById(R.id.HindilLinear);
		this.englishLayout = (LinearLayout) findViewById(R.id.EnglishLinear);
		this.frenchLayout = (LinearLayout) findViewById(R.id.FrenchLinear);
		this.italianLayout = (LinearLayout) findViewById(R.id.ItalianLinear);
		this.spanishLayout = (LinearLayout) findViewById(R.id.SpanishLinear);
		this.portugueseLayout = (LinearLayout) findViewById(R.id.PortugueseLinear);
		this.backImage = (ImageView) findViewById(R.id.BackImage);
		// One listener, this activity, serves every row, the next button and the back image.
		this.nextButton.setOnClickListener(this);
		this.hindiLayout.setOnClickListener(this);
		this.englishLayout.setOnClickListener(this);
		this.frenchLayout.setOnClickListener(this);
		this.italianLayout.setOnClickListener(this);
		this.spanishLayout.setOnClickListener(this);
		this.portugueseLayout.setOnClickListener(this);
		this.backImage.setOnClickListener(this);
		// Hidden, but it still takes up layout space.
		this.nextButton.setVisibility(View.INVISIBLE);
	}
}
