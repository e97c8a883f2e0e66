package com.selnonex.dairyqueen.features.initialization

import app.startup.InjectableActivity

/**
 * Base of LoadingActivity: the injectable activity base in its LoadingActivity variant (any type
 * other than 1), which registers the LoadingActivity injector and holds its component manager.
 */
abstract class BaseActivity : InjectableActivity(0)
