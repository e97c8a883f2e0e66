/*
 * View model that exposes the account repository and locale provider; BelbeNoContent reads them to
 * decide whether the user is anonymous and whether the country is Canada.
 */
package belbeno

import app.account.AccountRepository
import app.account.LocaleProviderImpl
import app.livedata.ActivityViewState
import javax.inject.Inject
import viewmodel.BaseViewModel

class BelbeNoViewModel @Inject constructor(
    activityViewState: ActivityViewState,
    val userRepository: AccountRepository,
    val localeProvider: LocaleProviderImpl
) : BaseViewModel(activityViewState)
