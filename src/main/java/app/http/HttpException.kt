package app.http

/** The HTTP failure of the REST calls (status code, headers; message "HTTP code: status. Response: body") under this package's name. */
typealias HttpException = app.tasks2.HttpException
