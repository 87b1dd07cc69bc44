/*
 * Passes two files and a suffix unchanged to the m_2 superclass constructor and adds no behaviour.
 */
package app.datastore;

import androidx.datastore.preferences.protobuf.m_2;

import java.io.File;

public final class PreferencesFileStore extends m_2 {
	public PreferencesFileStore(
			File preference,
			File backingFile,
			String suffix
	) {
		super(preference, backingFile, suffix);
	}
}
