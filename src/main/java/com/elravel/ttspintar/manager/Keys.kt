/*
 * Exposes apiKey from a native library loaded on first use.
 */
package com.elravel.ttspintar.manager

object Keys {

    external fun apiKey(): String

    init {
        System.loadLibrary("api-keys")
    }
}
