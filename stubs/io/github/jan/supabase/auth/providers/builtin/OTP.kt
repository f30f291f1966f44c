/*
 * Stand-in for supabase-kt's one-time-code auth provider (not served).
 */
package io.github.jan.supabase.auth.providers.builtin

object OTP {
    class Config {
        var email: String? = null
    }
}
