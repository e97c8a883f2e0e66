package com.google.firebase.messaging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * One class the shrinker merged several holders into, under this name: a holder of four
 * collaborators (b, c, d, e, read back by cast), a builder whose fields are set one by one, and a
 * view-model provider (store, factory, creation extras) looked up through t. What the fields hold
 * depends on the constructor that was used.
 */
class z_2 {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    private val provider: ViewModelProvider?

    /** Four collaborators, kept in b, c, d and e in that order. */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        b = first
        c = second
        d = third
        e = fourth
        provider = null
    }

    /** An empty builder; the caller fills the fields. */
    constructor(capacity: Int, flag: Boolean) {
        provider = null
    }

    /** A view-model provider over the store, the factory and the creation extras. */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
        provider = ViewModelProvider.create(store, factory, extras)
    }

    /** The view model stored under key, created by the factory the first time. */
    fun <T : ViewModel> t(key: String, modelClass: KClass<T>): T = provider!![key, modelClass]
}
