/*
 * Converts SignUpResponse to and from a JSON object holding one key, "signup", whose value is
 * handed to userAdapter, built by moshi.c for UserResponse. The read path passes over any other
 * key with V and X. It returns only when a non-null user was found under "signup".
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.Moshi
import xj.b0_2
import xj.t_2
import xj.x_2
import yj.b_2
import xj.c

class SignUpResponseJsonAdapter(moshi: Moshi) : t_2<SignUpResponse>() {
    private val options: x_2.a_2 = x_2.a_2.a("signup")

    private val userAdapter: t_2<UserResponse> =
        moshi.c(UserResponse::class.java, emptySet(), "signup")

    override fun f(writer: b0_2, value: SignUpResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.n("signup")
        userAdapter.f(writer, value.user)
        writer.l()
    }

    /**
     * A null user under "signup" fails at once through b_2.m. A missing key is caught only after
     * the loop, through b_2.g, so neither case yields a SignUpResponse with no user.
     */
    override fun b(reader: x_2): SignUpResponse? {
        reader.b()
        var user: UserResponse? = null

        while (reader.m()) {
            when (reader.S(options)) {
                0 -> {
                    user = userAdapter.b(reader)
                    if (user == null) {
                        throw b_2.m(
                            "signup", "signup", reader
                        )
                    }
                }
                -1 -> {
                    reader.V();
                    reader.X()
                }
            }
        }

        reader.h()

        if (user == null) {
            throw b_2.g("signup", "signup", reader)
        }

        return SignUpResponse(user = user)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SignUpResponse)"
    }
}
