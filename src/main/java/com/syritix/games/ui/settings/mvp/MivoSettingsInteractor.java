/*
 * Declares the settings interactor type with no methods, so callers can hold it only as a type.
 */
package com.syritix.games.ui.settings.mvp;

public interface MivoSettingsInteractor {
}
