package bindings

/** What the view-model graph hands the view models under this name (slots 47 take it as DelegateAdapter). */
typealias BindingHolder = app.delegate.DelegateAdapter
