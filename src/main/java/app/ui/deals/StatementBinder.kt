/*
 * Subclasses supply the SQL and bind its parameters, while bindAndExecute prepares the statement,
 * binds, steps once and closes it. Null data is skipped without touching the connection.
 */
package app.ui.deals

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal abstract class StatementBinder<T : Any> {
    abstract fun sqlStatement(): String

    abstract fun bindValue(statement: SQLiteStatement, data: T)

    fun bindAndExecute(connection: SQLiteConnection, data: T?) {
        if (data == null) return
        connection.prepare(sqlStatement()).use { statement ->
            bindValue(statement, data)
            statement.step()
        }
    }
}
