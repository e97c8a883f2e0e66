package app.dispatch11

/** The AppCompat activity base under the name the onboarding host extends. */
typealias ThemedContext = androidx.appcompat.app.AppCompatActivity
