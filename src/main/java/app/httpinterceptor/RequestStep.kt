package app.httpinterceptor

/** Apollo's HTTP interceptor, under the name the app's interceptors implement. */
typealias RequestStep = com.apollographql.apollo.network.http.HttpInterceptor
