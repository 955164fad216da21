/*
 * Minimal MVP contract: a presenter holds its view and gets onStart, which is empty in
 * BasePresenterImpl.
 */
package com.sdk.getidlib.presentation.global

interface BaseContract {
    interface View

    interface Presenter<V : View> {
        var view: V
        fun onStart()
    }
}

abstract class BasePresenterImpl<V : BaseContract.View> : BaseContract.Presenter<V> {
    override fun onStart() {}
}
