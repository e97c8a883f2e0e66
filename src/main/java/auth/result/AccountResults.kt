package auth.result

import app.auth3.DqHttpError
import com.selnonex.dairyqueen.common.domain.user.User

/**
 * What creating an account (AccountRepository.login) gives: the new account's tokens and profile,
 * or why the server refused it. (SuccessState is in its own file: it waits on
 * AuthenticationInformation.)
 */
sealed class AccountCreationResult

class FailureState(val errorType: AccountCreationError) : AccountCreationResult()

/** The server's reason for refusing a new account; the originalError is its first GraphQL error. */
sealed class AccountCreationError

class InvalidAccountDetailsState(val originalError: DqHttpError) : AccountCreationError()

class InvalidReferralCodeState(val originalError: DqHttpError) : AccountCreationError()

class UnknownErrorState(val originalError: DqHttpError?) : AccountCreationError()

/**
 * What completing an existing account (AccountRepository.signUp: the profile of a social or
 * incomplete sign-in) gives: the updated user, or why the server refused it.
 */
sealed class AccountUpdateResult

class Success(val user: User) : AccountUpdateResult()

class Failure(val errorType: AccountUpdateError) : AccountUpdateResult()

sealed class AccountUpdateError

class InvalidAccountDetails(val originalError: DqHttpError) : AccountUpdateError()

class InvalidReferralCode(val originalError: DqHttpError) : AccountUpdateError()

class UnknownError(val originalError: DqHttpError?) : AccountUpdateError()

/** What a profile update gives (the profile screen's handleResult). */
sealed class AuthResult

class SuccessWrapper(val user: User) : AuthResult()

class FailureWrapper(val errorType: ProfileUpdateError) : AuthResult()

sealed class ProfileUpdateError

class InvalidAccountDetailsResult(val originalError: DqHttpError) : ProfileUpdateError()

class UnknownErrorResult(val originalError: DqHttpError?) : ProfileUpdateError()
