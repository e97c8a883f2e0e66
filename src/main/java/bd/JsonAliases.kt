package bd

/** bd is app.json: Apollo's JsonReader and JsonWriter under their shrunk names. */
typealias e_2 = app.json.e_2
typealias f_2 = app.json.f_2
