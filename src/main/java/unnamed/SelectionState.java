/*
 * Holds an active flag, an index starting at -1, and a dirty flag.
 */
package unnamed;

public final class SelectionState {
    public boolean active;
    public int index = -1;
    public boolean dirty = false;
}
