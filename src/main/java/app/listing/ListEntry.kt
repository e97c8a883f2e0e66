package app.listing

import app.auth3.DqHttpError

/** An error of a response as MappingFunction kind 3 reads it (ApiResult joins their messages): its text is its value. */
typealias ListEntry = DqHttpError

val ListEntry.value: String get() = message
