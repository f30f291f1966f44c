package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activity base: androidx's AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
