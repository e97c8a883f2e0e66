package app.wallet

/** The saved cards could not be loaded. */
object WalletLoadFailed
