package app.httpresponse

/** Apollo's HTTP response, under the name the app's interceptors return. */
typealias Response2 = com.apollographql.apollo.api.http.HttpResponse
