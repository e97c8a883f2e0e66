package app.compose3

/** The kind of message a sheet shows; an error sheet shows its title in the error colour. */
enum class SheetContentType {
    INFO,
    ERROR,
}
