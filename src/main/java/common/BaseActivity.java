package common;

/**
 * The app's activity base (unnamed.BaseActivity) under the name the safety screen uses.
 */
public class BaseActivity extends unnamed.BaseActivity {
}
