/*
 * Mutable holder whose A(value) overwrites its single field a.
 */
package b2;

public final class o_2 {

    public Object a;

    public final void A(Object value) {
        a = value;
    }
}
