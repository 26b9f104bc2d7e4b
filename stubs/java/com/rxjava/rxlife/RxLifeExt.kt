// Stand-in for the RxLife library (com.rxjava.rxlife, not served here): the Kotlin `life`
// extension, `observable.life(owner)` = `observable.as(RxLife.as(owner))`.
@file:JvmName("RxLifeKt")

package com.rxjava.rxlife

import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable

fun <T> Observable<T>.life(owner: LifecycleOwner): ObservableLife<T> = this.`as`(RxLife.`as`<T>(owner))
