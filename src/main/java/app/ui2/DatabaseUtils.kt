package app.ui2

import androidx.sqlite.SQLiteConnection

object DatabaseUtils {
    @JvmField
    var names: Array<String>? = null

    /**
     * Returns the number of rows changed by the most recent statement on the connection.
     */
    @JvmStatic
    fun countChanges(connection: SQLiteConnection): Int {
        // changes() counts per connection, so call this on the connection that ran the statement,
        // straight after it.
        connection.prepare("SELECT changes()").use { statement ->
            statement.step()
            return statement.getLong(0).toInt()
        }
    }
}
