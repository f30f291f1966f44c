/*
 * Stand-in for supabase-kt's RestException (not served): an error answer of the backend.
 */
package io.github.jan.supabase.exceptions

open class RestException(val error: String, val description: String?, val statusCode: Int) :
    Exception(if (description == null) error else "$error: $description")
