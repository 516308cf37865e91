package com.selvalio.common.api.base;

/**
 * Common parent of the listener interfaces of the player and streaming views.
 */
public interface BaseInterface {
}
