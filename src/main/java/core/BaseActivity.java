package core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the core screens.
 */
public class BaseActivity extends AppCompatActivity {
}
