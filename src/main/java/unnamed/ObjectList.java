/*
 * A Vector that carries a fixed name alongside its elements.
 */
package unnamed;

import java.util.Vector;

public final class ObjectList extends Vector {
    public final String name;

    public ObjectList(final String name) {
        this.name = name;
    }
}
