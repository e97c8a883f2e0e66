/*
 * Converts MessageCTAResponse to and from a JSON object with keys "type", "link" and "label", all
 * passed through a single String adapter. The model declares all three properties nullable, yet
 * reading rejects a null value with b_2.m and an absent key with b_2.g. As a result, only objects
 * carrying all three strings are produced.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.Moshi
import xj.b0_2
import xj.t_2
import xj.x_2
import yj.b_2
import xj.c

class UserMessageResponse_MessageCTAResponseJsonAdapter(
    moshi: Moshi
) : t_2<UserMessageResponse.MessageCTAResponse>() {
    /**
     * The order fixes the case numbers in b: 0 is type, 1 is link and 2 is label.
     */
    private val options: x_2.a_2 = x_2.a_2.a("type", "link", "label")

    private val stringAdapter: t_2<String> =
        moshi.c(String::class.java, emptySet(), "type")

    override fun f(writer: b0_2, value: UserMessageResponse.MessageCTAResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.n("type")
        stringAdapter.f(writer, value.type)
        writer.n("link")
        stringAdapter.f(writer, value.link)
        writer.n("label")
        stringAdapter.f(writer, value.label)
        writer.l()
    }

    override fun b(reader: x_2): UserMessageResponse.MessageCTAResponse? {
        reader.b()

        var type: String? = null
        var link: String? = null
        var label: String? = null

        while (reader.m()) {
            when (reader.S(options)) {
                0 -> {
                    type = stringAdapter.b(reader)
                    if (type == null) {
                        throw b_2.m("type", "type", reader)
                    }
                }
                1 -> {
                    link = stringAdapter.b(reader)
                    if (link == null) {
                        throw b_2.m("link", "link", reader)
                    }
                }
                2 -> {
                    label = stringAdapter.b(reader)
                    if (label == null) {
                        throw b_2.m("label", "label", reader)
                    }
                }
                -1 -> {
                    // Keys outside options, such as any extra field in the payload, land here and
                    // are passed over with V and X instead of failing the read.
                    reader.V();
                    reader.X()
                }
            }
        }

        reader.h()

        // These checks run only after the whole object has been consumed, so a missing key is
        // reported after reading ends. For example, an object with only type and link fails here
        // on label.
        if (type == null) throw b_2.g("type", "type", reader)
        if (link == null) throw b_2.g("link", "link", reader)
        if (label == null) throw b_2.g("label", "label", reader)

        return UserMessageResponse.MessageCTAResponse(
            type = type,
            link = link,
            label = label
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserMessageResponse.MessageCTAResponse)"
    }
}
