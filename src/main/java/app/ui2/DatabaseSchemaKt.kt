package app.ui2

import android.hardware.camera2.CaptureRequest
import androidx.room.util.TableInfo
import androidx.room.util.readForeignKeyFieldMappings
import androidx.room.util.readIndex
import androidx.sqlite.SQLiteConnection
import app.reflect.CameraOption
import app.reflect.CameraOptionsHolder

/**
 * The option name is a fixed prefix plus the key's own name, the declared type is Any, and the key
 * itself is passed as the third argument.
 */
fun CaptureRequest.Key<*>.toCaptureOption(): CameraOption {
    return CameraOption("camera2.captureRequest.option.$name", Any::class.java, this)
}

/** Reads the table information from this connection for the given [tableName]. */
fun readTableInfo(connection: SQLiteConnection, tableName: String): TableInfo {
    // Maps each column name to its column description. A later row with the same name would
    // replace an earlier one.
    val columns =
        connection.prepare("PRAGMA table_info(`$tableName`)").use { statement ->
            if (!statement.step()) {
                // No columns, probably table does not exist
                return@use emptyMap<String, TableInfo.Column>()
            }
            // Column positions are looked up once, after the first step. The do-while below then
            // reads that already-fetched row before stepping again, so the first column is not
            // skipped.
            val nameIndex = findColumnIndex(statement, "name")
            val typeIndex = findColumnIndex(statement, "type")
            val notNullIndex = findColumnIndex(statement, "notnull")
            val primaryKeyIndex = findColumnIndex(statement, "pk")
            val defaultValueIndex = findColumnIndex(statement, "dflt_value")
            // In SQLite, pk is 0 for columns outside the primary key and the 1-based position
            // inside it otherwise. Any nonzero notnull counts as NOT NULL. An SQL NULL default
            // becomes a Kotlin null, not a string.
            return@use buildMap {
                do {
                    val name = statement.getText(nameIndex)
                    put(
                        name,
                        TableInfo.Column(
                            name = name,
                            type = statement.getText(typeIndex),
                            notNull = statement.getLong(notNullIndex) != 0L,
                            primaryKeyPosition = statement.getLong(primaryKeyIndex).toInt(),
                            defaultValue =
                                if (statement.isNull(defaultValueIndex)) null
                                else statement.getText(defaultValueIndex),
                            createdFrom = 2,
                        ),
                    )
                } while (statement.step())
            }
        }

    // foreign_key_list returns one row per column of each key. A two-column key with id 0 gives
    // rows seq 0 and seq 1; only the seq 0 row creates a ForeignKey, whose column lists come from
    // all mappings with id 0.
    val foreignKeys =
        connection.prepare("PRAGMA foreign_key_list(`$tableName`)").use { statement ->
            val idColumnIndex = findColumnIndex(statement, "id")
            val seqColumnIndex = findColumnIndex(statement, "seq")
            val tableColumnIndex = findColumnIndex(statement, "table")
            val onDeleteColumnIndex = findColumnIndex(statement, "on_delete")
            val onUpdateColumnIndex = findColumnIndex(statement, "on_update")
            // The mapping reader walks the same statement, so reset rewinds it before the rows are
            // read again below.
            val ordered = readForeignKeyFieldMappings(statement)
            statement.reset()
            buildSet {
                while (statement.step()) {
                    if (statement.getLong(seqColumnIndex) != 0L) {
                        continue
                    }
                    val id = statement.getLong(idColumnIndex).toInt()
                    val foreignKeys = ordered.filter { it.id == id }
                    add(
                        TableInfo.ForeignKey(
                            referenceTable = statement.getText(tableColumnIndex),
                            onDelete = statement.getText(onDeleteColumnIndex),
                            onUpdate = statement.getText(onUpdateColumnIndex),
                            columnNames = foreignKeys.map { it.from },
                            referenceColumnNames = foreignKeys.map { it.to },
                        ),
                    )
                }
            }
        }

    val indexes =
        connection.prepare("PRAGMA index_list(`$tableName`)").use { statement ->
            val nameIndex = findColumnIndex(statement, "name")
            val originIndex = findColumnIndex(statement, "origin")
            val uniqueIndex = findColumnIndex(statement, "unique")
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                return@use null
            }
            buildSet {
                while (statement.step()) {
                    // Only indices created with CREATE INDEX
                    if ("c" == statement.getText(originIndex)) {
                        val name = statement.getText(nameIndex)
                        // Only a stored value of exactly 1 marks the index as unique.
                        val unique = statement.getLong(uniqueIndex) == 1L
                        // This return leaves the whole use block, so the set built so far is
                        // dropped and indexes becomes null.
                        val index = readIndex(connection, name, unique) ?: return@use null
                        add(index)
                    }
                }
            }
        }
    return TableInfo(name = tableName, columns = columns, foreignKeys = foreignKeys, indices = indexes)
}

/**
 * Entries whose value is not a CaptureRequest.Key, or whose stored value is null, are skipped. The
 * LinkedHashMap keeps the order in which keys are visited.
 */
fun CameraOptionsHolder.toOptionMap(): LinkedHashMap<CaptureRequest.Key<*>, Any> {
    val map = LinkedHashMap<CaptureRequest.Key<*>, Any>()
    keys.forEach { key ->
        val captureRequestsKey = key.value as? CaptureRequest.Key<*> ?: return@forEach
        val value = get(key) ?: return@forEach
        map[captureRequestsKey] = value
    }

    return map
}
