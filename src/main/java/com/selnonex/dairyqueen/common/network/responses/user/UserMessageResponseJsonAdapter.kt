/*
 * Converts UserMessageResponse to and from JSON, keeping one adapter field per value type: String,
 * primitive Boolean, a list of MessageCTAResponse and MessageHeroContentResponse. Reading gathers
 * each key into a local and records in mask which of the two defaulted properties, ctas and
 * heroContent, actually arrived. It then calls the constructor directly if both arrived, or
 * otherwise a constructor found by reflection and cached in constructorRef. Writing passes all
 * eleven key names in a fixed order, using "cta" for the ctas property.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import xj.b0_2
import xj.i0_2
import xj.t_2
import xj.x_2
import yj.b_2
import xj.c

class UserMessageResponseJsonAdapter(moshi: Moshi) : t_2<UserMessageResponse>() {
    /**
     * Positions here must match the case numbers in b. Position 8 is "cta", which feeds the ctas
     * property, so renaming or reordering an entry means renumbering the matching case.
     */
    private val options: x_2.a_2 = x_2.a_2.a(
        "messageId",
        "rank",
        "title",
        "body",
        "messageType",
        "launchTime",
        "takeDownTime",
        "dismissable",
        "cta",
        "heroContent",
        "readAt"
    )

    private val stringAdapter: t_2<String> =
        moshi.c(String::class.java, emptySet(), "messageId")

    /**
     * Built by the same moshi.c call as stringAdapter, but used only for properties the model lets
     * be null. The read path never null-checks what it returns.
     */
    private val nullableStringAdapter: t_2<String> =
        moshi.c(String::class.java, emptySet(), "rank")

    private val booleanAdapter: t_2<Boolean> =
        moshi.c(Boolean::class.javaPrimitiveType!!, emptySet(), "dismissable")

    private val ctasAdapter: t_2<List<UserMessageResponse.MessageCTAResponse>> =
        moshi.c(
            i0_2.d(List::class.java, UserMessageResponse.MessageCTAResponse::class.java),
            emptySet(),
            "cta"
        )

    private val heroContentAdapter: t_2<UserMessageResponse.MessageHeroContentResponse> =
        moshi.c(
            UserMessageResponse.MessageHeroContentResponse::class.java,
            emptySet(),
            "heroContent"
        )

    @Volatile
    private var constructorRef: Constructor<UserMessageResponse>? = null

    override fun f(writer: b0_2, value: UserMessageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.n("messageId")
        stringAdapter.f(writer, value.messageId)
        writer.n("rank")
        nullableStringAdapter.f(writer, value.rank)
        writer.n("title")
        stringAdapter.f(writer, value.title)
        writer.n("body")
        stringAdapter.f(writer, value.body)
        writer.n("messageType")
        stringAdapter.f(writer, value.messageType)
        writer.n("launchTime")
        nullableStringAdapter.f(writer, value.launchTime)
        writer.n("takeDownTime")
        nullableStringAdapter.f(writer, value.takeDownTime)
        writer.n("dismissable")
        booleanAdapter.f(writer, value.dismissable)
        writer.n("cta")
        ctasAdapter.f(writer, value.ctas)
        writer.n("heroContent")
        heroContentAdapter.f(writer, value.heroContent)
        writer.n("readAt")
        nullableStringAdapter.f(writer, value.readAt)
        writer.l()
    }

    override fun b(reader: x_2): UserMessageResponse? {
        reader.b()

        // Starts with every bit set. Each defaulted parameter clears its own bit when its key is
        // read: bit 8 for ctas and bit 9 for heroContent, matching their positions in the
        // constructor's parameter list.
        var mask: Int = -1
        var messageId: String? = null
        var rank: String? = null
        var title: String? = null
        var body: String? = null
        var messageType: String? = null
        var launchTime: String? = null
        var takeDownTime: String? = null
        var dismissable: Boolean? = null
        var ctas: List<UserMessageResponse.MessageCTAResponse>? = null
        var heroContent: UserMessageResponse.MessageHeroContentResponse? = null
        var readAt: String? = null

        while (reader.m()) {
            when (reader.S(options)) {
                0 -> {
                    messageId = stringAdapter.b(reader)
                    // Required strings fail here on an explicit JSON null through b_2.m. A key
                    // that never appears is caught separately after the loop, through b_2.g.
                    if (messageId == null) {
                        throw b_2.m("messageId", "messageId", reader)
                    }
                }

                1 -> {
                    rank = nullableStringAdapter.b(reader)
                }

                2 -> {
                    title = stringAdapter.b(reader)
                    if (title == null) {
                        throw b_2.m("title", "title", reader)
                    }
                }

                3 -> {
                    body = stringAdapter.b(reader)
                    if (body == null) {
                        throw b_2.m("body", "body", reader)
                    }
                }

                4 -> {
                    messageType = stringAdapter.b(reader)
                    if (messageType == null) {
                        throw b_2.m("messageType", "messageType", reader)
                    }
                }

                5 -> {
                    launchTime = nullableStringAdapter.b(reader)
                }

                6 -> {
                    takeDownTime = nullableStringAdapter.b(reader)
                }

                7 -> {
                    dismissable = booleanAdapter.b(reader)
                    if (dismissable == null) {
                        throw b_2.m("dismissable", "dismissable", reader)
                    }
                }

                8 -> {
                    ctas = ctasAdapter.b(reader)
                    if (ctas == null) {
                        throw b_2.m("cta", "cta", reader)
                    }
                    // Clearing bit 8 turns -1 into 0xfffffeff, which marks ctas as supplied.
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    heroContent = heroContentAdapter.b(reader)
                    // Bit 9 is cleared even when the JSON value is null, so an explicit null
                    // counts as supplied rather than falling back to the default.
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    readAt = nullableStringAdapter.b(reader)
                }

                -1 -> {
                    reader.V()
                    reader.X()
                }
            }
        }

        reader.h()

        // Equality holds only when bits 8 and 9 were both cleared: -1, then ANDed with 0xfffffeff
        // and 0xfffffdff, gives 0xfffffcff. If either key was missing, its bit is still set and
        // the reflective branch runs.
        if (mask == 0xfffffcff.toInt()) {
            // Every parameter with a default value was present
            if (messageId == null) throw b_2.g("messageId", "messageId", reader)
            if (title == null) throw b_2.g("title", "title", reader)
            if (body == null) throw b_2.g("body", "body", reader)
            if (messageType == null) throw b_2.g("messageType", "messageType", reader)
            // dismissable is read through the primitive Boolean adapter, yet it is held in a
            // nullable local so that a missing key can be told apart from false.
            if (dismissable == null) {
                throw b_2.g("dismissable", "dismissable", reader)
            }

            return UserMessageResponse(
                messageId = messageId,
                rank = rank,
                title = title,
                body = body,
                messageType = messageType,
                launchTime = launchTime,
                takeDownTime = takeDownTime,
                dismissable = dismissable,
                ctas = ctas as List<UserMessageResponse.MessageCTAResponse>,
                heroContent = heroContent,
                readAt = readAt
            )
        } else {
            // Use reflection for parameters with defaults
            val noArgsCtor = constructorRef ?: UserMessageResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                UserMessageResponse.MessageHeroContentResponse::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                b_2.c
            ).also { constructorRef = it }
            // The mask passed here still has bit 8 or 9 set for whichever of ctas or heroContent
            // was absent. This tells the default-argument constructor to use that declared default
            // instead of the null local. The trailing null fills the final b_2.c-typed parameter,
            // and the required fields are still checked with b_2.g before the call.
            return noArgsCtor.newInstance(
                messageId
                    ?: throw b_2.g("messageId", "messageId", reader),
                rank,
                title ?: throw b_2.g("title", "title", reader),
                body ?: throw b_2.g("body", "body", reader),
                messageType ?: throw b_2.g("messageType", "messageType", reader),
                launchTime,
                takeDownTime,
                dismissable
                    ?: throw b_2.g("dismissable", "dismissable", reader),
                ctas,
                heroContent,
                readAt,
                mask,
                null
            )
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserMessageResponse)"
    }
}
