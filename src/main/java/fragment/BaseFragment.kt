package fragment

/** The app's fragment base under the name these fragments import. */
typealias BaseFragment = base.BaseFragment
