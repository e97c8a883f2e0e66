/*
 * Describes a GraphQL mutation that posts a feedback entry: six contact and text strings plus an
 * Int rating, all required by the document. d() writes each of the seven variables, and the
 * response is a single field with no selection set, read through PostConsumerFeedbackAdapter.
 * Equality and hashing cover all seven fields.
 */
package app.graphql

import app.graphql.adapter.PostConsumerFeedbackAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.c_2
import xc.p_2

/**
 * Nothing here checks rating's range or the strings' contents; a rating of 0 or a negative number
 * is sent as given.
 */
class PostConsumerFeedbackMutation(
    val firstName: String,
    val lastName: String,
    val emailAddress: String,
    val phoneNumber: String,
    val countryName: String,
    val rating: Int,
    val comment: String,
) : p_2 {
    // Adapter for the response data
    override fun a(): c0_2 = c_2.c(PostConsumerFeedbackAdapter, false)

    // Operation id
    override fun b(): String =
        "38cca8d20d517f9c79104aa46dbf7d9ce57a727770d9e973f825e023196016a9"

    // GraphQL document
    override fun c(): String =
        "mutation PostConsumerFeedback(\$firstName: String!, \$lastName: String!, \$emailAddress: String!, \$phoneNumber: String!, \$countryName: String!, \$rating: Int!, \$comment: String!) { postConsumerFeedback(firstName: \$firstName, lastName: \$lastName, emailAddress: \$emailAddress, phoneNumber: \$phoneNumber, countryName: \$countryName, rating: \$rating, comment: \$comment) }"

    // Writes the operation variables
    override fun d(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // Each name written here must equal the matching $-variable in c(), since the server binds
        // variables by name.
        writer.O0("firstName")
        c_2.a.a(writer, customScalarAdapters, this.firstName)
        writer.O0("lastName")
        c_2.a.a(writer, customScalarAdapters, this.lastName)
        writer.O0("emailAddress")
        c_2.a.a(writer, customScalarAdapters, this.emailAddress)
        writer.O0("phoneNumber")
        c_2.a.a(writer, customScalarAdapters, this.phoneNumber)
        writer.O0("countryName")
        c_2.a.a(writer, customScalarAdapters, this.countryName)
        // rating is the one Int, so it goes through c_2.b where the six Strings use c_2.a.
        writer.O0("rating")
        c_2.b.a(writer, customScalarAdapters, this.rating)
        writer.O0("comment")
        c_2.a.a(writer, customScalarAdapters, this.comment)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostConsumerFeedbackMutation) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (emailAddress != other.emailAddress) return false
        if (phoneNumber != other.phoneNumber) return false
        if (countryName != other.countryName) return false
        if (rating != other.rating) return false
        if (comment != other.comment) return false
        return true
    }

    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + emailAddress.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + countryName.hashCode()
        // Int.hashCode() is the value itself, so a rating of 5 adds 5 after the running total is
        // multiplied by 31.
        result = 31 * result + rating.hashCode()
        result = 31 * result + comment.hashCode()
        return result
    }

    override fun name(): String = "PostConsumerFeedback"

    override fun toString(): String =
        "PostConsumerFeedbackMutation(firstName=$firstName, lastName=$lastName, emailAddress=$emailAddress, phoneNumber=$phoneNumber, countryName=$countryName, rating=$rating, comment=$comment)"
}
