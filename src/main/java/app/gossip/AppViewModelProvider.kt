package app.gossip

import android.content.Context
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.api.PredictionApi
import app.api.PredictionApiClient
import app.predictions.LiveRepository
import app.predictions.GossipRepository
import app.predictions.PredictionRepository
import app.predictions.TipsCacheRepository

/**
 * Builds each tab's view model with its repository. All of them share one PredictionApi, so the
 * process keeps a single OkHttp client and connection pool. In a composable:
 * `val vm: GossipViewModel = viewModel(factory = AppViewModelProvider.Factory)`.
 */
object AppViewModelProvider {
    @Volatile
    private var api: PredictionApi? = null

    /** The one PredictionApi of the process, made on first use from the MY_BASE_URL setting. */
    fun predictionApi(context: Context): PredictionApi =
        api ?: synchronized(this) { api ?: PredictionApiClient.create(context.applicationContext).also { api = it } }

    // The activity and every navigation entry hand the Application to view-model factories.
    private fun CreationExtras.app(): Context = checkNotNull(this[APPLICATION_KEY])

    val Factory = viewModelFactory {
        initializer { GossipViewModel(GossipRepository(predictionApi(app()))) }
        initializer { LiveViewModel(LiveRepository(predictionApi(app())), com.syladex.connectivityFlow(app())) }
        initializer { PredictionsViewModel(PredictionRepository(app(), predictionApi(app()))) }
        initializer { TipsViewModel(TipsCacheRepository(app(), predictionApi(app()))) }
    }
}
