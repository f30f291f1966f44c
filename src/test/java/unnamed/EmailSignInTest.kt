package unnamed

import io.github.jan.supabase.StandInBackend
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmailSignInTest {

    private fun repository() =
        ComponentManager.app(RuntimeEnvironment.getApplication()).subscriptionRepositoryProvider.get() as SubscriptionRepository

    @Test
    fun theIssuedCodeSignsInAndBringsTheSubscriptionAWrongOrEmptyCodeIsRefused() = runBlocking {
        StandInBackend.reset()
        val repository = repository()
        val email = "sam@example.com"
        repository.deleteUserData(email)
        val userId = StandInBackend.userId(email)!!
        StandInBackend.upsert("user_app_access", buildJsonObject {
            put("id", JsonPrimitive("1"))
            put("user_id", JsonPrimitive(userId))
            put("application_slug", JsonPrimitive("ixraria"))
            put("status", JsonPrimitive("active"))
            put("valid_until", JsonPrimitive("2999-01-01T00:00:00Z"))
        })

        for (wrong in listOf("", "000000")) {
            assertTrue(runCatching { repository.sendEmailOtp(email, wrong) }.isFailure)
        }
        assertNull(repository.subscriptionState.value)

        repository.sendEmailOtp(email, StandInBackend.lastCode(email)!!)
        assertEquals("active", repository.subscriptionState.value!!.status)
    }
}
