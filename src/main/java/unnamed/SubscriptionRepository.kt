/*
 * Keeps the signed-in user and their app access row in sync between a Supabase backend,
 * SharedPreferences and RevenueCat Purchases. refreshSubscription caches the user, restores any
 * cached status, fetches the live row, then sets channelName. refreshCachedSubscription collects
 * channelName with collectLatest, so each new user id cancels the previous realtime subscription
 * and starts another. Fetched rows update subscriptionState and are cached as JSON per user id,
 * while errors and missing rows go out on messages. Only CancellationException escapes the fetch
 * and realtime paths.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.logInWith
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.providers.builtin.OTP
import io.github.jan.supabase.realtime.PostgresAction
import io.github.jan.supabase.realtime.postgresChangeFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class SubscriptionRepository(
    val context: Context,
    val client: BackendClient,
    val serializer: JsonCodec,
) {
    var authStateHolder: Job? = null
    var subscriptionStateHolder: Job? = null

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val cachedUserState = MutableStateFlow<CachedUser?>(null)
    val userState: StateFlow<CachedUser?> = cachedUserState.asStateFlow()

    val subscriptionState = MutableStateFlow<SubscriptionStatus?>(null)
    val subscriptionFlow: StateFlow<SubscriptionStatus?> = subscriptionState.asStateFlow()

    /**
     * A replay of one lets a collector that subscribes later still receive the most recent
     * message.
     */
    val messages = MutableSharedFlow<String>(1)
    val messageFlow: SharedFlow<String> = messages.asSharedFlow()

    /**
     * Holds the user id whose realtime channel should be open; null leaves none open.
     */
    val channelName = MutableStateFlow<String?>(null)

    /** The app's preferences, set by the application before the repository is used. */
    val sharedPreferences: SharedPreferences
        get() = PreferencesHolder.preferences

    /**
     * Signed in refreshes the user and subscription; signed out drops the cached user, its cached
     * subscription and the channel (DispatchContinuation kind 8). Loading states change nothing.
     */
    suspend fun observeAuthChanges() {
        client.auth.sessionStatus.collect(DispatchContinuation(8, this))
    }

    /**
     * Fetches the cached user's subscription, then follows the signed-in user's row through
     * realtime, restarting when the channel's user changes.
     */
    suspend fun refreshCachedSubscription() {
        cachedUserState.value?.let { fetchSubscription(it.userId) }
        // collectLatest cancels the running subscribeRealtime when a new id arrives, and its
        // finally removes that channel; this call keeps suspending for as long as channelName is
        // collected.
        channelName.collectLatest { userId -> if (userId != null) subscribeRealtime(userId) }
    }

    /** The cached user is logged in to Purchases again at start, as a fresh sign-in is. */
    fun restoreSession(userId: String, email: String) = logInToPurchases(userId, email)

    suspend fun refreshSubscription(session: AuthEvent) {
        // Sessions without a user change nothing.
        val user = session.session.user ?: return
        val current = CachedUser(user.id, user.email.orEmpty())
        cachedUserState.value = current
        cacheAuthUser(current)
        logInToPurchases(user.id, user.email.orEmpty())
        // The cached status is applied first, so subscriptionState has a value before the network
        // fetch returns.
        loadCachedSubscription(user.id)?.let { subscriptionState.value = it }
        fetchSubscription(user.id)
        // Set last, so the realtime subscription starts after the user is cached and the first
        // fetch has finished or failed.
        channelName.value = user.id
    }

    suspend fun subscribeRealtime(userId: String) {
        // For user id abc the channel is subscription_channel_abc_ixraria.
        val channelId = "subscription_channel_${userId}_ixraria"
        val channel = client.realtime.channel(channelId)
        try {
            // The change flow is registered before subscribe, so the join includes changes to this
            // table.
            val flow = channel.postgresChangeFlow<PostgresAction>(schema = "public") {
                table = "user_app_access"
            }
            client.realtime.connect()
            channel.subscribe(blockUntilSubscribed = true)
            // Any change on the table, whatever its action, triggers a full refetch of this user's
            // row; the flow doesn't end on its own, so this runs until cancelled.
            flow.collect { fetchSubscription(userId) }
        } catch (e: CancellationException) {
            // Rethrown so cancellation from collectLatest is not reported as an error.
            throw e
        } catch (e: Exception) {
            messages.emit("Realtime subscribe error: ${errorMessage(e)}")
        } finally {
            // The channel is released even when the collecting coroutine is cancelled.
            withContext(NonCancellable) {
                client.realtime.removeChannel(channel)
            }
        }
    }

    suspend fun fetchSubscription(userId: String) {
        try {
            // Takes the first row matching both this app and this user; an empty result gives
            // null.
            val fetched = client.postgrest.from("user_app_access")
                .select {
                    filter {
                        eq("application_slug", "ixraria")
                        eq("user_id", userId)
                    }
                }
                .decodeList<SubscriptionStatus>()
                .firstOrNull()

            // A null result also clears any earlier status.
            subscriptionState.value = fetched
            fetched?.let {
                // Stored under a per-user key such as cachedSubscriptionStatus_abc, which
                // loadCachedSubscription reads back.
                serializer.encode(SubscriptionStatus.serializer(), it)
                    .also { json ->
                        sharedPreferences.edit { putString("cachedSubscriptionStatus_$userId", json) }
                    }
                Log.v("==TAG==", "fetchSubscription: status=${it.status} validUntil=${it.validUntil}")
            } ?: run {
                // With no cached user the message ends with "this account."
                val fallbackEmail = cachedUserState.value?.email ?: "this account."
                messages.emit("No active subscription found for $fallbackEmail")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            messages.emit("Subscription fetch error: ${errorMessage(e)}")
        }
    }

    fun loadCachedSubscription(userId: String): SubscriptionStatus? {
        val json = sharedPreferences.getString("cachedSubscriptionStatus_$userId", null) ?: return null
        // JSON that no longer decodes yields null instead of throwing.
        return runCatching { serializer.decode(SubscriptionStatus.serializer(), json) }.getOrNull()
    }

    suspend fun deleteUserData(userId: String) {
        try {
            // Starts an OTP sign-in with userId passed as the email address; any failure
            // propagates to the caller.
            client.auth.signInWith(OTP) {
                email = userId
            }
        } catch (e: Exception) {
            errorMessage(e)
            throw e
        }
    }

    fun logInToPurchases(userId: String, email: String) {
        // Does nothing until Purchases is configured; the login's callbacks and any exception it
        // throws are ignored.
        if (!Purchases.isConfigured) return
        runCatching {
            Purchases.sharedInstance.logInWith(
                appUserID = userId,
                onError = { _ -> },
                onSuccess = { _, _ -> },
            )
        }
    }

    suspend fun sendEmailOtp(userId: String, email: String) {
        try {
            // Verifies an email OTP with userId as the address and email as the token, then
            // refetches for the session's user only if the session status is an AuthEvent.
            client.auth.verifyEmailOtp(type = OtpType.Email.EMAIL, email = userId, token = email)
            val refreshed = (client.auth.sessionStatus.value as? AuthEvent)?.session?.user?.id
                ?: return
            fetchSubscription(refreshed)
        } catch (e: Exception) {
            errorMessage(e)
            throw e
        }
    }

    fun cacheAuthUser(user: CachedUser?) {
        val json = user?.let { serializer.encode(CachedUser.serializer(), it) }
        sharedPreferences.edit {
            // A null user removes the cached entry rather than storing anything.
            if (json == null) remove("cachedAuthUser") else putString("cachedAuthUser", json)
        }
    }

    companion object {
        /**
         * UserException prefers its message and falls back to its error field; other exceptions
         * use localizedMessage, then toString.
         */
        @JvmStatic
        fun errorMessage(e: Exception): String = when (e) {
            is UserException -> e.message ?: e.error
            else -> e.localizedMessage ?: e.toString()
        }
    }
}
