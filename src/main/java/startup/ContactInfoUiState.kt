package startup

/** One entry the loading screen appends to its ui state; the screen gives each a fresh id. */
class ContactInfoUiState {
    var id: Long = 0L
}
