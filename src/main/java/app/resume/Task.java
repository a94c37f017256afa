/*
 * Queue entry whose work is invoked with key, or with the queue position when key is null.
 */
package app.resume;

import java.io.Serializable;
import kotlin.jvm.functions.Function1;

public record Task(Serializable key, Function1 work) {
}
