package app.callback;

import reactive.Outcome;

/** Callback that receives a result. */
public interface ResultCallback {

	/**
	 * Receives the result.
	 *
	 * @param result the result to receive
	 */
	void onResult(Outcome result);
}
