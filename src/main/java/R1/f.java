/*
 * Lazy cell: a() invokes g only while h still holds the f_2.a sentinel, then returns the cached h.
 */
package R1;

import kotlin.jvm.functions.Function0;

public final class f {

    public Object h = f_2.a;
    public final Function0 g;

    public f(Function0 g) {
        this.g = g;
    }

    public final Object a() {
        if (h == f_2.a) {
            h = g.invoke();
        }
        return h;
    }
}
