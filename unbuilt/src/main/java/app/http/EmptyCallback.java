/*
 * A ResultCallback that declares no members of its own.
 */
package app.http;

import app.web.ResultCallback;

public final class EmptyCallback implements ResultCallback {}
