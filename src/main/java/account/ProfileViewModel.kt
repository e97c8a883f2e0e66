package account

/** The profile screen's view model under the name the view-model graph imports, as profile.ProfileViewModel. */
typealias ProfileViewModel = profile.ProfileViewModel
