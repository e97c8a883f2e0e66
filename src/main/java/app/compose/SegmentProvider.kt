package app.compose

/**
 * The binding the main and splash view-model slots wrap in a TaggedWrapper (`segmentsProvider`):
 * the fan-referral repository. MainViewModel reads that wrapper as its appConfigRepository, the
 * TaggedWrapper of kind 22 (TaggedWrapper(FanReferralRepository)), whose referral content the
 * sign-up coroutines refresh and read (UserSignUpCollector casts it to FanReferralRepository).
 */
typealias SegmentProvider = app.account.FanReferralRepository
