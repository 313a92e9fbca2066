package activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that show androidx.appcompat dialogs; those need an AppCompat activity.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
