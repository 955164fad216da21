package com.sdk.getidlib.presentation.global

abstract class BasePresenterImpl<V : BaseContract.View> : BaseContract.Presenter<V> {
    override fun onStart() {}
}
