/*
 * Stand-in for supabase-kt's auth plugin (not served): email sign-in with a one-time code against
 * StandInBackend. The session is kept in memory only, so the status stays LoadingFromStorage until
 * a code is verified.
 */
package io.github.jan.supabase.auth

import io.github.jan.supabase.StandInBackend
import io.github.jan.supabase.auth.providers.builtin.OTP
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class Auth {
    private val status = MutableStateFlow<SessionStatus>(SessionStatus.LoadingFromStorage)
    val sessionStatus: StateFlow<SessionStatus> = status.asStateFlow()

    /** Sends a one-time code to the configured email. */
    suspend fun signInWith(provider: OTP, config: OTP.Config.() -> Unit) {
        val email = OTP.Config().apply(config).email.orEmpty()
        StandInBackend.sendCode(email)
    }

    suspend fun verifyEmailOtp(type: OtpType.Email, email: String, token: String) {
        val userId = StandInBackend.verify(email, token)
        status.value = SessionStatus.Authenticated(UserSession(UserInfo(userId, email)))
    }
}

sealed interface OtpType {
    enum class Email : OtpType { EMAIL, MAGIC_LINK, SIGNUP }
}

sealed interface SessionStatus {
    object LoadingFromStorage : SessionStatus
    class NotAuthenticated(val isSignOut: Boolean) : SessionStatus
    class Authenticated(val session: UserSession) : SessionStatus
    class RefreshFailure(val cause: Any?) : SessionStatus
}

class UserSession(val user: UserInfo?, val accessToken: String = "")

class UserInfo(val id: String, val email: String?)
