package app.feedback

import app.account.PhoneVerificationRepository
import app.auth3.ApolloDataSource
import app.auth3.NetworkException
import app.auth4.OrderClient
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.ordering.OrderingServer
import stubs.ordering.OrderingState

/**
 * The feedback form's sender (the repository FeedbackViewModel holds as appFeedbackRepository)
 * against the ordering API's stand-in over real HTTP, through the app's PostConsumerFeedback
 * operation: the feedback is stored by the server, and a rating the server refuses comes back as
 * an exception carrying the server's reason, with nothing stored.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the client needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedbackSubmissionTest {

    companion object {
        private val state = OrderingState()
        private val server = OrderingServer(state)

        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("server.ordering.url", server.start(0))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("server.ordering.url")
            server.stop()
        }
    }

    private val repository = PhoneVerificationRepository(ApolloDataSource(OrderClient.apolloClient()))

    @Test
    fun feedbackReachesTheServerAndARefusedRatingThrows() = runBlocking {
        val before = state.feedback.size
        // Parameters as the repository names them: rating, first name, last name, comment, e-mail,
        // country, phone.
        repository.sendVerificationCode(4, "Pat", "Fan", "Great blizzard", "pat@example.com", "US", "15551234567")
        assertEquals(before + 1, state.feedback.size)
        val stored = state.feedback.last()
        assertEquals("Pat Fan", stored.name)
        assertEquals("pat@example.com", stored.email)
        assertEquals(4, stored.rating)
        assertEquals("Great blizzard", stored.comment)

        try {
            repository.sendVerificationCode(0, "Pat", "Fan", "No stars", "pat@example.com", "US", "5551234567")
            fail("a refused rating must throw")
        } catch (e: Exception) {
            assertTrue(e is NetworkException)
            assertTrue(e.message!!.contains("InvalidRating"))
        }
        assertEquals(before + 1, state.feedback.size)
    }
}
