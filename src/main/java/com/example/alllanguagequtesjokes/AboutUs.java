/*
 * Shows the about screen and wires two text links. The website text opens the site through an
 * ACTION_VIEW intent. The mail text opens a chooser of email apps with recipient, subject and body
 * filled in, both mentioning the app_name string. If no app can take the mail intent, a short
 * toast says so instead.
 */
package com.example.alllanguagequtesjokes;

import activity.BaseActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.OneLife2Care.NiceMessages.R;

public class AboutUs extends BaseActivity {

    public TextView websiteView;
    public TextView mailView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);

        TextView okView = (TextView) findViewById(R.id.textViewOk);
        websiteView = (TextView) findViewById(R.id.website);
        mailView = (TextView) findViewById(R.id.mail);
        final Button payment=(Button)findViewById(R.id.navigatetoPayment);

        websiteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.quotesapp.example"));
                startActivity(intent);

            }
        });

        mailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with bare mailto data limits matching apps to email handlers; the
                // recipient is supplied through EXTRA_EMAIL instead of the URI.
                i.setData(Uri.parse("mailto:"));
                i.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@quotesapp.example" });
                i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry from App " + getResources().getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT   , "Dear quotesapp.example Technical Support\n" +
                        "I downloaded your App "+getResources().getString(R.string.app_name)+" and have following Query:");
                try {
                    // The chooser asks the user which app to use; ActivityNotFoundException from
                    // starting it becomes a toast.
                    startActivity(Intent.createChooser(i, "Perform action using..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(AboutUs.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
