/*
 * Fetches install referrer details through the Samsung referrer client when that class is present,
 * returning null if it is absent or any exception is thrown.
 */
package unnamed

import android.content.Context

import com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient

class InstallReferrerFetcher(private val context: Context) {

    suspend fun fetch(): PackageInfo2? {
        val found = ChannelHelper.hasClass("com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient")
        return if (!found) null
        else try {
            val job = SnakeComparator.create()
            val builder = InstallReferrerClient.newBuilder(context)
            val client = builder.build()
            val listener = InstallReferrerListener()
            client.startConnection(listener)
            // Suspends until the job created before connecting completes, and its value becomes
            // the result.
            val resultValue = job.await()
            resultValue
        } catch (e: Exception) {
            e.toString()
            LogcatLogger.logFailure()
            null
        }
    }
}
