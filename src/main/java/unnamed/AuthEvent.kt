package unnamed

import io.github.jan.supabase.auth.SessionStatus
import io.github.jan.supabase.exceptions.RestException

/** A signed-in session status of the backend's auth (its Authenticated status). */
typealias AuthEvent = SessionStatus.Authenticated

/** An error answer of the backend (its RestException); `error` is the error code. */
typealias UserException = RestException
