/*
 * Describes the GetRewardsHistory query, which sends one required loyaltyAccessToken and reads
 * back a list of history entries. Each entry has a date, description, event title, event value and
 * point total. serializeVariables writes the token as the only variable, and responseAdapter
 * passes parsing to GetRewardsHistoryAdapter.
 */
package app.graphql

import adapters.GetRewardsHistoryAdapter
import graphql.Adapters
import graphql.CustomScalarAdapters
import graphql.GraphQLQuery
import app.json.JsonWriter
import app.json.writeName

data class GetRewardsHistoryQuery(
    val loyaltyAccessToken: String,
) : GraphQLQuery
{
    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean)
    {
        writer.writeName("loyaltyAccessToken")
        // The token is a non-null String matching its String! declaration, so it is always sent.
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, loyaltyAccessToken)
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun responseAdapter() =
        Adapters.objectAdapter(GetRewardsHistoryAdapter, false)

    companion object {
        const val OPERATION_ID: String = "236c792c9cde9d77740e16682527fb10204587cf5e326e7a09a4930de89934ee"

        val QUERY_DOCUMENT: String =
            "query GetRewardsHistory(\$loyaltyAccessToken: String!) { rewardsHistory(loyaltyAccessToken: \$loyaltyAccessToken) { date description eventTitle eventValue totalPoints } }"

        const val OPERATION_NAME: String = "GetRewardsHistory"
    }
}
