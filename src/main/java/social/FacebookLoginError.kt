package social

/** The Facebook SDK's login failure, as SignInCallback.onError receives it. */
typealias FacebookLoginError = com.facebook.FacebookException
