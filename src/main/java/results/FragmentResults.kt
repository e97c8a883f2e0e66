package results

/** The same fragment-result helper under the package the older screens import. */
typealias FragmentResults = app.results.FragmentResults
