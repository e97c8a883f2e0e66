/*
 * Converts UpdateUserResponse to and from a JSON object with a single key,
 * "updateCustomerProfile", whose value goes through userAdapter, built by moshi.c for
 * UserResponse. Writing a null value throws at once. Reading returns only once a non-null user has
 * been found under that key; a null value or a missing key ends in an exception from b_2.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.Moshi
import xj.b0_2
import xj.t_2
import xj.x_2
import yj.b_2
import xj.c

class UpdateUserResponseJsonAdapter(moshi: Moshi) : t_2<UpdateUserResponse>() {
    private val options: x_2.a_2 = x_2.a_2.a("updateCustomerProfile")

    private val userAdapter: t_2<UserResponse> =
        moshi.c(UserResponse::class.java, emptySet(), "updateCustomerProfile")

    override fun f(writer: b0_2, value: UpdateUserResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.n("updateCustomerProfile")
        userAdapter.f(writer, value.user)
        writer.l()
    }

    override fun b(reader: x_2): UpdateUserResponse? {
        reader.b()
        var user: UserResponse? = null

        while (reader.m()) {
            // Case 0 matches the only name in options. Any other key falls to the -1 branch and is
            // passed over with V and X, so extra fields in the payload do not stop parsing.
            when (reader.S(options)) {
                0 -> {
                    user = userAdapter.b(reader)
                    if (user == null) {
                        throw b_2.m(
                            "updateCustomerProfile",
                            "updateCustomerProfile",
                            reader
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
            throw b_2.g("updateCustomerProfile", "updateCustomerProfile", reader)
        }

        return UpdateUserResponse(user = user)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateUserResponse)"
    }
}
