package com.syritix.games.util.api;

import java.io.Serializable;

/**
 * Base of every API response body.
 */
public class MivoRootResponseModel implements Serializable {
}
