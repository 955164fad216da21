/*
 * Builds the SDK's object graph from the host context, API base URL and screen flow, and
 * GetIDSDK.start makes a new one on each call. Repositories and navigation are created once here
 * and handed out unchanged, so every caller shares the same flow state and router. getRepository
 * returns the component itself, so getRepository().flowRepository() reaches the same instances.
 */
package com.sdk.getidlib.app.di

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.app.navigation.CiceroneNavigation
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.events.EventsRepositoryImpl
import com.sdk.getidlib.model.data.repository.flow.FlowRepository

class AppComponent(context: Context, apiUrl: String, flow: List<ScreenFlowItem>) {
    private val flowRepository = FlowRepository(flow)
    private val eventsRepository = EventsRepositoryImpl(NetworkComponent(apiUrl), LocalBroadcastManager.getInstance(context))
    private val documentTypeRepository = DocumentTypeRepository()
    private val navigation = CiceroneNavigation()

    fun getRepository() = this
    fun flowRepository() = flowRepository
    fun eventsRepository() = eventsRepository
    fun documentTypeRepository() = documentTypeRepository
    fun getNavigation() = navigation
}
