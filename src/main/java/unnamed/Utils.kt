package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.Toast
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/**
 * Small helpers of the player screen: a supervisor job, the contact mail and the network check.
 */
object Utils {
    @JvmStatic
    fun newSupervisorJob(): CompletableJob = SupervisorJob()

    /**
     * Opens a mail app addressed to support; without one a message is shown.
     */
    @JvmStatic
    fun openContactUs(activity: Activity) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@meditation-app.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "No email app found", Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
