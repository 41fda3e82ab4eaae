/*
 * Interface whose onCommand receives a Button2's id and data when activated.
 */
package unnamed;

public interface ActionListener {
    void onCommand(int id, Object data);
}
