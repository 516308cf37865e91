/*
 * Checked exception that StreamEncoder.prepare throws, with a message, when the encoder cannot be
 * set up.
 */
package com.selvalio.live.internal.error;

/**
 * The encoder could not be prepared.
 */
public class EncoderException extends Exception {

    public EncoderException(String message) {
        super(message);
    }
}
