/*
 * Optional per-delegate hooks that DiffCallback consults for item identity, content equality and
 * change payloads.
 */
package com.lansator.adapterDelegate.a;

import android.support.annotation.NonNull;

public interface ItemDiffer<T> {
    boolean isSameItem(@NonNull T oldItem, @NonNull T newItem);

    boolean isSameContent(@NonNull T oldItem, @NonNull T newItem);

    Object buildPayload(@NonNull T oldItem, @NonNull T newItem);
}
