/*
 * Reads and writes an Image5 as a groupName and fileName pair. b stores fields while the value E0
 * returns is 0 or 1 and then requires groupName. a writes both names, each followed by its value,
 * in a fixed order.
 */
package app.menu4

import app.ui.deals.ActionButton
import app.json.O0
import app.json.E0
import com.apollographql.apollo.api.CustomScalarAdapters

object GroupFileNameAdapter2 : xc.a_2<Image5> {
    /**
     * Positions in this list match the when branches in b: 0 is groupName and 1 is fileName.
     */
    val RESPONSE_NAMES = listOf("groupName","fileName")
    override fun b(reader: app.json.e_2, customScalarAdapters: CustomScalarAdapters): Image5 {
        var groupName : String? = null
        var fileName : String? = null

        // A repeated name overwrites the earlier value, and any result other than 0 or 1 ends the
        // loop.
        while(true) {
            when(reader.E0(RESPONSE_NAMES)) {
                0 -> groupName = xc.c_2.a.b(reader, customScalarAdapters)
                1 -> fileName = xc.c_2.h.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // fileName may stay null, but a missing groupName stops the read: after missingValue, a
        // NullPointerException is thrown if that call returns.
        if(groupName == null) {
            ActionButton.missingValue(reader, "groupName")
            throw NullPointerException()
        }

        return Image5(groupName, fileName)
    }

    override fun a(writer: app.json.f_2, customScalarAdapters: CustomScalarAdapters, value: Image5) {
        writer.O0("groupName") 
        xc.c_2.a.a(writer, customScalarAdapters, value.groupName)
        writer.O0("fileName") 
        xc.c_2.h.a(writer, customScalarAdapters, value.fileName)
    }

}
