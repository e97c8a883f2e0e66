package k50

/** Retrofit's HTTP annotations under their shrunk names. */
typealias a_2 = retrofit2.http.Body
typealias i_2 = retrofit2.http.Header
typealias o_2 = retrofit2.http.POST
