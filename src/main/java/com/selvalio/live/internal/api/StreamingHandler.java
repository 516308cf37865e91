/*
 * Turns messages posted to the streaming facade's handler into listener callbacks. A first switch
 * on msg.what fans the code and a detail, either arg1, a fixed text or obj, out to every listener
 * in the owner's set. Code 907 also resets and starts the owner's engine, and code 1009 stops it.
 * A second switch on msg.arg1 runs for every message whatever its what, and sends the preview and
 * recording start notices. Callbacks run on the looper of the thread that built the handler in
 * initialize.
 */
package com.selvalio.live.internal.api;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

final class StreamingHandler extends Handler {

    /**
     * Holds the facade itself, for its listener set and engine.
     */
    private EasyStreamingImpl owner;

    StreamingHandler(EasyStreamingImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Local copy so each case reads the field once.
        EasyStreamingImpl owner = this.owner;
        switch (msg.what) {
            // Forwards arg1 as an int; codes 1004 and 1012 below do the same.
            case 267: {
                Iterator iter = owner.listeners.iterator();
                while (iter.hasNext()) {
                    EasyStreaming.UStreamingStateListener listener = (EasyStreaming.UStreamingStateListener) iter.next();
                    listener.onStateChanged(msg.what, msg.arg1);
                }
            }
            break;

            // Listeners hear "stop" before the engine is stopped; the null check covers an engine
            // already released by onDestroy.
            case 1009: {
                Iterator iter = owner.listeners.iterator();
                while (iter.hasNext()) {
                    EasyStreaming.UStreamingStateListener listener = (EasyStreaming.UStreamingStateListener) iter.next();
                    listener.onStateChanged(msg.what, "stop");
                }
                if (owner.engine != null) {
                    owner.engine.stop();
                }
            }
            break;

            case 1004: {
                Iterator iter = owner.listeners.iterator();
                while (iter.hasNext()) {
                    EasyStreaming.UStreamingStateListener listener = (EasyStreaming.UStreamingStateListener) iter.next();
                    listener.onStateChanged(msg.what, msg.arg1);
                }
            }
            break;

            // Listeners are told first, then the engine is reset and started again.
            case 907: {
                Iterator iter = owner.listeners.iterator();
                while (iter.hasNext()) {
                    EasyStreaming.UStreamingStateListener listener = (EasyStreaming.UStreamingStateListener) iter.next();
                    listener.onStateChanged(msg.what, "prepare successed");
                }

                if (owner.engine != null) {
                    owner.engine.reset();
                    owner.engine.start();
                }
            }
            break;

            // Maps arg1 to text: -101 gives network disconnect, -110 or -113 gives timeout, -1
            // gives already publish. Any other value, say -5, gives "prepare failed: unknown
            // error:-5".
            case 906: {
                Iterator iter = owner.listeners.iterator();
                while (iter.hasNext()) {
                    EasyStreaming.UStreamingStateListener listener = (EasyStreaming.UStreamingStateListener) iter.next();
                    if (msg.arg1 == -101) {
                        listener.onStateChanged(msg.what, "prepare failed: network disconnect");
                    } else if (msg.arg1 == -110 || msg.arg1 == -113) {
                        listener.onStateChanged(msg.what, "prepare failed: timeout");
                    } else if (msg.arg1 == -1) {
                        listener.onStateChanged(msg.what, "prepare failed: already publish");
                    } else {
                        listener.onStateChanged(msg.what, "prepare failed: unknown error:" + msg.arg1);
                    }
                }
            }
            break;

            // Here -110 gives network disconnect and -32 gives broken pipe; every other arg1 gives
            // "muxer failed: unknown".
            case 264: {
                Iterator iter = owner.listeners.iterator();
                while (iter.hasNext()) {
                    EasyStreaming.UStreamingStateListener listener = (EasyStreaming.UStreamingStateListener) iter.next();
                    if (msg.arg1 == -110) {
                        listener.onStateChanged(msg.what, "muxer failed: network disconnect");
                    } else if (msg.arg1 == -32) {
                        listener.onStateChanged(msg.what, "muxer failed: server broken pipe timeout");
                    } else {
                        listener.onStateChanged(msg.what, "muxer failed: unknown");
                    }
                }
            }
            break;
            case 1012: {
                Iterator iter = owner.listeners.iterator();
                while (iter.hasNext()) {
                    EasyStreaming.UStreamingStateListener listener = (EasyStreaming.UStreamingStateListener) iter.next();
                    listener.onStateChanged(msg.what, msg.arg1);
                }
            }
            break;
            case 1010: {
                Iterator iter = owner.listeners.iterator();
                while (iter.hasNext()) {
                    EasyStreaming.UStreamingStateListener listener = (EasyStreaming.UStreamingStateListener) iter.next();
                    listener.onStateChanged(msg.what, "network disconnect");
                }
            }
            break;
            case 1011: {
                Iterator iter = owner.listeners.iterator();
                while (iter.hasNext()) {
                    EasyStreaming.UStreamingStateListener listener = (EasyStreaming.UStreamingStateListener) iter.next();
                    listener.onStateChanged(msg.what, "network reconnected, you can restart recording.");
                }
            }
            break;
            case 1005: {
                Iterator iter = owner.listeners.iterator();
                while (iter.hasNext()) {
                    EasyStreaming.UStreamingStateListener listener = (EasyStreaming.UStreamingStateListener) iter.next();
                    // The sender must set obj, since it is turned into a String for each listener.
                    listener.onStateChanged(msg.what, msg.obj.toString());
                }
            }
            break;
            case 1006: {
                Iterator iter = owner.listeners.iterator();
                while (iter.hasNext()) {
                    EasyStreaming.UStreamingStateListener listener = (EasyStreaming.UStreamingStateListener) iter.next();
                    // obj is passed through as is.
                    listener.onStateChanged(msg.what, msg.obj);
                }
            }
            break;
        }

        // arg1 also carries the preview and recording start notices
        switch (msg.arg1) {
            // 101 and 102 are swallowed. Because this switch follows the first one, a 267 message
            // with arg1 103 yields both a 267 callback carrying 103 and a 1000 "start preview"
            // callback.
            case 101:
                break;
            case 102:
                break;
            case 103: {
                Iterator iter = owner.listeners.iterator();
                while (iter.hasNext()) {
                    EasyStreaming.UStreamingStateListener listener = (EasyStreaming.UStreamingStateListener) iter.next();
                    listener.onStateChanged(1000, "start preview");
                }
            }
            break;
            case 104: {
                Iterator iter = owner.listeners.iterator();
                while (iter.hasNext()) {
                    EasyStreaming.UStreamingStateListener listener = (EasyStreaming.UStreamingStateListener) iter.next();
                    listener.onStateChanged(260, "start recording");
                }
            }
            break;
        }
    }
}
