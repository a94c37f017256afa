/*
 * Single-method callback taking a value and a continuation; join applies it to collectFlow's
 * result.
 */
package b2;

import kotlin.coroutines.Continuation;

public interface n {

    Object a(Object value, Continuation continuation);
}
