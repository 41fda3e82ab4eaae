/*
 * Interface with two callbacks: two strings on submit, nothing on cancel.
 */
package unnamed;

public interface InputListener {
    void onSubmit(String text, String message);

    void onCancel();
}
