package app.gossip

import app.predictions.model.Gossip

/**
 * isShowingYesterday is true when the loaded gossip is not dated today.
 */
data class GossipUiState(val isLoading: Boolean, 
                    val gossip: Gossip?, val isShowingYesterday: Boolean, val error: String?)
