package com.syladex

import android.content.Context
import kotlinx.coroutines.flow.Flow

/** The name the home dashboard reaches [connectivityFlow] by. */
object ConnectivityFlow {
    fun observe(context: Context): Flow<Boolean> = connectivityFlow(context)
}
