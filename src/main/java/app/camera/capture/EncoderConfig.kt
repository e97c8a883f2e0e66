package app.camera.capture

/** What the view-model graph hands the view models under this name (slots 6,7,58,69 take it as SignUpErrorMessages). */
typealias EncoderConfig = app.content.SignUpErrorMessages
