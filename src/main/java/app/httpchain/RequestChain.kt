package app.httpchain

/** Apollo's HTTP interceptor chain (proceed with a request), under the name the app's interceptors import. */
typealias RequestChain = com.apollographql.apollo.network.http.HttpInterceptorChain
