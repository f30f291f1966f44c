/*
 * Runs the email one-time-code sign-in and keeps the signed-in user and their subscription in
 * state and in cached preferences. sendOtp and verifyOtp call the auth client and pass any failure
 * through mapAuthError, which also posts a readable message to otpChannel. A successful verify
 * reads the current session and, when it has a user id, calls fetchSubscription.
 * refreshSubscription handles an existing session: it publishes and caches the user, logs them
 * into Purchases, shows any cached subscription, then fetches a fresh one. fetchSubscription and
 * subscribeRealtime report failures as text on otpChannel instead of throwing, and rethrow only
 * cancellation.
 */
package unnamed

import android.content.Context
import android.util.Log
import app.ixraria.R
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.logInWith
import java.io.IOException
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

class AuthRepository(
    val context: Context,
    val client: JG0,
    val jsonCodec: cV,
) {
    val scope = kt.a(UV0.a() + Aw.t)
    var authJob: rE0? = null
    var subscriptionJob: rE0? = null

    val authUserState = IE0.a<AuthUser?>(null)
    val subscriptionState = IE0.a<SubscriptionStatus?>(null)
    val subscriptionFlow = oq0(subscriptionState)
    /**
     * User-facing error text is written here by mapAuthError, fetchSubscription and
     * subscribeRealtime.
     */
    val otpChannel = rA0.a<String>(1)
    val otpFlow = nq0(otpChannel)
    val otpState = IE0.a<String?>(null)

    suspend fun sendOtp(email: String) {
        try {
            val auth = Lv0.o(client) as R8
            Ue0.a.a(auth.d) { this.email = email }
        } catch (e: Exception) {
            // mapAuthError posts the message itself and returns the exception to throw, so callers
            // only need to rethrow it.
            throw mapAuthError(e, OtpStep.SEND)
        }
    }

    suspend fun verifyOtp(email: String, otpCode: String) {
        try {
            val auth = Lv0.o(client) as R8
            auth.l("email", otpCode) { put("email", email) }

            // The session is read again after verifying. Only a tz0 status yields a session, and
            // any other status leaves userId null, so no subscription is fetched.
            val sessionStatus = (Lv0.o(client) as R8).g.c()
            val session = when (sessionStatus) {
                is tz0 -> sessionStatus.a
                else -> null
            }

            val user = session?.g
            val userId = user?.i

            if (userId != null) {
                fetchSubscription(userId)
            }
        } catch (e: Exception) {
            throw mapAuthError(e, OtpStep.VERIFY)
        }
    }

    suspend fun refreshSubscription(session: tz0) {
        // A session without a user returns before any state is touched. A missing email becomes an
        // empty string.
        val user = session.a.g ?: return
        val userEmail = user.f ?: ""
        val userId = user.i
        val authUser = AuthUser(
            id = userId,
            email = userEmail
        )
        authUserState.k(null, authUser)
        cacheAuthUser(authUser)
        logInPurchases(userId, userEmail)

        // The cached status is shown first so the last known state appears at once.
        // fetchSubscription then overwrites it, with null if no row comes back.
        getCachedSubscription(userId)?.let { subscriptionState.k(null, it) }

        fetchSubscription(userId)
        otpState.j(user.i)
    }

    fun logInPurchases(userId: String, email: String) {
        if (Purchases.isConfigured) {
            try {
                val rcUserId = userId

                Purchases.sharedInstance.logInWith(
                    rcUserId,
                    onError = { },
                    onSuccess = { customerInfo, created ->
                    }
                )
            } catch (e: Throwable) {
            }
        }
    }

    suspend fun subscribeRealtime(userId: String) {
        // For user id "abc" the channel is "subscription_channel_abc_ixraria". Topic and key are
        // built the same way, so the lookup below finds a channel stored under that key by an
        // earlier call.
        val channelName = "subscription_channel_" + userId + "_ixraria"
        val realtime = gr.s(client)
        val topic = "realtime:" + channelName
        val broadcast = Pe()
        broadcast.a = false
        broadcast.b = false
        val presence = Hl0()
        presence.a = ""
        val connection = realtime as ir0
        val key = "realtime:" + channelName
        val channels = connection.k
        // Reuse an already registered channel for this topic, otherwise register a new one
        val channel = if (channels.containsKey(key)) {
            channels.get(key) as Tq0
        } else {
            Tq0(connection, topic, broadcast, presence).also { connection.j.put(key, it) }
        }
        try {
            val subscription = Tq0.b(channel, Jk0::class) { }
            (gr.s(client) as ir0).g(false)
            channel.c(true)
            // Each event triggers a full refetch, and the event payload is not read.
            subscription.b { fetchSubscription(userId) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            otpChannel.e("Realtime subscribe error: " + errorMessage(e))
        } finally {
            // This runs on success, failure and cancellation, so the channel is always removed
            // from the realtime client when this call ends.
            P51.M(Md0.t) { gr.s(client).removeChannel(channel) }
        }
    }

    suspend fun fetchSubscription(userId: String) {
        try {
            val postgrest = bT.y(client)
            val database = postgrest.t as Zk0
            val params = LinkedHashMap<String, List<String>>()
            val headers = mi()
            val filter = dt(params)
            filter.c("application_slug", "ixraria")
            filter.c("user_id", userId)
            params["select"] = listOf("*")
            val request = hb0(CP0.a(params), nO(headers))
            // Reads the user_app_access table, filtered by application_slug "ixraria" and by the
            // given user id, selecting all columns.
            val response = cv0.a.a(database, "user_app_access", request) as al0
            val format = (response.b as Zk0).f
            val body = response.a
            val listSerializer = hN0.L(Dy0.a, typeOf<List<SubscriptionStatus>>()) as GY
            // The rows decode as a list and only the first is kept, so an empty result gives null.
            val result = ((format.t as DV).b(listSerializer, body) as List<SubscriptionStatus>).firstOrNull()

            subscriptionState.j(result)

            if (result != null) {
                cacheSubscription(userId, result)
                Log.v("==TAG==", "fetchSubscription: status=" + result.status + " validUntil=" + result.validUntil)
            } else {
                // When no user has been published, the message ends with the fallback "this
                // account.".
                val userEmail = authUserState.i()?.email ?: "this account."
                otpChannel.e("No active subscription found for " + userEmail)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            otpChannel.e("Subscription fetch error: " + errorMessage(e))
        }
    }

    fun cacheSubscription(userId: String, result: SubscriptionStatus) {
        // The key ends with the user id, so each account keeps its own cached status.
        val cacheValue = jsonCodec.d(SubscriptionStatus.serializer(), result)
        PrefsHolder.preferences
            .edit()
            .putString("cachedSubscriptionStatus_$userId", cacheValue)
            .apply()
    }

    fun getCachedSubscription(userId: String): SubscriptionStatus? {
        // A cached value that no longer decodes gives null instead of an error, and the caller
        // then relies on the network fetch.
        val cached = PrefsHolder.preferences.getString("cachedSubscriptionStatus_$userId", null) ?: return null
        return try {
            jsonCodec.b(SubscriptionStatus.serializer(), cached)
        } catch (e: Throwable) {
            null
        }
    }

    fun cacheAuthUser(authUser: AuthUser?) {
        val cacheValue = authUser?.let { jsonCodec.d(AuthUser.serializer(), it) }
        PrefsHolder.preferences
            .edit()
            .apply {
                // Passing null clears the stored user instead of writing an empty value.
                if (cacheValue == null) remove("cachedAuthUser") else putString("cachedAuthUser", cacheValue)
            }
            .apply()
    }

    suspend fun mapAuthError(error: Exception, mode: OtpStep): AuthException {
        // Cancellation is rethrown before any mapping, so it never becomes an AuthException or
        // posts a message.
        if (error is CancellationException) throw error
        val message = when (error) {
            is S8 -> {
                // The status is 0 when the response or its code can't be read, so only the text
                // checks below can match.
                val status = runCatching { error.t.g().s }.getOrNull() ?: 0
                // Both texts are lowercased with Locale.US, so the phrase checks ignore case
                // whatever the device locale is.
                val raw = "${error.message.orEmpty()} ${error.s}".lowercase(Locale.US)
                when {
                    // The first match wins. A 400 with "expired" during VERIFY gives the
                    // expired-code text because that check comes first. A 400 with no known phrase
                    // during SEND falls through to the raw message.
                    status == 429 || "rate limit" in raw || "too many" in raw ->
                        context.getString(R.string.otp_rate_limited)
                    "invalid format" in raw || "unable to validate email" in raw ->
                        context.getString(R.string.otp_invalid_email)
                    "signups not allowed" in raw || "user not found" in raw ->
                        context.getString(R.string.otp_user_not_found)
                    mode == OtpStep.VERIFY && "expired" in raw ->
                        context.getString(R.string.otp_expired_code)
                    mode == OtpStep.VERIFY && (status == 400 || status == 401 || status == 403 || "invalid" in raw || "token" in raw || "otp" in raw) ->
                        context.getString(R.string.otp_invalid_code)
                    else -> errorMessage(error)
                }
            }
            is IOException -> context.getString(R.string.otp_network_error)
            else -> errorMessage(error)
        }
        errorMessage(error)
        otpChannel.e(message)
        return AuthException(message, error)
    }

    /**
     * For S8 the message is preferred and s is the fallback. Other errors use the localized
     * message, then toString.
     */
    fun errorMessage(error: Exception): String {
        return when (error) {
            is S8 -> error.message ?: error.s
            else -> error.localizedMessage ?: error.toString()
        }
    }
}
