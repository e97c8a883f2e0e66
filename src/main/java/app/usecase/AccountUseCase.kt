package app.usecase

import app.account.AccountRepository

/** The account actions of a screen, over the app's one account repository. */
class AccountUseCase(val accountRepository: AccountRepository)
