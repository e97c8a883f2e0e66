package exceptions

/**
 * A GraphQL response that carried neither data nor a usable error; [message] is the first
 * error's message when there is one. Reported with the GraphQL response error tag.
 */
class SuspendableException(message: String) : Exception(message)
