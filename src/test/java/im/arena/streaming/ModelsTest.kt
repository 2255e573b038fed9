/*
 * Checks two model behaviours under Robolectric: the OrderBy and Priority normalize helpers, and
 * that a Live with nested event and publisher values comes back equal after a round trip through a
 * Parcel.
 */
package im.arena.streaming

import android.os.Parcel
import com.google.firebase.firestore.Query
import im.arena.streaming.model.Config
import im.arena.streaming.model.EventInfo
import im.arena.streaming.model.Flag
import im.arena.streaming.model.Live
import im.arena.streaming.model.MonetizationData
import im.arena.streaming.model.OrderBy
import im.arena.streaming.model.Priority
import im.arena.streaming.model.Publisher
import im.arena.streaming.model.Sport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelsTest {

    @Test
    fun `order helpers normalize as their comments say`() {
        // A missing order falls back to newest.
        assertEquals(OrderBy.NEWEST, OrderBy.normalize(null as String?))
        // The string match ignores case.
        assertEquals(OrderBy.NEWEST, OrderBy.normalize("NeWeSt"))
        // Any other string counts as oldest.
        assertEquals(OrderBy.OLDEST, OrderBy.normalize("foo"))
        // Newest first means descending; oldest first means ascending.
        assertEquals(Query.Direction.DESCENDING, OrderBy.normalize(OrderBy.NEWEST))
        assertEquals(Query.Direction.ASCENDING, OrderBy.normalize(OrderBy.OLDEST))
        assertEquals(Query.Direction.ASCENDING, Priority.normalize(Priority.ASCENDING))
        assertEquals(Query.Direction.DESCENDING, Priority.normalize(Priority.DESCENDING))
    }

    @Test
    fun `a liveblog goes through a Parcel and comes back equal`() {
        val live = Live(
            EventInfo(sport = Sport("soccer", "Soccer"), name = "Cup Final", startDate = 5, streams = listOf("hd")),
            Publisher(
                slug = "demo-publisher", photo = "https://images.example/demo.png", config = Config(true, "en"),
                featureFlags = hashMapOf("chat" to Flag(true)), monetizationData = MonetizationData(listOf("top-banner")),
            ),
        )
        val parcel = Parcel.obtain()
        parcel.writeParcelable(live, 0)
        // Rewinds to the start so the read sees what was just written.
        parcel.setDataPosition(0)
        // The class loader is used to find the written class by name.
        assertEquals(live, parcel.readParcelable<Live>(Live::class.java.classLoader))
        // Returns the Parcel to the pool once done.
        parcel.recycle()
    }
}
