package com.sdk.getidlib.app.di

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.app.navigation.CiceroneNavigation
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.events.EventsRepository
import com.sdk.getidlib.model.data.repository.events.EventsRepositoryImpl
import com.sdk.getidlib.model.data.repository.flow.FlowRepository

class AppComponent(context: Context, apiUrl: String, flow: List<ScreenFlowItem>) {
    private val repository = RepositoryComponent(context, NetworkComponent(apiUrl), flow)
    private val navigation = CiceroneNavigation()

    fun getRepository() = repository
    fun getNavigation() = navigation
}

class RepositoryComponent(context: Context, networkComponent: NetworkComponent, flow: List<ScreenFlowItem>) {
    private val flowRepository = FlowRepository(flow)
    private val eventsRepository = EventsRepositoryImpl(networkComponent, LocalBroadcastManager.getInstance(context))
    private val documentTypeRepository = DocumentTypeRepository()

    fun flowRepository() = flowRepository
    fun eventsRepository(): EventsRepository = eventsRepository
    fun documentTypeRepository() = documentTypeRepository
}
