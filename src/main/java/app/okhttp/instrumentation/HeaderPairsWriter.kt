/*
 * Sends each header name once to the classifier with all its values joined into one string, such
 * as values "a" and "b" becoming "a;b".
 */
package app.okhttp.instrumentation

import okhttp3.Request

// Passes each request header to the classifier, with multiple values joined by ';'.
object HeaderPairsWriter : Function2<Request, Function2<String, String, Unit>, Unit> {

    override fun invoke(carrier: Request, classifier: Function2<String, String, Unit>) {
        val headers = carrier.headers.toMultimap()
        val pairs = ArrayList<Pair<String, String>>(headers.size)
        for ((key, values) in headers) {
            val joined = values.joinToString(";")
            pairs.add(Pair(key, joined))
        }
        // toMultimap already groups values by name, so each name reaches the classifier once.
        for ((key, value) in pairs.toMap()) {
            classifier.invoke(key, value)
        }
    }
}
