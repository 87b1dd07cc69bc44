/*
 * Runs one of three actions on a TipsViewModel. Mode 0 starts a LoadGossipCoroutine through
 * nl.b0_2.t. Mode 1 clears the search query in both the UI state and the searchQuery flow and then
 * calls applyFilters. Every other mode toggles search.
 */
package app.premium;

import androidx.lifecycle.r0_2;

import app.gossip.LoadGossipCoroutine;
import app.gossip.TipsUiState;
import app.gossip.TipsViewModel;

import app.flow.debounce.y0_2;

public final class ViewModelAction implements bl.a_2 {
    public final int mode;
    public final TipsViewModel viewModel;

    public ViewModelAction(TipsViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        ok.a0_2 unit = ok.a0_2.a;
        switch (this.mode) {
            case 0:
                TipsViewModel viewModel = this.viewModel;
                viewModel.getClass();
                // The coroutine is built with 2, the view model and true, and the result of
                // nl.b0_2.t is not kept.
                nl.b0_2.t(r0_2.g(viewModel), null, new LoadGossipCoroutine(2, viewModel, null, true), 3);
                return unit;
            case 1:
                TipsViewModel viewModel2 = this.viewModel;
                y0_2 mutableFlow = viewModel2.mutableState;
                // The UI state's query becomes an empty string before the searchQuery flow is
                // cleared, so applyFilters runs only after both hold the empty string.
                mutableFlow.j(null, TipsUiState.copy((TipsUiState) mutableFlow.getValue(), false, null, null, null, "", false, null, false, null, 0, 1007));
                y0_2 mutableFlow2 = viewModel2.searchQuery;
                mutableFlow2.getClass();
                mutableFlow2.j(null, "");
                viewModel2.applyFilters();
                return unit;
            default:
                // Toggle search; closing it also clears the query and refilters.
                TipsViewModel viewModel3 = this.viewModel;
                // wasSearchActive is the search state before the toggle. Opening keeps the current
                // query text and neither resets the searchQuery flow nor refilters.
                boolean wasSearchActive = ((TipsUiState) viewModel3.mutableState.getValue()).isSearchActive;
                y0_2 mutableFlow3 = viewModel3.mutableState;
                // For example, an open search with query team ends with an empty query and
                // isSearchActive false. A closed search with query team keeps team and sets
                // isSearchActive to true.
                mutableFlow3.j(null, TipsUiState.copy((TipsUiState) mutableFlow3.getValue(), false, null, null, null, wasSearchActive ? "" : ((TipsUiState) mutableFlow3.getValue()).searchQuery, !wasSearchActive, null, false, null, 0, 975));
                if (wasSearchActive) {
                    y0_2 mutableFlow4 = viewModel3.searchQuery;
                    mutableFlow4.getClass();
                    mutableFlow4.j(null, "");
                    viewModel3.applyFilters();
                }
                return unit;
        }
    }
}
