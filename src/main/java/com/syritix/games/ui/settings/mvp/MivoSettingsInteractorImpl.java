/*
 * Stores the API-call listener it is given at construction; the settings presenter passes itself
 * as that listener.
 */
package com.syritix.games.ui.settings.mvp;

import com.syritix.games.util.api.MivoAPICallListener;

public class MivoSettingsInteractorImpl implements MivoSettingsInteractor {

    private MivoAPICallListener listener;

    public MivoSettingsInteractorImpl(MivoAPICallListener _listener) {
        listener = _listener;
    }
}
