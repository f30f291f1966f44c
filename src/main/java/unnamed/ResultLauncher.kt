package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Starts an activity whose result comes back to the callback given at registration.
 */
typealias ResultLauncher = ActivityResultLauncher<Intent>
