package app.checkout2

/** The picture of a delivery order's current status, under the name the delivery line takes it by. */
typealias EditProfileUiState = RadarStatusImage
