package app.content

import app.auth3.GraphQlApi

/**
 * The content server as a source of the analytics events' content (the app component hands it to
 * the event factory of the start screen's tracker): the content API client.
 */
class ContentDataSource(val contentApi: GraphQlApi)
